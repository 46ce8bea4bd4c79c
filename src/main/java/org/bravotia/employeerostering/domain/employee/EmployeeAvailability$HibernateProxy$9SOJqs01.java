/*
 * Subclasses EmployeeAvailability as a Hibernate proxy. Every method it overrides or implements,
 * save $$_hibernate_set_interceptor, hands the call to a single interceptor rather than running
 * the inherited body. Each override gives the nested InterceptorDispatcher the proxy, a Method
 * looked up once at class initialization, an argument array and a stub, then casts the returned
 * Object to its declared type. Derived results such as getDuration, isValid and inTimeZone are
 * forwarded just like plain accessors, so their values also come from the interceptor. The
 * interceptor reference starts null and must be installed through $$_hibernate_set_interceptor
 * first; lookup or dispatch failures surface unchanged through rethrow.
 */
package org.bravotia.employeerostering.domain.employee;

import java.lang.reflect.Method;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneId;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.employee.view.EmployeeAvailabilityView;

public class EmployeeAvailability$HibernateProxy$9SOJqs01
extends EmployeeAvailability
implements HibernateProxy,
ProxyConfiguration {
    /**
     * Written only by $$_hibernate_set_interceptor; none of the three constructors sets it, and
     * every forwarding call reads its current value.
     */
    private Interceptor $$_hibernate_interceptor;
    /**
     * One handle per forwarded member, resolved once. The interceptor receives it to tell which
     * member is being called.
     */
    private static final Method hashCodeMethod;
    private static final Method getDurationMethod;
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getIdMethod;
    private static final Method setStartDateTimeMethod;
    private static final Method getStartDateTimeMethod;
    private static final Method getVersionMethod;
    private static final Method cloneMethod;
    private static final Method setStateMethod;
    private static final Method inTimeZoneMethod;
    private static final Method getEmployeeMethod;
    private static final Method toStringMethod;
    private static final Method isValidMethod;
    private static final Method getStateMethod;
    private static final Method setEmployeeMethod;
    private static final Method getEndDateTimeMethod;
    private static final Method setVersionMethod;
    private static final Method equalsMethod;
    private static final Method getTenantIdMethod;
    private static final Method setTenantIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method setEndDateTimeMethod;
    private static final Method setIdMethod;

    static {
        // getMethod returns public methods including inherited ones. hashCode, equals and the id,
        // version and tenant accessors are searched from AbstractPersistable, while toString and
        // the rest start from EmployeeAvailability.
        try {
            hashCodeMethod = AbstractPersistable.class.getMethod("hashCode", new Class[0]);
            getDurationMethod = EmployeeAvailability.class.getMethod("getDuration", new Class[0]);
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            getIdMethod = AbstractPersistable.class.getMethod("getId", new Class[0]);
            // Parameter types must match exactly. Naming OffsetDateTime selects this signature,
            // and an overload taking another type would not be found.
            setStartDateTimeMethod = EmployeeAvailability.class.getMethod("setStartDateTime", OffsetDateTime.class);
            getStartDateTimeMethod = EmployeeAvailability.class.getMethod("getStartDateTime", new Class[0]);
            getVersionMethod = AbstractPersistable.class.getMethod("getVersion", new Class[0]);
            // clone is protected on Object, outside getMethod's public-only search, so
            // getDeclaredMethod on Object is needed.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            setStateMethod = EmployeeAvailability.class.getMethod("setState", EmployeeAvailabilityState.class);
            // The ZoneId parameter type pins the exact inTimeZone signature to forward.
            inTimeZoneMethod = EmployeeAvailability.class.getMethod("inTimeZone", ZoneId.class);
            getEmployeeMethod = EmployeeAvailability.class.getMethod("getEmployee", new Class[0]);
            toStringMethod = EmployeeAvailability.class.getMethod("toString", new Class[0]);
            isValidMethod = EmployeeAvailability.class.getMethod("isValid", new Class[0]);
            getStateMethod = EmployeeAvailability.class.getMethod("getState", new Class[0]);
            setEmployeeMethod = EmployeeAvailability.class.getMethod("setEmployee", Employee.class);
            getEndDateTimeMethod = EmployeeAvailability.class.getMethod("getEndDateTime", new Class[0]);
            setVersionMethod = AbstractPersistable.class.getMethod("setVersion", Long.class);
            equalsMethod = AbstractPersistable.class.getMethod("equals", Object.class);
            getTenantIdMethod = AbstractPersistable.class.getMethod("getTenantId", new Class[0]);
            setTenantIdMethod = AbstractPersistable.class.getMethod("setTenantId", Integer.class);
            // Taken from the HibernateProxy interface, like getHibernateLazyInitializer, because
            // this class implements that interface.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            setEndDateTimeMethod = EmployeeAvailability.class.getMethod("setEndDateTime", OffsetDateTime.class);
            setIdMethod = AbstractPersistable.class.getMethod("setId", Long.class);
        }
        catch (Throwable thrown) {
            // Errors propagate as they are. Any other throwable escaping a static initializer is
            // wrapped by the JVM in ExceptionInInitializerError, so one missing method makes the
            // class fail to initialize.
            throw rethrow(thrown);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Despite the declared CloneNotSupportedException, any throwable from the interceptor,
        // checked or not, passes through unchanged.
        return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Long getVersion() {
        return (Long)InterceptorDispatcher.intercept(this, getVersionMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object other) {
        // false is the stub Hibernate's dispatcher falls back to without an interceptor. It keeps
        // the Boolean unboxing from throwing NullPointerException.
        return (Boolean)InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // 0 plays the same role for the Integer unboxing in hashCode.
        return (Integer)InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    public Long getId() {
        return (Long)InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Integer getTenantId() {
        return (Integer)InterceptorDispatcher.intercept(this, getTenantIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setTenantId(Integer tenantId) {
        // Single-argument setters wrap the value in a one-element array and ignore whatever comes
        // back.
        InterceptorDispatcher.intercept(this, setTenantIdMethod, new Object[]{tenantId}, null, this.$$_hibernate_interceptor);
    }

    public void setVersion(Long version) {
        InterceptorDispatcher.intercept(this, setVersionMethod, new Object[]{version}, null, this.$$_hibernate_interceptor);
    }

    public void setId(Long id) {
        InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
    }

    public void setState(EmployeeAvailabilityState state) {
        InterceptorDispatcher.intercept(this, setStateMethod, new Object[]{state}, null, this.$$_hibernate_interceptor);
    }

    public boolean isValid() {
        // The stub is false because the primitive boolean return cannot take a null result.
        return (Boolean)InterceptorDispatcher.intercept(this, isValidMethod, new Object[0], false, this.$$_hibernate_interceptor);
    }

    public Duration getDuration() {
        // The duration is not computed here from the start and end date-times; it is whatever
        // Duration the interceptor returns.
        return (Duration)InterceptorDispatcher.intercept(this, getDurationMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String)InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public EmployeeAvailabilityState getState() {
        return (EmployeeAvailabilityState)InterceptorDispatcher.intercept(this, getStateMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setStartDateTime(OffsetDateTime startDateTime) {
        InterceptorDispatcher.intercept(this, setStartDateTimeMethod, new Object[]{startDateTime}, null, this.$$_hibernate_interceptor);
    }

    public void setEndDateTime(OffsetDateTime endDateTime) {
        InterceptorDispatcher.intercept(this, setEndDateTimeMethod, new Object[]{endDateTime}, null, this.$$_hibernate_interceptor);
    }

    public void setEmployee(Employee employee) {
        InterceptorDispatcher.intercept(this, setEmployeeMethod, new Object[]{employee}, null, this.$$_hibernate_interceptor);
    }

    public EmployeeAvailability inTimeZone(ZoneId zoneId) {
        // The result is cast to EmployeeAvailability and can be any instance the interceptor
        // returns, not necessarily this proxy.
        return (EmployeeAvailability)InterceptorDispatcher.intercept(this, inTimeZoneMethod, new Object[]{zoneId}, null, this.$$_hibernate_interceptor);
    }

    public Employee getEmployee() {
        return (Employee)InterceptorDispatcher.intercept(this, getEmployeeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public OffsetDateTime getStartDateTime() {
        return (OffsetDateTime)InterceptorDispatcher.intercept(this, getStartDateTimeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public OffsetDateTime getEndDateTime() {
        return (OffsetDateTime)InterceptorDispatcher.intercept(this, getEndDateTimeMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization calls writeReplace to substitute another object, so serializing the
        // proxy writes the interceptor's result in its place.
        return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        // Plain assignment with no null check; later forwarded calls use the new interceptor.
        this.$$_hibernate_interceptor = interceptor;
    }

    /**
     * Runs EmployeeAvailability's no-argument constructor and leaves the interceptor null.
     */
    public EmployeeAvailability$HibernateProxy$9SOJqs01() {
    }

    public EmployeeAvailability$HibernateProxy$9SOJqs01(Integer tenantId, Employee employee, OffsetDateTime startDateTime, OffsetDateTime endDateTime) {
        // Passes its values straight to the matching superclass constructor. The interceptor is
        // still null while that runs, so any overridden method it calls reaches the dispatcher
        // without one.
        super(tenantId, employee, startDateTime, endDateTime);
    }

    public EmployeeAvailability$HibernateProxy$9SOJqs01(ZoneId timezoneId, EmployeeAvailabilityView view, Employee contextEmployee) {
        // Converting the view with the zone and context employee happens in the superclass
        // constructor; this proxy adds nothing before or after.
        super(timezoneId, view, contextEmployee);
    }

    // Rethrows any throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as it is. T is
        // inferred as RuntimeException at each call site, sparing callers a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...) and end the path for
        // the compiler.
        throw (T) thrown;
    }

    /**
     * Shadows Hibernate's dispatcher, whose intercept declares Throwable: this one passes whatever
     * it throws on unchecked, as rethrow does.
     */
    private static final class InterceptorDispatcher {
        /**
         * Receives the proxy, the Method, its boxed arguments, the fallback stub and the
         * interceptor currently set.
         */
        static Object intercept(Object proxy, Method method, Object[] arguments, Object stub, Interceptor interceptor) {
            try {
                // The qualified name is required because the unqualified InterceptorDispatcher
                // resolves to this nested class and would call itself.
                return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stub, interceptor);
            } catch (Throwable thrown) {
                // Catching Throwable lets checked exceptions from the interceptor reach callers
                // unwrapped.
                throw rethrow(thrown);
            }
        }
    }
}

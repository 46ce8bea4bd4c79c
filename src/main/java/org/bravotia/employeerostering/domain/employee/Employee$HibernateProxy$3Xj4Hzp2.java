/*
 * Subclasses Employee as a Hibernate proxy. Every method it overrides or implements, except
 * $$_hibernate_set_interceptor, forwards to one interceptor instead of running Employee's own
 * body. Each override passes four things to the nested InterceptorDispatcher: the proxy, a
 * java.lang.reflect.Method resolved once in the static block, the call's arguments boxed in an
 * array, and a stub value. It then casts the returned Object to its own return type. The
 * interceptor field is empty after construction and is filled only by
 * $$_hibernate_set_interceptor, so that call must come first before forwarded methods can reach an
 * interceptor.
 */
package org.bravotia.employeerostering.domain.employee;

import java.lang.reflect.Method;
import java.util.Set;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;
import org.bravotia.employeerostering.domain.contract.Contract;
import org.bravotia.employeerostering.domain.skill.Skill;

public class Employee$HibernateProxy$3Xj4Hzp2
extends Employee
implements HibernateProxy,
ProxyConfiguration {
    /**
     * Stays null from every constructor until $$_hibernate_set_interceptor runs. Each forwarding
     * call reads it afresh, so replacing it redirects all later calls.
     */
    private Interceptor $$_hibernate_interceptor;
    /**
     * These handles are fixed at class initialization, so no call repeats a reflective lookup.
     * Each one tells the interceptor which member is being invoked.
     */
    private static final Method getHibernateLazyInitializerMethod;
    private static final Method getIdMethod;
    private static final Method equalsMethod;
    private static final Method getVersionMethod;
    private static final Method cloneMethod;
    private static final Method setContractMethod;
    private static final Method setNameMethod;
    private static final Method getContractMethod;
    private static final Method setColorMethod;
    private static final Method hashCodeMethod;
    private static final Method setSkillProficiencySetMethod;
    private static final Method setVersionMethod;
    private static final Method getSkillProficiencySetMethod;
    private static final Method setShortIdMethod;
    private static final Method getNameMethod;
    private static final Method getTenantIdMethod;
    private static final Method setTenantIdMethod;
    private static final Method getColorMethod;
    private static final Method getShortIdMethod;
    private static final Method writeReplaceMethod;
    private static final Method setIdMethod;
    private static final Method toStringMethod;

    static {
        // getMethod searches public members, inherited ones included, so the class named only
        // marks where the search starts. Parameter types must match exactly, e.g. Set.class rather
        // than a concrete set type.
        try {
            getHibernateLazyInitializerMethod = HibernateProxy.class.getMethod("getHibernateLazyInitializer", new Class[0]);
            getIdMethod = AbstractPersistable.class.getMethod("getId", new Class[0]);
            equalsMethod = Employee.class.getMethod("equals", Object.class);
            getVersionMethod = AbstractPersistable.class.getMethod("getVersion", new Class[0]);
            // clone is protected on Object and getMethod sees only public members, so it is
            // fetched with getDeclaredMethod on Object itself.
            cloneMethod = Object.class.getDeclaredMethod("clone", new Class[0]);
            setContractMethod = Employee.class.getMethod("setContract", Contract.class);
            setNameMethod = Employee.class.getMethod("setName", String.class);
            getContractMethod = Employee.class.getMethod("getContract", new Class[0]);
            setColorMethod = Employee.class.getMethod("setColor", String.class);
            hashCodeMethod = Employee.class.getMethod("hashCode", new Class[0]);
            setSkillProficiencySetMethod = Employee.class.getMethod("setSkillProficiencySet", Set.class);
            setVersionMethod = AbstractPersistable.class.getMethod("setVersion", Long.class);
            getSkillProficiencySetMethod = Employee.class.getMethod("getSkillProficiencySet", new Class[0]);
            setShortIdMethod = Employee.class.getMethod("setShortId", String.class);
            getNameMethod = Employee.class.getMethod("getName", new Class[0]);
            getTenantIdMethod = AbstractPersistable.class.getMethod("getTenantId", new Class[0]);
            setTenantIdMethod = AbstractPersistable.class.getMethod("setTenantId", Integer.class);
            getColorMethod = Employee.class.getMethod("getColor", new Class[0]);
            getShortIdMethod = Employee.class.getMethod("getShortId", new Class[0]);
            // writeReplace and getHibernateLazyInitializer are taken from the HibernateProxy
            // interface, which this class implements.
            writeReplaceMethod = HibernateProxy.class.getMethod("writeReplace", new Class[0]);
            setIdMethod = AbstractPersistable.class.getMethod("setId", Long.class);
            toStringMethod = Employee.class.getMethod("toString", new Class[0]);
        }
        catch (Throwable thrown) {
            // An Error propagates as is. Any other throwable leaving a static initializer is
            // wrapped by the JVM in ExceptionInInitializerError, so a single failed lookup leaves
            // the whole class unusable.
            throw rethrow(thrown);
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        // The override still declares CloneNotSupportedException, but anything the interceptor
        // throws, checked or not, reaches the caller unchanged.
        return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Long getVersion() {
        return (Long)InterceptorDispatcher.intercept(this, getVersionMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Long getId() {
        return (Long)InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Integer getTenantId() {
        return (Integer)InterceptorDispatcher.intercept(this, getTenantIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setTenantId(Integer tenantId) {
        InterceptorDispatcher.intercept(this, setTenantIdMethod, new Object[]{tenantId}, null, this.$$_hibernate_interceptor);
    }

    public void setVersion(Long version) {
        InterceptorDispatcher.intercept(this, setVersionMethod, new Object[]{version}, null, this.$$_hibernate_interceptor);
    }

    public void setId(Long id) {
        InterceptorDispatcher.intercept(this, setIdMethod, new Object[]{id}, null, this.$$_hibernate_interceptor);
    }

    @Override
    public boolean equals(Object other) {
        // The stub is what Hibernate's dispatcher falls back to when no interceptor is set.
        // Passing false here keeps the Boolean unboxing from throwing NullPointerException.
        return (Boolean)InterceptorDispatcher.intercept(this, equalsMethod, new Object[]{other}, false, this.$$_hibernate_interceptor);
    }

    @Override
    public String toString() {
        return (String)InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    @Override
    public int hashCode() {
        // Same reasoning with 0, so hashCode on a proxy without an interceptor yields 0 rather
        // than failing on a null Integer.
        return (Integer)InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor);
    }

    public String getName() {
        return (String)InterceptorDispatcher.intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setName(String name) {
        // Setters wrap their one argument in a one-element array and discard the result; a null
        // argument travels on as a null element.
        InterceptorDispatcher.intercept(this, setNameMethod, new Object[]{name}, null, this.$$_hibernate_interceptor);
    }

    public Set<Skill> getSkillProficiencySet() {
        // The cast is to the raw Set, so element types go unchecked here; a wrong element type
        // surfaces only when a caller reads an element as Skill.
        return (Set)InterceptorDispatcher.intercept(this, getSkillProficiencySetMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public Contract getContract() {
        return (Contract)InterceptorDispatcher.intercept(this, getContractMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setSkillProficiencySet(Set<Skill> skillProficiencySet) {
        InterceptorDispatcher.intercept(this, setSkillProficiencySetMethod, new Object[]{skillProficiencySet}, null, this.$$_hibernate_interceptor);
    }

    public void setContract(Contract contract) {
        InterceptorDispatcher.intercept(this, setContractMethod, new Object[]{contract}, null, this.$$_hibernate_interceptor);
    }

    public String getShortId() {
        return (String)InterceptorDispatcher.intercept(this, getShortIdMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setShortId(String shortId) {
        InterceptorDispatcher.intercept(this, setShortIdMethod, new Object[]{shortId}, null, this.$$_hibernate_interceptor);
    }

    public String getColor() {
        return (String)InterceptorDispatcher.intercept(this, getColorMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void setColor(String color) {
        InterceptorDispatcher.intercept(this, setColorMethod, new Object[]{color}, null, this.$$_hibernate_interceptor);
    }

    public Object writeReplace() {
        // Java serialization calls writeReplace to substitute another object, so serializing this
        // proxy writes whatever the interceptor returns instead of the proxy.
        return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public LazyInitializer getHibernateLazyInitializer() {
        return (LazyInitializer)InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor);
    }

    public void $$_hibernate_set_interceptor(Interceptor interceptor) {
        // No null check: passing null puts the proxy back into forwarding with no interceptor.
        this.$$_hibernate_interceptor = interceptor;
    }

    public Employee$HibernateProxy$3Xj4Hzp2(Integer tenantId, String name, Contract contract, Set<Skill> skillProficiencySet, String color, String shortId) {
        // Only hands the values to Employee's matching constructor. The interceptor is still null
        // while that constructor runs, so any overridden method it calls reaches the dispatcher
        // without one.
        super(tenantId, name, contract, skillProficiencySet, color, shortId);
    }

    public Employee$HibernateProxy$3Xj4Hzp2(Integer tenantId, String name, Contract contract, Set<Skill> skillProficiencySet) {
        super(tenantId, name, contract, skillProficiencySet);
    }

    /**
     * Leaves every Employee field as Employee's own no-argument constructor sets it.
     */
    public Employee$HibernateProxy$3Xj4Hzp2() {
    }

    // Rethrows any throwable unchanged without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so no ClassCastException occurs and the original
        // object is thrown. At each call site T is inferred as RuntimeException, so no throws
        // clause is needed. The method never returns normally; the return type only lets callers
        // write throw rethrow(...) so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * Shadows Hibernate's dispatcher, whose intercept declares Throwable: this one passes whatever
     * it throws on unchecked, as rethrow does.
     */
    private static final class InterceptorDispatcher {
        /**
         * Takes the same five values as Hibernate's dispatcher: the proxy, the Method called, its
         * boxed arguments, the fallback stub, and the current interceptor.
         */
        static Object intercept(Object proxy, Method method, Object[] arguments, Object stub, Interceptor interceptor) {
            try {
                // Qualified with ProxyConfiguration because the bare name InterceptorDispatcher
                // resolves to this nested class, which would recurse.
                return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stub, interceptor);
            } catch (Throwable thrown) {
                // Catching Throwable covers checked exceptions raised by the interceptor and
                // passes them on unwrapped.
                throw rethrow(thrown);
            }
        }
    }
}

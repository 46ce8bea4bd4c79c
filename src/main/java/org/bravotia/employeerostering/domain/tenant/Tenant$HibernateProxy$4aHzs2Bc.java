/*
 * Stands in for a Tenant entity whose state Hibernate loads later. The getters and setters for id,
 * name and version, plus equals, hashCode, toString, clone and the two HibernateProxy methods, are
 * overridden to pass each call to the interceptor held in one field, as a reflective Method and an
 * argument array. The static block resolves those Method objects once per class. The nested
 * InterceptorDispatcher hands them to Hibernate's own dispatcher and lets its declared Throwable
 * escape unchecked. The interceptor has to be installed through $$_hibernate_set_interceptor after
 * construction; until then each call reaches the dispatcher with a null interceptor.
 */
package org.bravotia.employeerostering.domain.tenant;

import java.lang.reflect.Method;

import org.hibernate.proxy.HibernateProxy;
import org.hibernate.proxy.LazyInitializer;
import org.hibernate.proxy.ProxyConfiguration;
import org.hibernate.proxy.ProxyConfiguration.Interceptor;

public class Tenant$HibernateProxy$4aHzs2Bc
  extends Tenant
  implements HibernateProxy, ProxyConfiguration
{
  /**
   * Receives every dispatched call; it stays null from construction until
   * $$_hibernate_set_interceptor assigns it.
   */
  private Interceptor $$_hibernate_interceptor;
  private static final Method setVersionMethod;
  private static final Method getNameMethod;
  private static final Method getHibernateLazyInitializerMethod;
  private static final Method hashCodeMethod;
  private static final Method getIdMethod;
  private static final Method equalsMethod;
  private static final Method getVersionMethod;
  private static final Method setNameMethod;
  private static final Method writeReplaceMethod;
  private static final Method cloneMethod;
  private static final Method toStringMethod;
  private static final Method setIdMethod;
  
  static
  {
    try
    {
      // Looked up by exact parameter type, so the boxed Long and Integer parameters of setVersion
      // and setId must match Tenant's signatures; a missing method throws NoSuchMethodException,
      // which the catch below turns into a failed class initialization.
      setVersionMethod=Tenant.class.getMethod("setVersion",new Class[]
        {
          Long.class
        });
      getNameMethod=Tenant.class.getMethod("getName",new Class[0]);
      // Resolved on HibernateProxy rather than Tenant, as writeReplace is below, because these two
      // belong to the proxy interface.
      getHibernateLazyInitializerMethod=HibernateProxy.class.getMethod("getHibernateLazyInitializer",new Class[0]);
      hashCodeMethod=Tenant.class.getMethod("hashCode",new Class[0]);
      getIdMethod=Tenant.class.getMethod("getId",new Class[0]);
      equalsMethod=Tenant.class.getMethod("equals",new Class[]
        {
          Object.class
        });
      getVersionMethod=Tenant.class.getMethod("getVersion",new Class[0]);
      setNameMethod=Tenant.class.getMethod("setName",new Class[]
        {
          String.class
        });
      writeReplaceMethod=HibernateProxy.class.getMethod("writeReplace",new Class[0]);
      // Uses getDeclaredMethod on Object because clone is protected there, and getMethod returns
      // only public methods.
      cloneMethod=Object.class.getDeclaredMethod("clone",new Class[0]);
      toStringMethod=Tenant.class.getMethod("toString",new Class[0]);
      setIdMethod=Tenant.class.getMethod("setId",new Class[]
        {
          Integer.class
        });
    }
    catch (Throwable e)
    {
      // rethrow lets the checked reflection exceptions leave the static block, so the class fails
      // to initialize and no proxy of it can be built.
      throw rethrow(e);
    }
  }
  
  @Override
  protected Object clone() throws CloneNotSupportedException
  {
    return InterceptorDispatcher.intercept(this, cloneMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public Long getVersion()
  {
    return (Long)InterceptorDispatcher.intercept(this, getVersionMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  @Override
  public boolean equals(Object other)
  {
    // The stub is false here and 0 in hashCode because the result is unboxed, and a null reaching
    // that cast would throw NullPointerException; the methods returning objects can pass null.
    return ((Boolean)InterceptorDispatcher.intercept(this, equalsMethod, new Object[] { other }, false, this.$$_hibernate_interceptor));
  }
  
  @Override
  public String toString()
  {
    return ((String)InterceptorDispatcher.intercept(this, toStringMethod, new Object[0], null, this.$$_hibernate_interceptor));
  }
  
  @Override
  public int hashCode()
  {
    return ((Integer)InterceptorDispatcher.intercept(this, hashCodeMethod, new Object[0], 0, this.$$_hibernate_interceptor));
  }
  
  public String getName()
  {
    return ((String)InterceptorDispatcher.intercept(this, getNameMethod, new Object[0], null, this.$$_hibernate_interceptor));
  }
  
  public void setName(String name)
  {
    InterceptorDispatcher.intercept(this, setNameMethod, new Object[]
      {
        name
      }, null, this.$$_hibernate_interceptor);
  }
  
  public Integer getId()
  {
    return ((Integer)InterceptorDispatcher.intercept(this, getIdMethod, new Object[0], null, this.$$_hibernate_interceptor));
  }
  
  public void setVersion(Long version)
  {
    InterceptorDispatcher.intercept(this, setVersionMethod, new Object[]
      {
        version
      }, null, this.$$_hibernate_interceptor);
  }
  
  public void setId(Integer id)
  {
    InterceptorDispatcher.intercept(this, setIdMethod, new Object[]
      {
        id
      }, null, this.$$_hibernate_interceptor);
  }
  
  public Object writeReplace()
  {
    return InterceptorDispatcher.intercept(this, writeReplaceMethod, new Object[0], null, this.$$_hibernate_interceptor);
  }
  
  public LazyInitializer getHibernateLazyInitializer()
  {
    return ((LazyInitializer)InterceptorDispatcher.intercept(this, getHibernateLazyInitializerMethod, new Object[0], null, this.$$_hibernate_interceptor));
  }
  
  @Override
  public void $$_hibernate_set_interceptor(Interceptor interceptor)
  {
    // Has to run before any other overridden method is used; otherwise those methods hand a null
    // interceptor to the dispatcher.
    this.$$_hibernate_interceptor=interceptor;
  }
  
  public Tenant$HibernateProxy$4aHzs2Bc()
  {
  }
  
  public Tenant$HibernateProxy$4aHzs2Bc(String name)
  {
    // Runs Tenant's constructor while the interceptor is still null, so any overridden method that
    // constructor calls is dispatched without one.
    super(name);
  }
  
  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased and checks nothing at run time, so the original throwable propagates
    // as is, checked or not; the RuntimeException return type only lets callers write throw
    // rethrow(e) so the compiler sees the path end.
    throw (T)thrown;
  }

  /**
   * Shadows Hibernate's dispatcher, whose intercept declares Throwable: this one passes whatever it
   * throws on unchecked, as rethrow does.
   */
  private static final class InterceptorDispatcher
  {
    static Object intercept(Object proxy, Method method, Object[] arguments, Object stub, Interceptor interceptor)
    {
      try
      {
        // Passes the stub on unchanged; each proxy method casts whatever comes back to its own
        // return type.
        return ProxyConfiguration.InterceptorDispatcher.intercept(proxy, method, arguments, stub, interceptor);
      }
      catch (Throwable thrown)
      {
        throw rethrow(thrown);
      }
    }
  }
  
}

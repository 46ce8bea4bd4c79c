/*
 * Describes AdminService to the ArC container as an application-scoped bean and builds its
 * instances. create pulls eleven collaborator references, each through a provider taken from its
 * supplier and a child of the caller's CreationalContext, plus one interceptor. It passes them in
 * constructor order to AdminService_Subclass. get(CreationalContext) never builds an instance: it
 * returns a client proxy made on first request and cached in a volatile field. Bean identity rests
 * on a fixed identifier string, which equals compares, while getTypes, getScope and getBeanClass
 * report the rest of the bean's description.
 */
package org.bravotia.employeerostering.service.admin;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.bravotia.employeerostering.service.contract.ContractRepository;
import org.bravotia.employeerostering.service.employee.EmployeeAvailabilityRepository;
import org.bravotia.employeerostering.service.employee.EmployeeRepository;
import org.bravotia.employeerostering.service.roster.RosterGenerator;
import org.bravotia.employeerostering.service.roster.RosterStateRepository;
import org.bravotia.employeerostering.service.rotation.TimeBucketRepository;
import org.bravotia.employeerostering.service.shift.ShiftRepository;
import org.bravotia.employeerostering.service.skill.SkillRepository;
import org.bravotia.employeerostering.service.spot.SpotRepository;
import org.bravotia.employeerostering.service.tenant.RosterConstraintConfigurationRepository;
import org.bravotia.employeerostering.service.tenant.TenantRepository;

public class AdminService_Bean
  implements InjectableBean, Supplier
{
  /**
   * Holds the bean types AdminService and Object, loaded in the constructor; the set is
   * unmodifiable, so callers of getTypes cannot alter it.
   */
  private final Set types;
  
  /**
   * Set lazily by proxy(); volatile, so a proxy written by one thread is seen fully built by
   * others.
   */
  private volatile AdminService_ClientProxy proxy;
  
  /**
   * Each supplier yields the provider for one injected collaborator; the provider is fetched only
   * inside create, each time create runs.
   */
  private final Supplier constraintConfigurationRepositoryProviderSupplier;
  
  private final Supplier tenantRepositoryProviderSupplier;
  
  private final Supplier contractRepositoryProviderSupplier;
  
  private final Supplier employeeAvailabilityRepositoryProviderSupplier;
  
  private final Supplier spotRepositoryProviderSupplier;
  
  private final Supplier shiftRepositoryProviderSupplier;
  
  private final Supplier timeBucketRepositoryProviderSupplier;
  
  private final Supplier rosterStateRepositoryProviderSupplier;
  
  private final Supplier skillRepositoryProviderSupplier;
  
  private final Supplier employeeRepositoryProviderSupplier;
  
  private final Supplier rosterGeneratorProviderSupplier;
  
  /**
   * Yields the interceptor handed to AdminService_Subclass; unlike the others it is used as is,
   * with no child context and no reference lookup.
   */
  private final Supplier interceptorProviderSupplier;
  
  private AdminService_ClientProxy proxy()
  {
    AdminService_ClientProxy adminService_ClientProxy;
    // Reads the field once into a local so the null check and the return see the same value; two
    // threads arriving together may each build a proxy, and the field keeps the one written last.
    return (adminService_ClientProxy=this.proxy)==null?(this.proxy=new AdminService_ClientProxy(this)):adminService_ClientProxy;
  }
  
  /**
   * The repository and generator suppliers come in the order of AdminService's constructor, and
   * the interceptor's last.
   */
  public AdminService_Bean(Supplier shiftRepositoryProviderSupplier,Supplier employeeAvailabilityRepositoryProviderSupplier,Supplier timeBucketRepositoryProviderSupplier,Supplier employeeRepositoryProviderSupplier,Supplier contractRepositoryProviderSupplier,Supplier spotRepositoryProviderSupplier,Supplier skillRepositoryProviderSupplier,Supplier constraintConfigurationRepositoryProviderSupplier,Supplier rosterStateRepositoryProviderSupplier,Supplier tenantRepositoryProviderSupplier,Supplier rosterGeneratorProviderSupplier,Supplier interceptorProviderSupplier)
  {
    try
    {
      // Types are loaded through the context class loader of the thread building the bean, so
      // AdminService resolves from whatever loader that thread carries.
      ClassLoader classLoader=Thread.currentThread().getContextClassLoader();
      // Assigned in parameter order, which differs from the field declaration order; because every
      // parameter is a raw Supplier, swapping two arguments at the call site would wire one
      // repository's provider into another's slot with no compile error.
      this.shiftRepositoryProviderSupplier=shiftRepositoryProviderSupplier;
      this.employeeAvailabilityRepositoryProviderSupplier=employeeAvailabilityRepositoryProviderSupplier;
      this.timeBucketRepositoryProviderSupplier=timeBucketRepositoryProviderSupplier;
      this.employeeRepositoryProviderSupplier=employeeRepositoryProviderSupplier;
      this.contractRepositoryProviderSupplier=contractRepositoryProviderSupplier;
      this.spotRepositoryProviderSupplier=spotRepositoryProviderSupplier;
      this.skillRepositoryProviderSupplier=skillRepositoryProviderSupplier;
      this.constraintConfigurationRepositoryProviderSupplier=constraintConfigurationRepositoryProviderSupplier;
      this.rosterStateRepositoryProviderSupplier=rosterStateRepositoryProviderSupplier;
      this.tenantRepositoryProviderSupplier=tenantRepositoryProviderSupplier;
      this.rosterGeneratorProviderSupplier=rosterGeneratorProviderSupplier;
      this.interceptorProviderSupplier=interceptorProviderSupplier;
      // Class.forName with initialize set to true also runs AdminService's static initializers
      // here, at bean construction; a ClassNotFoundException is handled by the catch below.
      HashSet beanTypes;
      (beanTypes=new HashSet()).add(Class.forName("org.bravotia.employeerostering.service.admin.AdminService",true,classLoader));
      beanTypes.add(Class.forName("java.lang.Object",true,classLoader));
      this.types=Collections.unmodifiableSet(beanTypes);
    }
    catch (Throwable e)
    {
      // rethrow passes the checked ClassNotFoundException on unwrapped, so the constructor fails
      // with it without declaring it.
      throw rethrow(e);
    }
  }
  
  public String getIdentifier()
  {
    // Returned unchanged on every call; equals treats any InjectableBean reporting this same
    // string as equal to this bean.
    return "d88be6fb87b499ce31ed174aa70eb5a16f293df9";
  }
  
  @Override
  public Object get()
  {
    // Returns the bean itself, so it can serve as its own Supplier wherever one is expected.
    return this;
  }
  
  public AdminService create(CreationalContext context)
  {
    // Each collaborator goes through the same three steps: get its provider, open a child context
    // under the given one so anything it creates is tracked with this instance, then ask the
    // provider for the reference. The eleven run in constructor order, so a failure in one leaves
    // the later ones unrequested.
    Object shiftRepositoryProvider=this.shiftRepositoryProviderSupplier.get();
    CreationalContextImpl shiftRepositoryContext=CreationalContextImpl.child((InjectableReferenceProvider)shiftRepositoryProvider,context);
    Object shiftRepository=((InjectableReferenceProvider)shiftRepositoryProvider).get(shiftRepositoryContext);
    Object employeeAvailabilityRepositoryProvider=this.employeeAvailabilityRepositoryProviderSupplier.get();
    CreationalContextImpl employeeAvailabilityRepositoryContext=CreationalContextImpl.child((InjectableReferenceProvider)employeeAvailabilityRepositoryProvider,context);
    Object employeeAvailabilityRepository=((InjectableReferenceProvider)employeeAvailabilityRepositoryProvider).get(employeeAvailabilityRepositoryContext);
    Object timeBucketRepositoryProvider=this.timeBucketRepositoryProviderSupplier.get();
    CreationalContextImpl timeBucketRepositoryContext=CreationalContextImpl.child((InjectableReferenceProvider)timeBucketRepositoryProvider,context);
    Object timeBucketRepository=((InjectableReferenceProvider)timeBucketRepositoryProvider).get(timeBucketRepositoryContext);
    Object employeeRepositoryProvider=this.employeeRepositoryProviderSupplier.get();
    CreationalContextImpl employeeRepositoryContext=CreationalContextImpl.child((InjectableReferenceProvider)employeeRepositoryProvider,context);
    Object employeeRepository=((InjectableReferenceProvider)employeeRepositoryProvider).get(employeeRepositoryContext);
    Object contractRepositoryProvider=this.contractRepositoryProviderSupplier.get();
    CreationalContextImpl contractRepositoryContext=CreationalContextImpl.child((InjectableReferenceProvider)contractRepositoryProvider,context);
    Object contractRepository=((InjectableReferenceProvider)contractRepositoryProvider).get(contractRepositoryContext);
    Object spotRepositoryProvider=this.spotRepositoryProviderSupplier.get();
    CreationalContextImpl spotRepositoryContext=CreationalContextImpl.child((InjectableReferenceProvider)spotRepositoryProvider,context);
    Object spotRepository=((InjectableReferenceProvider)spotRepositoryProvider).get(spotRepositoryContext);
    Object skillRepositoryProvider=this.skillRepositoryProviderSupplier.get();
    CreationalContextImpl skillRepositoryContext=CreationalContextImpl.child((InjectableReferenceProvider)skillRepositoryProvider,context);
    Object skillRepository=((InjectableReferenceProvider)skillRepositoryProvider).get(skillRepositoryContext);
    Object constraintConfigurationRepositoryProvider=this.constraintConfigurationRepositoryProviderSupplier.get();
    CreationalContextImpl constraintConfigurationRepositoryContext=CreationalContextImpl.child((InjectableReferenceProvider)constraintConfigurationRepositoryProvider,context);
    Object constraintConfigurationRepository=((InjectableReferenceProvider)constraintConfigurationRepositoryProvider).get(constraintConfigurationRepositoryContext);
    Object rosterStateRepositoryProvider=this.rosterStateRepositoryProviderSupplier.get();
    CreationalContextImpl rosterStateRepositoryContext=CreationalContextImpl.child((InjectableReferenceProvider)rosterStateRepositoryProvider,context);
    Object rosterStateRepository=((InjectableReferenceProvider)rosterStateRepositoryProvider).get(rosterStateRepositoryContext);
    Object tenantRepositoryProvider=this.tenantRepositoryProviderSupplier.get();
    CreationalContextImpl tenantRepositoryContext=CreationalContextImpl.child((InjectableReferenceProvider)tenantRepositoryProvider,context);
    Object tenantRepository=((InjectableReferenceProvider)tenantRepositoryProvider).get(tenantRepositoryContext);
    Object rosterGeneratorProvider=this.rosterGeneratorProviderSupplier.get();
    CreationalContextImpl rosterGeneratorContext=CreationalContextImpl.child((InjectableReferenceProvider)rosterGeneratorProvider,context);
    Object rosterGenerator=((InjectableReferenceProvider)rosterGeneratorProvider).get(rosterGeneratorContext);
    // The interceptor is taken straight from its supplier, with no context of its own.
    Object interceptor=this.interceptorProviderSupplier.get();
    // Each cast throws ClassCastException if a provider returns the wrong type; the given context
    // and the interceptor are also handed on to the subclass.
    return new AdminService_Subclass((ShiftRepository)shiftRepository,(EmployeeAvailabilityRepository)employeeAvailabilityRepository,(TimeBucketRepository)timeBucketRepository,(EmployeeRepository)employeeRepository,(ContractRepository)contractRepository,(SpotRepository)spotRepository,(SkillRepository)skillRepository,(RosterConstraintConfigurationRepository)constraintConfigurationRepository,(RosterStateRepository)rosterStateRepository,(TenantRepository)tenantRepository,(RosterGenerator)rosterGenerator,context,(InjectableInterceptor)interceptor);
  }
  
  @Override
  public AdminService get(CreationalContext context)
  {
    // Ignores the context and never calls create; every caller gets the cached client proxy.
    return proxy();
  }
  
  public Set getTypes()
  {
    return this.types;
  }
  
  public Class getScope()
  {
    // Application scope means one instance per application, while callers hold the client proxy.
    return ApplicationScoped.class;
  }
  
  public Class getBeanClass()
  {
    return AdminService.class;
  }
  
  public boolean equals(Object other)
  {
    // Checks identity first; null and anything that is not an InjectableBean are unequal, and any
    // other bean is equal exactly when its identifier matches this one's.
    if (this!=other)
      if (other!=null)
        if (other instanceof InjectableBean)
          return "d88be6fb87b499ce31ed174aa70eb5a16f293df9".equals(((InjectableBean)other).getIdentifier());
        else
          return false;
      else
        return false;
    return true;
  }
  
  public int hashCode()
  {
    // Constant for every instance, so two equal instances of this class always hash alike.
    return -1000562921;
  }
  
  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The throwable leaves unwrapped, whatever its type, because the cast to T is erased and
    // checks nothing.
    throw (T)thrown;
  }
  
}

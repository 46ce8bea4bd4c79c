/*
 * Describes SystemPropertiesRetriever to ArC as an application-scoped bean whose two fields,
 * demoData and zoneId, are filled from MicroProfile Config properties. The constructor wraps each
 * incoming value supplier in a CurrentInjectionPointProvider that records the field's type,
 * qualifiers, annotations and reflective Field. It stores that provider behind a
 * FixedValueSupplier. create builds a plain instance and injects demoData, then zoneId, through
 * those providers, while get returns a lazily built, cached client proxy instead.
 */
package org.bravotia.employeerostering.service.admin;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class SystemPropertiesRetriever_Bean
  implements InjectableBean, Supplier
{
  private final Set types;
  /**
   * Set once by proxy() and reused; volatile, so other threads see it fully built.
   */
  private volatile SystemPropertiesRetriever_ClientProxy proxy;
  private final Supplier zoneIdProviderSupplier;
  private final Supplier demoDataProviderSupplier;
  
  private SystemPropertiesRetriever_ClientProxy proxy()
  {
    SystemPropertiesRetriever_ClientProxy systemPropertiesRetriever_ClientProxy;
    return (systemPropertiesRetriever_ClientProxy=this.proxy)==null?(this.proxy=new SystemPropertiesRetriever_ClientProxy(this)):systemPropertiesRetriever_ClientProxy;
  }
  
  /**
   * Takes the demoData supplier first and the zoneId supplier second, the reverse of the field
   * declaration order.
   */
  public SystemPropertiesRetriever_Bean(Supplier demoDataSupplier,Supplier zoneIdSupplier)
  {
    try
    {
      ClassLoader classLoader=Thread.currentThread().getContextClassLoader();
      HashSet demoDataQualifiers;
      (demoDataQualifiers=new HashSet()).add(new ConfigProperty_Shared_AnnotationLiteral("DEMO_DATA","bravotia.generator.initial.data"));
      // Built from the same ConfigProperty literal as the qualifier set above, plus @Inject,
      // matching the field as declared; the qualifier set holds the literal alone.
      HashSet demoDataAnnotations;
      (demoDataAnnotations=new HashSet()).add(new ConfigProperty_Shared_AnnotationLiteral("DEMO_DATA","bravotia.generator.initial.data"));
      demoDataAnnotations.add(InjectLiteral.INSTANCE);
      // Looked up by name, so this string has to match the field in SystemPropertiesRetriever.
      Field demoDataField=Reflections.findField(SystemPropertiesRetriever.class,"demoData");
      CurrentInjectionPointProvider demoDataProvider=new CurrentInjectionPointProvider(this,demoDataSupplier,Class.forName("java.lang.String",true,classLoader),demoDataQualifiers,demoDataAnnotations,demoDataField,-1);
      // FixedValueSupplier returns this same provider on every get, so create reads each field's
      // provider the same way it would read any other supplier.
      this.demoDataProviderSupplier=new FixedValueSupplier(demoDataProvider);
      HashSet zoneIdQualifiers;
      (zoneIdQualifiers=new HashSet()).add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","bravotia.generator.timeZoneId"));
      HashSet zoneIdAnnotations;
      (zoneIdAnnotations=new HashSet()).add(new ConfigProperty_Shared_AnnotationLiteral("org.eclipse.microprofile.config.configproperty.unconfigureddvalue","bravotia.generator.timeZoneId"));
      zoneIdAnnotations.add(InjectLiteral.INSTANCE);
      Field zoneIdField=Reflections.findField(SystemPropertiesRetriever.class,"zoneId");
      // Optional<String>
      Type[] typeArguments=new Type[]{Class.forName("java.lang.String",true,classLoader)};
      // The Optional<String> type is passed as a ParameterizedTypeImpl so the provider reports the
      // field's full generic type rather than the raw Optional.
      CurrentInjectionPointProvider zoneIdProvider=new CurrentInjectionPointProvider(this,zoneIdSupplier,new ParameterizedTypeImpl(Class.forName("java.util.Optional",true,classLoader),typeArguments),zoneIdQualifiers,zoneIdAnnotations,zoneIdField,-1);
      this.zoneIdProviderSupplier=new FixedValueSupplier(zoneIdProvider);
      HashSet beanTypes;
      (beanTypes=new HashSet()).add(Class.forName("org.bravotia.employeerostering.service.admin.SystemPropertiesRetriever",true,classLoader));
      beanTypes.add(Class.forName("java.lang.Object",true,classLoader));
      this.types=Collections.unmodifiableSet(beanTypes);
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  public String getIdentifier()
  {
    return "2bc3363b552602d054cda0da7e06bd046a51401b";
  }
  
  @Override
  public Object get()
  {
    return this;
  }
  
  public SystemPropertiesRetriever create(CreationalContext context)
  {
    // Built with the no-argument constructor; its fields are assigned directly below, so they have
    // to be visible from this package.
    SystemPropertiesRetriever systemPropertiesRetriever=new SystemPropertiesRetriever();
    try
    {
      // demoData is injected first; if that fails, zoneId is never tried and the partly built
      // object is dropped.
      Object demoDataProvider=this.demoDataProviderSupplier.get();
      CreationalContextImpl demoDataContext=CreationalContextImpl.child((InjectableReferenceProvider)demoDataProvider,context);
      systemPropertiesRetriever.demoData=(String)((InjectableReferenceProvider)demoDataProvider).get(demoDataContext);
    }
    catch (RuntimeException e)
    {
      // Wraps the failure with the field named in the message and keeps the original as the cause.
      throw new RuntimeException("Error injecting java.lang.String org.bravotia.employeerostering.service.admin.SystemPropertiesRetriever.demoData",e);
    }
    try
    {
      Object zoneIdProvider=this.zoneIdProviderSupplier.get();
      CreationalContextImpl zoneIdContext=CreationalContextImpl.child((InjectableReferenceProvider)zoneIdProvider,context);
      // The result is cast to the raw Optional, so its String element type is not checked here.
      systemPropertiesRetriever.zoneId=(Optional)((InjectableReferenceProvider)zoneIdProvider).get(zoneIdContext);
      // Returned only after both fields are set.
      return systemPropertiesRetriever;
    }
    catch (RuntimeException e)
    {
      throw new RuntimeException("Error injecting java.util.Optional<java.lang.String> org.bravotia.employeerostering.service.admin.SystemPropertiesRetriever.zoneId",e);
    }
  }
  
  @Override
  public SystemPropertiesRetriever get(CreationalContext context)
  {
    // Ignores the context and does not call create; each caller gets the one cached proxy.
    return proxy();
  }
  
  public Set getTypes()
  {
    return this.types;
  }
  
  public Class getScope()
  {
    return ApplicationScoped.class;
  }
  
  public Class getBeanClass()
  {
    return SystemPropertiesRetriever.class;
  }
  
  public boolean equals(Object other)
  {
    // Checks identity first; null and anything that is not an InjectableBean are unequal, and any
    // other bean is equal exactly when its identifier matches this one's.
    if (this!=other)
      if (other!=null)
        if (other instanceof InjectableBean)
          return "2bc3363b552602d054cda0da7e06bd046a51401b".equals(((InjectableBean)other).getIdentifier());
        else
          return false;
      else
        return false;
    return true;
  }
  
  public int hashCode()
  {
    return -1155127842;
  }
  
  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
  
}

/*
 * Builds the servlet deployment at startup. It fills one set with static file paths and another
 * with their directories, creates a deployment through UndertowDeploymentRecorder, and stores the
 * handle in the StartupContext under "proxykey161". It then attaches to that handle a WebConfig
 * filter on every path, a RESTEasy filter bound to the "default" servlet for three dispatcher
 * types, RESTEasy init parameters and a session listener, reading the same handle back from the
 * context each time. Last, it boots the servlet container and stores the result under
 * "proxykey168", which the boot task reads as its DeploymentManager, so this task must run first.
 * Any failure, checked or not, leaves deploy unwrapped.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.undertow.runtime.UndertowDeploymentRecorder;

/**
 * StartupTask whose deploy sets the step name on the context and then hands a fresh result array
 * to deploy_0.
 */
public class UndertowBuildStep$build_649634386 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The name is set before any recorder call, so it is already in place while the calls
        // below run.
        context.setCurrentBuildStepName("UndertowBuildStep.build");
        // There are five slots, but deploy_0 writes only indices 0, 2 and 4: the recorder, the
        // file set and the directory set.
        Object[] results = new Object[5];
        deploy_0(context, results);
    }

    /**
     * The caller's array must have at least five slots, or the write to index 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void deploy_0(StartupContext context, Object[] results) {
        // One try covers every step, so the first exception stops the deployment partway through.
        // Values already put into the context stay there.
        try {
            // Raw HashSet of paths relative to the web root, with no leading slash. The order of
            // the adds does not matter, and a repeated path is stored only once.
            java.util.Set knownFiles = new java.util.HashSet();

            // Membership uses String.equals, so each entry is case-sensitive and must match the
            // file's path exactly, including every dotted segment of its name.
            knownFiles.add("static/media/pfbg_768@2x.0099dea3.jpg");
            knownFiles.add("static/media/overpass-bold-italic.c0b5bb3c.woff");
            knownFiles.add("static/media/RedHatText-Medium.1859370a.eot");
            knownFiles.add("openapi-ui/theme-newspaper.css");
            knownFiles.add("assets/translations/cmn/ScoreDisplay.yaml");
            knownFiles.add("openapi-ui/theme-feeling-blue.css");
            knownFiles.add("openapi-ui/swagger-ui-standalone-preset.js.map");
            knownFiles.add("static/media/RedHatDisplay-Regular.3c2eb037.woff");
            knownFiles.add("static/media/overpass-heavy.196bf61d.ttf");
            knownFiles.add("assets/translations/cmn/ServerSideException.yaml");
            knownFiles.add("static/media/pficon.f69d23d9.woff");
            knownFiles.add("static/media/overpass-semibold-italic.4e4b8fd4.ttf");
            knownFiles.add("service-worker.js");
            knownFiles.add("assets/translations/en/SpotsPage.yaml");
            knownFiles.add("static/media/overpass-extralight.7a42efd1.ttf");
            knownFiles.add("static/media/overpass-thin.94f49172.woff");
            knownFiles.add("static/media/overpass-italic.6a8cb294.eot");
            knownFiles.add("static/media/overpass-mono-bold.75f6145e.woff");
            knownFiles.add("static/media/overpass-light-italic.df98f835.ttf");
            knownFiles.add("static/media/overpass-bold.d031db25.woff2");
            knownFiles.add("openapi-ui/style.css");
            knownFiles.add("static/media/overpass-mono-regular.96c8503e.eot");
            knownFiles.add("assets/translations/cmn/NewTenantFormModal.yaml");
            knownFiles.add("static/media/overpass-extrabold-italic.cd4ba352.woff2");
            knownFiles.add("asset-manifest.json");
            knownFiles.add("static/media/overpass-bold-italic.a3014aca.woff2");
            knownFiles.add("static/media/overpass-regular.f3dbad81.ttf");
            knownFiles.add("assets/translations/en/Navigation.yaml");
            knownFiles.add("static/js/main.d0126165.chunk.js");
            knownFiles.add("static/css/main.2bc56aa8.chunk.css");
            knownFiles.add("static/media/overpass-light.f3914c0c.ttf");
            knownFiles.add("static/js/runtime-main.cf8c75f0.js");
            knownFiles.add("assets/translations/en/Alerts.yaml");
            // This differs from the root-level "index.html" below only by its directory, so the
            // two are separate entries.
            knownFiles.add("template/index.html");
            knownFiles.add("assets/translations/en/ConnectionStatus.yaml");
            knownFiles.add("assets/translations/cmn/FilterComponent.yaml");
            knownFiles.add("static/media/overpass-mono-light.326c58fb.eot");
            knownFiles.add("assets/translations/en/ShiftEvent.yaml");
            knownFiles.add("static/media/overpass-semibold-italic.d91e16a1.woff2");
            knownFiles.add("static/media/RedHatDisplay-Bold.b72e57f1.eot");
            knownFiles.add("static/media/overpass-thin.964a9d1d.eot");
            knownFiles.add("static/media/overpass-mono-semibold.404c69d4.woff");
            knownFiles.add("static/media/overpass-extralight-italic.85914371.woff2");
            knownFiles.add("assets/translations/cmn/Navigation.yaml");
            knownFiles.add("static/media/overpass-mono-light.3be32ac5.ttf");
            knownFiles.add("static/media/pfbg_992@2x.1423e11e.jpg");
            knownFiles.add("openapi-ui/logo.png");
            knownFiles.add("static/js/2.70028593.chunk.js.map");
            knownFiles.add("static/media/RedHatDisplay-Medium.f656301e.woff");
            knownFiles.add("static/js/main.d0126165.chunk.js.map");
            knownFiles.add("static/media/RedHatDisplay-Bold.ef99e280.woff");
            knownFiles.add("static/media/overpass-semibold-italic.73eb8e6d.eot");
            knownFiles.add("assets/translations/en/Common.yaml");
            knownFiles.add("openapi-ui/theme-material.css");
            knownFiles.add("static/media/overpass-italic.5f705c0e.ttf");
            knownFiles.add("static/media/overpass-heavy.7fe4082d.eot");
            knownFiles.add("static/media/overpass-mono-regular.88c46de6.ttf");
            knownFiles.add("static/media/overpass-heavy.33b983b6.woff2");
            knownFiles.add("static/media/pfbg_768.c9839717.jpg");
            knownFiles.add("static/media/overpass-mono-semibold.3eade9d0.ttf");
            knownFiles.add("static/css/2.9428b750.chunk.css");
            knownFiles.add("static/media/overpass-extrabold-italic.83caef4a.woff");
            knownFiles.add("static/media/overpass-extralight.453031be.eot");
            knownFiles.add("assets/translations/en/EditShiftTemplateModal.yaml");
            knownFiles.add("static/media/overpass-regular.02d9e0ef.woff2");
            knownFiles.add("static/media/RedHatDisplay-Medium.ef5f146c.eot");
            knownFiles.add("assets/translations/en/ServerSideException.yaml");
            knownFiles.add("openapi-ui/theme-outline.css");
            knownFiles.add("static/media/overpass-mono-bold.433b5c73.eot");
            knownFiles.add("static/media/overpass-heavy-italic.9a846a97.woff");
            knownFiles.add("assets/translations/en/EditAvailabilityModal.yaml");
            knownFiles.add("assets/translations/cmn/Alerts.yaml");
            knownFiles.add("static/media/overpass-bold-italic.ad84fcd4.eot");
            knownFiles.add("assets/translations/cmn/SpotsPage.yaml");
            knownFiles.add("static/media/overpass-extralight.86fd9ea3.woff");
            knownFiles.add("assets/translations/en/FilterComponent.yaml");
            knownFiles.add("static/media/overpass-extrabold.5174bc0e.ttf");
            knownFiles.add("static/media/overpass-italic.f45ba39e.woff2");
            knownFiles.add("static/media/pfbg_576@2x.b48e77bc.jpg");
            knownFiles.add("assets/translations/en/RotationPage.yaml");
            knownFiles.add("static/media/overpass-light-italic.5b90b726.woff");
            knownFiles.add("static/media/RedHatText-Regular.4202115c.woff");
            knownFiles.add("openapi-ui/swagger-ui-bundle.js");
            knownFiles.add("static/media/overpass-semibold-italic.e244fb96.woff");
            knownFiles.add("static/media/overpass-thin.69bb205a.ttf");
            knownFiles.add("static/media/overpass-light-italic.6715ec5e.woff2");
            knownFiles.add("openapi-ui/swagger-ui.css.map");
            knownFiles.add("assets/translations/cmn/ShiftRosterPage.yaml");
            knownFiles.add("static/media/RedHatDisplay-Regular.93ba369e.eot");
            knownFiles.add("openapi-ui/swagger-ui.css");
            knownFiles.add("static/media/overpass-heavy-italic.fc408a5c.ttf");
            knownFiles.add("openapi-ui/theme-muted.css");
            knownFiles.add("static/media/overpass-extrabold.b184d3d7.eot");
            knownFiles.add("static/media/overpass-italic.0010a44b.woff");
            knownFiles.add("static/media/pficon.2c4dad0b.svg");
            knownFiles.add("openapi-ui/favicon.ico");
            knownFiles.add("static/media/pficon.ecd431f0.woff2");
            knownFiles.add("precache-manifest.c1427d2ebdd9d505fc4cb1f2cc425218.js");
            knownFiles.add("assets/translations/en/ExportScheduleModal.yaml");
            knownFiles.add("static/media/overpass-semibold.5ee7acc2.eot");
            knownFiles.add("static/media/overpass-light.b065f905.eot");
            knownFiles.add("assets/translations/en/EmployeesPage.yaml");
            knownFiles.add("assets/translations/cmn/ContractsPage.yaml");
            knownFiles.add("assets/translations/cmn/AvailabilityRosterPage.yaml");
            knownFiles.add("static/js/2.70028593.chunk.js");
            knownFiles.add("static/media/overpass-extralight-italic.07d68df8.ttf");
            knownFiles.add("assets/translations/en/AdminPage.yaml");
            knownFiles.add("assets/translations/cmn/ShiftEvent.yaml");
            knownFiles.add("openapi-ui/swagger-ui-bundle.js.map");
            // Root-level file: its directory is the empty-string entry in knownDirectories.
            knownFiles.add("index.html");
            knownFiles.add("static/media/overpass-light-italic.14564a08.eot");
            knownFiles.add("static/media/overpass-bold-italic.a7525e62.ttf");
            knownFiles.add("openapi-ui/index.html");
            knownFiles.add("static/media/pfbg_576.85341a9c.jpg");
            knownFiles.add("static/media/overpass-heavy.42aa590b.woff");
            knownFiles.add("assets/translations/en/ScoreDisplay.yaml");
            knownFiles.add("assets/translations/en/SkillsPage.yaml");
            knownFiles.add("assets/translations/en/EditShiftModal.yaml");
            knownFiles.add("static/media/overpass-extrabold-italic.1120bb04.ttf");
            knownFiles.add("assets/translations/en/NewTenantFormModal.yaml");
            knownFiles.add("openapi-ui/oauth2-redirect.html");
            knownFiles.add("static/media/overpass-semibold.aabbde80.ttf");
            knownFiles.add("assets/translations/en/ProvisionShiftsModal.yaml");
            knownFiles.add("static/media/overpass-mono-bold.525102cd.ttf");
            knownFiles.add("static/js/2.70028593.chunk.js.LICENSE.txt");
            knownFiles.add("static/media/overpass-mono-semibold.b430c0bc.eot");
            knownFiles.add("static/media/pfbg_2000.4f598944.jpg");
            knownFiles.add("static/media/overpass-light.c97e1959.woff2");
            knownFiles.add("static/media/overpass-thin-italic.16380cc4.woff2");
            knownFiles.add("assets/translations/en/AvailabilityRosterPage.yaml");
            knownFiles.add("static/media/RedHatText-Regular.74d94f03.eot");
            knownFiles.add("static/css/2.9428b750.chunk.css.map");
            knownFiles.add("assets/translations/cmn/EditAvailabilityModal.yaml");
            knownFiles.add("static/media/pficon.d5a7c121.eot");
            knownFiles.add("static/media/overpass-extrabold-italic.0e4f5b12.eot");
            knownFiles.add("assets/translations/en/ConfirmDialog.yaml");
            knownFiles.add("static/media/RedHatText-Medium.ed5d521b.woff");
            knownFiles.add("assets/translations/cmn/RotationPage.yaml");
            knownFiles.add("static/media/overpass-extralight.c5791995.woff2");
            knownFiles.add("static/media/overpass-mono-regular.cf00f67f.woff");
            knownFiles.add("assets/translations/en/ShiftRosterPage.yaml");
            knownFiles.add("static/media/overpass-extralight-italic.b4ac9dd8.woff");
            knownFiles.add("static/media/overpass-heavy-italic.77a29c6c.woff2");
            knownFiles.add("favicon.ico");
            knownFiles.add("openapi-ui/theme-monokai.css");
            knownFiles.add("static/media/overpass-extrabold.6e768ba3.woff2");
            knownFiles.add("static/media/overpass-thin.8c022f6d.woff2");
            // The only entry under "assets/images", and that directory is listed on its own below.
            knownFiles.add("assets/images/optaPlannerLogoDarkBackground200px.png");
            knownFiles.add("static/media/overpass-thin-italic.2ad7b693.ttf");
            knownFiles.add("static/js/runtime-main.cf8c75f0.js.map");
            knownFiles.add("static/media/overpass-regular.7b93997b.woff");
            knownFiles.add("assets/translations/en/ContractsPage.yaml");
            knownFiles.add("assets/translations/en/EmployeeStub.yaml");
            knownFiles.add("openapi-ui/swagger-ui-standalone-preset.js");
            knownFiles.add("static/css/main.2bc56aa8.chunk.css.map");
            knownFiles.add("static/media/overpass-mono-regular.052fe015.woff2");
            knownFiles.add("static/media/pfbg_1200.04bbcd23.jpg");
            knownFiles.add("openapi-ui/theme-flattop.css");
            knownFiles.add("static/media/overpass-regular.7053cc87.eot");
            knownFiles.add("assets/translations/cmn/EditShiftModal.yaml");
            knownFiles.add("static/media/overpass-extrabold.1168ce1e.woff");
            knownFiles.add("static/media/overpass-mono-bold.6cb4a77b.woff2");
            knownFiles.add("static/media/overpass-semibold.ec228a39.woff");
            knownFiles.add("static/media/overpass-mono-light.d34d136b.woff2");
            knownFiles.add("static/media/overpass-semibold.ca834120.woff2");
            knownFiles.add("static/media/overpass-thin-italic.a452cd38.eot");
            knownFiles.add("static/media/overpass-light.3875601d.woff");
            knownFiles.add("static/media/overpass-thin-italic.849bc426.woff");
            knownFiles.add("static/media/overpass-bold.1be69fa3.eot");
            knownFiles.add("static/media/overpass-mono-semibold.b199b8f9.woff2");
            knownFiles.add("assets/translations/cmn/Common.yaml");
            knownFiles.add("assets/translations/cmn/EmployeesPage.yaml");
            knownFiles.add("static/media/overpass-extralight-italic.5a7110dd.eot");
            knownFiles.add("assets/translations/cmn/EditShiftTemplateModal.yaml");
            knownFiles.add("manifest.json");
            knownFiles.add("assets/translations/en/SeatJigsaw.yaml");
            knownFiles.add("static/media/pficon.55a82a2f.ttf");
            knownFiles.add("static/media/overpass-mono-light.773ec666.woff");
            knownFiles.add("static/media/overpass-heavy-italic.e171c10c.eot");
            knownFiles.add("static/media/overpass-bold.03f13d81.ttf");
            knownFiles.add("static/media/overpass-bold.c6179bc8.woff");
            // Slot 2 holds the file set until createDeployment reads it back below.
            results[2] = knownFiles;

            // Directory set that matches the files above. Every folder holding a listed file
            // appears here, together with each of its ancestors.
            java.util.Set knownDirectories = new java.util.HashSet();

            // The web root is written as the empty string. It holds files such as index.html,
            // favicon.ico and manifest.json.
            knownDirectories.add("");
            knownDirectories.add("static/js");
            knownDirectories.add("template");
            knownDirectories.add("static");
            // Ancestors are listed as well. For example, "assets/translations/en" comes with
            // "assets/translations" and "assets", so a file added under a new folder needs that
            // folder and any missing ancestors added here too.
            knownDirectories.add("assets");
            knownDirectories.add("assets/images");
            knownDirectories.add("static/media");
            knownDirectories.add("assets/translations/en");
            knownDirectories.add("static/css");
            knownDirectories.add("openapi-ui");
            knownDirectories.add("assets/translations");
            knownDirectories.add("assets/translations/cmn");
            // Slot 4 holds the directory set for the same createDeployment call.
            results[4] = knownDirectories;

            // One recorder instance serves every call below, reached through the local alias
            // recorder.
            results[0] = new UndertowDeploymentRecorder();

            // Passed to createDeployment as the argument that follows the two nulls after "UTF-8".
            java.lang.Boolean proactiveAuth = true;
            Object recorder = results[0];
            // The returned deployment handle is stored under "proxykey161". Every later
            // registration fetches it from there, so this put must come before all of them.
            // valueOf needs the exact constant name. A misspelt name throws
            // IllegalArgumentException, which the catch below rethrows.
            context.putValue("proxykey161", ((UndertowDeploymentRecorder) recorder).createDeployment("test",
                (java.util.Set) results[2], (java.util.Set) results[4], io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),
                (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), "/", "/", "UTF-8", null, null,
                proactiveAuth, null));

            // Each registration reads "proxykey161" again instead of reusing a local, so all of
            // them target the handle that createDeployment stored.
            Object webConfigDeployment = context.getValue("proxykey161");
            // Loads and initializes the filter class through the thread's context class loader. If
            // the class is missing, ClassNotFoundException reaches the catch and leaves deploy
            // unwrapped.
            java.lang.Class webConfigClass = Class.forName("org.bravotia.employeerostering.standalone.WebConfig", true,
                    Thread.currentThread().getContextClassLoader());
            // The async flag is false here, while the RESTEasy filter below passes true.
            java.lang.Boolean webConfigAsync = false;
            // "proxykey154" holds the BeanContainer. This class never writes that key, so an
            // earlier task must have stored it.
            Object webConfigBeanContainer = context.getValue("proxykey154");
            // The filter is registered under its class name, and the URL mapping below refers to
            // it by that same string, so the two must stay identical. The value returned by
            // registerFilter is kept under "proxykey163".
            context.putValue("proxykey163", ((UndertowDeploymentRecorder) recorder).registerFilter(
                (io.quarkus.runtime.RuntimeValue) webConfigDeployment, "org.bravotia.employeerostering.standalone.WebConfig",
                webConfigClass, webConfigAsync, (io.quarkus.arc.runtime.BeanContainer) webConfigBeanContainer, null));

            Object webConfigMappingDeployment = context.getValue("proxykey161");
            javax.servlet.DispatcherType webConfigDispatcher = javax.servlet.DispatcherType.valueOf("REQUEST");
            ((UndertowDeploymentRecorder) recorder).addFilterURLMapping((io.quarkus.runtime.RuntimeValue) webConfigMappingDeployment,
                "org.bravotia.employeerostering.standalone.WebConfig", "/*", (javax.servlet.DispatcherType) webConfigDispatcher);

            // Same handle as above; the RESTEasy filter joins the same deployment as WebConfig.
            Object resteasyDeployment = context.getValue("proxykey161");
            // Loaded the same way as WebConfig, so a missing ResteasyFilter class also fails the
            // whole step.
            java.lang.Class resteasyFilterClass = Class.forName("io.quarkus.resteasy.runtime.ResteasyFilter", true,
                    Thread.currentThread().getContextClassLoader());
            java.lang.Boolean resteasyAsync = true;
            Object resteasyBeanContainer = context.getValue("proxykey154");
            // This filter is named "javax.ws.rs.core.Application" instead of by its class, and the
            // three servlet-name mappings below use that name. The result is stored under
            // "proxykey165".
            context.putValue("proxykey165", ((UndertowDeploymentRecorder) recorder).registerFilter(
                (io.quarkus.runtime.RuntimeValue) resteasyDeployment, "javax.ws.rs.core.Application", resteasyFilterClass,
                resteasyAsync, (io.quarkus.arc.runtime.BeanContainer) resteasyBeanContainer, null));

            // Unlike WebConfig, this filter is bound to the servlet named "default" rather than to
            // a URL pattern, so it runs for whatever reaches that servlet.
            Object requestMappingDeployment = context.getValue("proxykey161");
            javax.servlet.DispatcherType requestDispatcher = javax.servlet.DispatcherType.valueOf("REQUEST");
            ((UndertowDeploymentRecorder) recorder).addFilterServletNameMapping((io.quarkus.runtime.RuntimeValue) requestMappingDeployment,
                "javax.ws.rs.core.Application", "default", (javax.servlet.DispatcherType) requestDispatcher);

            // Each mapping call takes a single DispatcherType, so FORWARD needs its own call.
            // Requests forwarded to "default" then pass the filter too.
            Object forwardMappingDeployment = context.getValue("proxykey161");
            javax.servlet.DispatcherType forwardDispatcher = javax.servlet.DispatcherType.valueOf("FORWARD");
            ((UndertowDeploymentRecorder) recorder).addFilterServletNameMapping((io.quarkus.runtime.RuntimeValue) forwardMappingDeployment,
                "javax.ws.rs.core.Application", "default", (javax.servlet.DispatcherType) forwardDispatcher);

            // INCLUDE is the third type. ERROR and ASYNC are not mapped, so dispatches of those
            // types to "default" do not pass this filter.
            Object includeMappingDeployment = context.getValue("proxykey161");
            javax.servlet.DispatcherType includeDispatcher = javax.servlet.DispatcherType.valueOf("INCLUDE");
            ((UndertowDeploymentRecorder) recorder).addFilterServletNameMapping((io.quarkus.runtime.RuntimeValue) includeMappingDeployment,
                "javax.ws.rs.core.Application", "default", (javax.servlet.DispatcherType) includeDispatcher);

            // RESTEasy reads these servlet init parameters when it starts. This one names the
            // injector factory class it uses.
            Object injectorFactoryDeployment = context.getValue("proxykey161");
            ((UndertowDeploymentRecorder) recorder).addServletInitParameter((io.quarkus.runtime.RuntimeValue) injectorFactoryDeployment,
                "resteasy.injector.factory", "io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");

            // The value is one comma-separated list of provider class names with no spaces. A
            // provider is added by appending ",ClassName" to it.
            Object providersDeployment = context.getValue("proxykey161");
            ((UndertowDeploymentRecorder) recorder).addServletInitParameter((io.quarkus.runtime.RuntimeValue) providersDeployment,
                "resteasy.providers",
                "io.quarkus.hibernate.validator.runtime.jaxrs.ResteasyViolationExceptionMapper,org.jboss.resteasy.plugins.providers.multipart.MultipartFormDataReader,io.quarkus.resteasy.common.runtime.jackson.QuarkusObjectMapperContextResolver,org.jboss.resteasy.plugins.providers.DefaultTextPlain,io.quarkus.resteasy.multipart.runtime.MultipartInputPartConfigContainerRequestFilter,io.quarkus.resteasy.runtime.vertx.JsonObjectWriter,org.jboss.resteasy.plugins.providers.ReactiveStreamProvider,org.jboss.resteasy.plugins.interceptors.CacheControlFeature,org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature,org.jboss.resteasy.plugins.providers.multipart.MultipartFormAnnotationReader,org.jboss.resteasy.plugins.providers.CompletionStageProvider,org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature,io.quarkus.resteasy.runtime.AuthenticationCompletionExceptionMapper,org.jboss.resteasy.plugins.providers.DefaultNumberWriter,org.jboss.resteasy.plugins.providers.jackson.ResteasyJackson2Provider,org.jboss.resteasy.plugins.providers.multipart.MimeMultipartProvider,org.jboss.resteasy.plugins.providers.jackson.UnrecognizedPropertyExceptionHandler,io.quarkus.resteasy.common.runtime.jackson.QuarkusJacksonSerializer,io.quarkus.resteasy.runtime.vertx.JsonArrayReader,io.quarkus.resteasy.runtime.vertx.JsonObjectReader,org.jboss.resteasy.plugins.providers.multipart.MultipartReader,org.jboss.resteasy.plugins.providers.FileProvider,io.quarkus.resteasy.runtime.ForbiddenExceptionMapper,io.quarkus.resteasy.runtime.CompositeExceptionMapper,org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter,org.jboss.resteasy.plugins.providers.jackson.PatchMethodFilter,io.quarkus.resteasy.runtime.AuthenticationRedirectExceptionMapper,org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider,org.jboss.resteasy.plugins.providers.ByteArrayProvider,org.jboss.resteasy.plugins.providers.DefaultBooleanWriter,org.jboss.resteasy.plugins.providers.StringTextStar,io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper,io.quarkus.resteasy.runtime.vertx.JsonArrayWriter,io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper,org.jboss.resteasy.plugins.providers.StreamingOutputProvider,org.jboss.resteasy.plugins.providers.ReaderProvider,org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor,org.jboss.resteasy.plugins.providers.DataSourceProvider,org.bravotia.employeerostering.BravoTiaExceptionHandler,org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider,org.jboss.resteasy.plugins.providers.multipart.ListMultipartReader,org.jboss.resteasy.plugins.providers.FileRangeWriter,org.jboss.resteasy.plugins.providers.multipart.MapMultipartFormDataReader,org.jboss.resteasy.plugins.providers.InputStreamProvider");

            // Resource classes use the same comma-separated form. RESTEasy takes its resources
            // from this list, so a controller left out of it is not served.
            Object resourcesDeployment = context.getValue("proxykey161");
            ((UndertowDeploymentRecorder) recorder).addServletInitParameter((io.quarkus.runtime.RuntimeValue) resourcesDeployment,
                "resteasy.scanned.resources",
                "org.bravotia.employeerostering.service.employee.EmployeeController,org.bravotia.employeerostering.service.skill.SkillController,org.bravotia.employeerostering.service.roster.RosterController,org.bravotia.employeerostering.service.shift.ShiftController,org.bravotia.employeerostering.service.admin.AdminController,org.bravotia.employeerostering.service.tenant.TenantController,org.bravotia.employeerostering.service.rotation.RotationController,org.bravotia.employeerostering.service.spot.SpotController,org.bravotia.employeerostering.service.contract.ContractController");

            // With "false", RESTEasy does not add its built-in providers, so the list above is the
            // complete provider set.
            Object builtinProvidersDeployment = context.getValue("proxykey161");
            ((UndertowDeploymentRecorder) recorder).addServletInitParameter((io.quarkus.runtime.RuntimeValue) builtinProvidersDeployment,
                "resteasy.use.builtin.providers", "false");

            // A prefix of "/" means resource paths are matched from the web root.
            Object mappingPrefixDeployment = context.getValue("proxykey161");
            ((UndertowDeploymentRecorder) recorder).addServletInitParameter((io.quarkus.runtime.RuntimeValue) mappingPrefixDeployment,
                "resteasy.servlet.mapping.prefix", "/");

            // RESTEasy unwraps exceptions of this type before exception mapping, so the mappers
            // see the cause.
            Object unwrappedExceptionsDeployment = context.getValue("proxykey161");
            ((UndertowDeploymentRecorder) recorder).addServletInitParameter((io.quarkus.runtime.RuntimeValue) unwrappedExceptionsDeployment,
                "resteasy.unwrapped.exceptions", "io.quarkus.arc.ArcUndeclaredThrowableException");

            Object listenerDeployment = context.getValue("proxykey161");
            // Loads the session context class to register as a listener, again through the context
            // class loader.
            java.lang.Class sessionContextClass = Class.forName("io.quarkus.undertow.runtime.HttpSessionContext", true,
                    Thread.currentThread().getContextClassLoader());
            // The same BeanContainer as the filters, read from "proxykey154".
            Object listenerBeanContainer = context.getValue("proxykey154");
            ((UndertowDeploymentRecorder) recorder).registerListener((io.quarkus.runtime.RuntimeValue) listenerDeployment,
                sessionContextClass, (io.quarkus.arc.runtime.BeanContainer) listenerBeanContainer);

            // Booting comes last: by this point every filter, mapping, parameter and the listener
            // has been attached to the handle.
            Object bootDeployment = context.getValue("proxykey161");
            Object bootBeanContainer = context.getValue("proxykey154");
            // The same launch mode that was passed to createDeployment, since both come from
            // valueOf("NORMAL").
            io.quarkus.runtime.LaunchMode bootLaunchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
            Object bootShutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            // The booted container is stored under "proxykey168". The boot task reads that key as
            // its DeploymentManager, which fixes the order of the two tasks.
            context.putValue("proxykey168", ((UndertowDeploymentRecorder) recorder).bootServletContainer(
                (io.quarkus.runtime.RuntimeValue) bootDeployment, (io.quarkus.arc.runtime.BeanContainer) bootBeanContainer,
                (io.quarkus.runtime.LaunchMode) bootLaunchMode, (io.quarkus.runtime.ShutdownContext) bootShutdownContext));
        } catch (Throwable undeclared) {
            // Writing throw ends this path for Java's flow checks, although rethrow$ throws by
            // itself and never returns.
            throw rethrow$(undeclared);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so no runtime check happens and the original throwable,
        // checked or not, propagates unchanged.
        throw (T) thrown;
    }
}

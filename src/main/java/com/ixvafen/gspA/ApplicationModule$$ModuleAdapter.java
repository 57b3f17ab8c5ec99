/*
 * Registers ApplicationModule's twelve provider methods with a Dagger 1 object graph and declares
 * which classes that graph may inject. getBindings puts one Binding per provided type into a map,
 * keyed by the type's fully qualified name. Each Binding holds the module instance, and its get()
 * calls the matching module method. The two bindings whose methods take a parameter first receive
 * their dependency binding from the Linker in attach, then report it in getDependencies so the
 * graph can validate it before get() runs. Seven bindings are flagged singleton, so the graph
 * keeps their first result; the other five call through on every request.
 */
package com.ixvafen.gspA;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.reader.ARApp;
import com.ixvafen.gspA.auth.AuthenticationProvider;
import com.ixvafen.gspA.configuration.SettingsService;
import com.ixvafen.gspA.content.overlays.AnimatorSetFactory;
import com.ixvafen.gspA.folioview.controller.FolioViewUtils;
import com.ixvafen.gspA.image.BitmapFactory;
import com.ixvafen.gspA.library.operation.BaseFolioDownload;
import com.ixvafen.gspA.library.operation.BaseSectionDownload;
import com.ixvafen.gspA.library.operation.DownloadManager;
import com.ixvafen.gspA.library.operation.FolioArchive;
import com.ixvafen.gspA.model.Article;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.model.OtherFolioPart;
import com.ixvafen.gspA.model.Section;
import com.ixvafen.gspA.model.Subscription;
import com.ixvafen.gspA.persistence.ApplicationOpenHelper;
import com.ixvafen.gspA.signal.collection.SignalingArrayList;
import com.ixvafen.gspA.signal.collection.SignalingHashMap;
import com.nostra13.universalimageloader.core.ImageLoader;

import dagger.ObjectGraph;
import dagger.internal.Binding;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for ApplicationModule.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = { "members/com.ixvafen.gspA.utils.ActivityLifecycleService", "members/com.ixvafen.gspA.utils.AlertUtils", "members/com.ixvafen.gspA.analytics.AnalyticsAppStartCloseMonitor", "members/com.ixvafen.gspA.jsapi.AnalyticsApi", "members/com.ixvafen.gspA.analytics.AnalyticsFolioController", "members/com.ixvafen.gspA.analytics.AnalyticsOverlayTrackingMonitor", "members/com.ixvafen.gspA.persistence.ApplicationOpenHelper", "members/com.ixvafen.gspA.model.Article", "members/com.ixvafen.gspA.folioview.cache.ArticleCacheUtilities", "members/com.ixvafen.gspA.folioview.controller.ArticleContentViewController", "members/com.ixvafen.gspA.folioview.view.ArticleInfoView", "members/com.ixvafen.gspA.library.operation.ArticleParse", "members/com.ixvafen.gspA.folioview.controller.ArticleViewController", "members/com.ixvafen.gspA.content.AssetView", "members/com.ixvafen.gspA.auth.AuthenticationFragment", "members/com.ixvafen.gspA.auth.AuthenticationHandler", "members/com.ixvafen.gspA.auth.AuthenticationHandlerFactory", "members/com.ixvafen.gspA.auth.AuthProgressDialogFactory", "members/com.ixvafen.gspA.content.overlays.BackgroundAudioService", "members/com.ixvafen.gspA.utils.concurrent.BackgroundExecutor", "members/com.ixvafen.gspA.image.BitmapFactory", "members/com.ixvafen.gspA.image.BitmapPool", "members/com.ixvafen.gspA.utils.BitmapUtils", "members/com.ixvafen.gspA.content.overlays.ButtonOverlayView", "members/com.ixvafen.gspA.configuration.SettingsService", "members/com.ixvafen.gspA.utils.ConnectivityBroadcastReceiver", "members/com.ixvafen.gspA.content.ContentFactory", "members/com.ixvafen.gspA.content.delegates.ContentLifecycleDelegateFactory", "members/com.ixvafen.gspA.folioview.model.ContentViewModel", "members/com.ixvafen.gspA.library.CoverGridView", "members/com.ixvafen.gspA.library.CoverView", "members/com.ixvafen.gspA.content.overlays.CrossfadeOverlayView", "members/com.ixvafen.gspA.content.CrossfadeView", "members/com.ixvafen.gspA.content.overlays.CustomVideoControls", "members/com.ixvafen.gspA.content.overlays.CustomVideoView", "members/com.ixvafen.gspA.jsapi.DeviceApi", "members/com.ixvafen.gspA.jsapi.ConfigurationApi", "members/com.ixvafen.gspA.utils.DeviceUtils", "members/com.ixvafen.gspA.jsapi.DialogApi", "members/com.ixvafen.gspA.entitlement.DirectEntitlementParser", "members/com.ixvafen.gspA.entitlement.DirectEntitlementService", "members/com.ixvafen.gspA.distribution.DistributionService", "members/com.ixvafen.gspA.webview.DpsAbstractWebView", "members/com.ixvafen.gspA.webview.DpsWebViewClient", "members/com.ixvafen.gspA.webview.DpsWebViewGestureListener", "members/com.ixvafen.gspA.webview.DpsWebViewJavascriptInterface", "members/com.ixvafen.gspA.library.EntitlementBannerView", "members/com.ixvafen.gspA.entitlement.EntitlementService", "members/com.ixvafen.gspA.entitlement.EntitlementXmlParser", "members/com.ixvafen.gspA.utils.ExternalIntentHandler", "members/com.ixvafen.gspA.utils.FileUtils", "members/com.ixvafen.gspA.model.Folio", "members/com.ixvafen.gspA.folioview.FolioActivity", "members/com.ixvafen.gspA.library.operation.FolioArchive", "members/com.ixvafen.gspA.utils.FolioDescriptorUtils", "members/com.ixvafen.gspA.model.FolioFactory", "members/com.ixvafen.gspA.jsapi.FolioDataApi", "members/com.ixvafen.gspA.library.operation.FolioDownload", "members/com.ixvafen.gspA.library.FolioOpenController", "members/com.ixvafen.gspA.library.operation.FolioParse", "members/com.ixvafen.gspA.library.preview.FolioPreviewProvider", "members/com.ixvafen.gspA.library.preview.FolioPreviewProviderDependencyFactory", "members/com.ixvafen.gspA.library.operation.FolioPurchase", "members/com.ixvafen.gspA.library.operation.FolioUpdate", "members/com.ixvafen.gspA.folioview.controller.FolioViewController", "members/com.ixvafen.gspA.folioview.model.FolioViewModel", "members/com.ixvafen.gspA.folioview.controller.FolioViewUtils", "members/com.ixvafen.gspA.foliomodel.parser.FolioXmlReader", "members/com.ixvafen.gspA.library.operation.GetFolioInfo", "members/com.ixvafen.gspA.content.overlays.FullscreenVideoActivity", "members/com.ixvafen.gspA.HtmlLibraryFragment", "members/com.ixvafen.gspA.library.HtmlLibraryView", "members/com.ixvafen.gspA.content.HtmlAssetView", "members/com.ixvafen.gspA.net.HttpUrlConnectionFactory", "members/com.ixvafen.gspA.utils.HttpUtils", "members/com.ixvafen.gspA.content.overlays.ImageOverlayView", "members/com.ixvafen.gspA.content.overlays.ImagePanOverlayView", "members/com.ixvafen.gspA.content.overlays.ImageSequenceOverlayView", "members/com.ixvafen.gspA.webview.JavascriptEventToViewerGesture", "members/com.ixvafen.gspA.jsapi.JsApiMediator", "members/com.ixvafen.gspA.utils.JsonUtils", "members/com.ixvafen.gspA.LibraryActivity", "members/com.ixvafen.gspA.jsapi.LibraryApi", "members/com.ixvafen.gspA.jsapi.LibraryApiMediator", "members/com.ixvafen.gspA.library.model.LibraryModel", "members/com.ixvafen.gspA.library.operation.LibraryUpdate", "members/com.ixvafen.gspA.library.model.LibraryViewModel", "members/com.ixvafen.gspA.library.operation.LoadPreview", "members/com.ixvafen.gspA.logging.LoggingService", "members/com.ixvafen.gspA.content.MediaPlaybackManager", "members/com.ixvafen.gspA.utils.MediaUtils", "members/com.ixvafen.gspA.content.MemoryManager", "members/com.ixvafen.gspA.persistence.ModelObjectCache", "members/com.ixvafen.gspA.content.overlays.MultiStateOverlayView", "members/com.ixvafen.gspA.NativeLibraryFragment", "members/com.ixvafen.gspA.folioview.controller.NavigationController", "members/com.ixvafen.gspA.utils.NetworkUtils", "members/com.ixvafen.gspA.utils.NotificationHelper", "members/com.ixvafen.gspA.analytics.OmnitureTracker", "members/com.ixvafen.gspA.library.operation.OperationFactory", "members/com.ixvafen.gspA.library.operation.OperationManager", "members/com.ixvafen.gspA.model.OtherFolioPart", "members/com.ixvafen.gspA.content.overlays.binding.OverlayActionTasks$OpenLinkActionTask", "members/com.ixvafen.gspA.content.overlays.binding.OverlayActionTasks$ParallelActionTask", "members/com.ixvafen.gspA.content.overlays.binding.OverlayBindingActionService", "members/com.ixvafen.gspA.analytics.overlays.OverlayStartTracker", "members/com.ixvafen.gspA.analytics.overlays.OverlayTracker", "members/com.ixvafen.gspA.library.operation.PartDownload", "members/com.ixvafen.gspA.pdf.PdfManager", "members/com.ixvafen.gspA.persistence.PersistenceManager", "members/com.ixvafen.gspA.library.operation.PersistenceUtils", "members/com.ixvafen.gspA.library.PreviewCachingStrategyFactory", "members/com.ixvafen.gspA.utils.PreferencesService", "members/com.ixvafen.gspA.purchasing.PurchasingServiceFactory", "members/com.ixvafen.gspA.jsapi.ReadingApi", "members/com.ixvafen.gspA.jsapi.ReadingApiMediator", "members/com.ixvafen.gspA.library.operation.RegisterReceipt", "members/com.ixvafen.gspA.content.RendererFactory", "members/com.ixvafen.gspA.utils.RenditionUtils", "members/com.ixvafen.gspA.content.overlays.ScrollableFrameOverlayView", "members/com.ixvafen.gspA.utils.factories.ScrollerFactory", "members/com.ixvafen.gspA.folioview.view.ScrollView2D", "members/com.ixvafen.gspA.placeholder.SdcardBrowserActivity", "members/com.adobe.dps.sdk.ViewerSdkService$SdkBinder", "members/com.ixvafen.gspA.model.Section", "members/com.ixvafen.gspA.library.operation.SectionDownload", "members/com.ixvafen.gspA.library.operation.SectionUpdate", "members/com.ixvafen.gspA.library.settings.SettingsActivity", "members/com.ixvafen.gspA.jsapi.SettingsApi", "members/com.ixvafen.gspA.library.settings.SettingsFragment", "members/com.ixvafen.gspA.utils.SharedPreferencesFactory", "members/com.ixvafen.gspA.signal.SignalFactory", "members/com.ixvafen.gspA.library.operation.SignIn", "members/com.ixvafen.gspA.library.operation.SignOut", "members/com.ixvafen.gspA.webview.InAppBrowserFragment", "members/com.ixvafen.gspA.instantviewing.InstantDownloadUtils", "members/com.ixvafen.gspA.instantviewing.InstantViewingUtils", "members/com.ixvafen.gspA.content.overlays.SlideshowAnimator", "members/com.ixvafen.gspA.library.operation.StackDownloadManager", "members/com.ixvafen.gspA.utils.factories.StreamFactory", "members/com.ixvafen.gspA.model.Subscription", "members/com.ixvafen.gspA.library.operation.Subscribe", "members/com.ixvafen.gspA.jsapi.TransactionApi", "members/com.ixvafen.gspA.utils.concurrent.ThreadUtils", "members/com.ixvafen.gspA.folioview.toc.TocListAdapter", "members/com.ixvafen.gspA.folioview.toc.TocListView", "members/com.ixvafen.gspA.folioview.toc.TocListItemView", "members/com.ixvafen.gspA.analytics.TrackerService", "members/com.ixvafen.gspA.analytics.TrackerServiceUtils", "members/android.support.v4.util.TimeUtils", "members/com.ixvafen.gspA.persistence.UpgradeHelper", "members/com.ixvafen.gspA.analytics.overlays.VideoOverlayTracker", "members/com.ixvafen.gspA.content.overlays.VideoOverlayView", "members/com.ixvafen.gspA.folioview.model.VideoOverlayViewModel", "members/com.ixvafen.gspA.folioview.controller.ViewControllerFactory", "members/com.adobe.dps.sdk.ViewerSdkService", "members/com.ixvafen.gspA.utils.factories.ViewFactory", "members/com.ixvafen.gspA.library.operation.ViewFolio", "members/com.ixvafen.gspA.content.overlays.web.WebOverlayView", "members/com.ixvafen.gspA.WebViewActivity", "members/com.ixvafen.gspA.web.WebViewUtils" };
  private static final Class<?>[] STATIC_INJECTIONS = { BitmapFactory.class, FolioViewUtils.class, BaseFolioDownload.class, BaseSectionDownload.class, FolioArchive.class, Article.class, Folio.class, OtherFolioPart.class, Section.class, SignalingHashMap.class, SignalingArrayList.class, Subscription.class, ARApp.class };
  /**
   * No other modules are included, so each binding requested in attach below must be resolvable by
   * the linker from this graph.
   */
  private static final Class<?>[] INCLUDES = { };

  /**
   * The super arguments are, in order: the entry-point keys, the static-injection classes,
   * overrides = false, the includes, complete = true and library = true. With overrides false,
   * these bindings do not replace others under the same key. With library true, bindings that no
   * entry point uses are not reported during graph validation.
   */
  public ApplicationModule$$ModuleAdapter() {
    super(INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  /**
   * Gives the graph a module instance when it needs one it was not handed. It uses the no-argument
   * constructor, so the module's application field stays unset.
   */
  @Override
  protected ApplicationModule newModule() {
    return new ApplicationModule();
  }

  /**
   * Each key is the exact string that injection sites and other bindings request, so a key here
   * must match the requested type's full name character for character. Because this is a Map.put,
   * a second entry under an existing key would replace the first.
   */
  @Override public void getBindings(Map<String, Binding<?>> result) {
    result.put("android.app.Application", new ProvideApplicationProvidesAdapter(module));
    result.put("com.ixvafen.gspA.MainApplication", new ProvideMainApplicationProvidesAdapter(module));
    // This is the key that ProvidesApplicationOpenHelperProvidesAdapter requests in its attach, so
    // the open helper receives whatever this Context binding returns.
    result.put("android.content.Context", new ProvideContextProvidesAdapter(module));
    result.put("dagger.ObjectGraph", new ProvideGraphProvidesAdapter(module));
    result.put("android.content.res.Resources", new ProvideResourcesProvidesAdapter(module));
    // The open-helper binding depends on the Context binding put two lines above. The order of
    // puts does not matter, because linking happens after all bindings are collected.
    result.put("com.ixvafen.gspA.persistence.ApplicationOpenHelper", new ProvidesApplicationOpenHelperProvidesAdapter(module));
    result.put("com.ixvafen.gspA.library.operation.DownloadManager", new ProvideDownloadManagerProvidesAdapter(module));
    result.put("com.ixvafen.gspA.content.overlays.AnimatorSetFactory", new ProvideAnimatorSetFactoryProvidesAdapter(module));
    result.put("android.net.ConnectivityManager", new ProvideConnectivityManagerProvidesAdapter(module));
    result.put("com.ixvafen.gspA.auth.AuthenticationProvider", new ProvideAuthenticationProviderProvidesAdapter(module));
    result.put("com.nostra13.universalimageloader.core.ImageLoader", new ProvideImageLoaderProvidesAdapter(module));
    result.put("java.util.concurrent.ScheduledExecutorService", new ProvideScheduledExecutorProvidesAdapter(module));
  }

  /**
   * Binding for the shared scheduled executor. It has no dependencies, so it does not override
   * attach or getDependencies.
   */
  public static final class ProvideScheduledExecutorProvidesAdapter extends Binding<ScheduledExecutorService> implements Provider<ScheduledExecutorService> {
    private final ApplicationModule module;

    public ProvideScheduledExecutorProvidesAdapter(ApplicationModule module) {
      // Binding arguments: the provide key, no members key (null), singleton = true, and the
      // module method's name. That name is shown as the requester in Dagger's error messages.
      super("java.util.concurrent.ScheduledExecutorService", null, true, "com.ixvafen.gspA.ApplicationModule.provideScheduledExecutor()");
      this.module = module;
      // Library bindings are not flagged as unused when no entry point reaches them. Every adapter
      // in this file sets this.
      setLibrary(true);
    }

    @Override
    public ScheduledExecutorService get() {
      // Delegates straight to the module. Because the binding is flagged singleton, the graph
      // caches the first executor, so only one thread pool is created per graph.
      return module.provideScheduledExecutor();
    }
  }

  /**
   * Binding for the image loader. It is a singleton, so the module's loader configuration and
   * global init run once per graph rather than on every request.
   */
  public static final class ProvideImageLoaderProvidesAdapter extends Binding<ImageLoader> implements Provider<ImageLoader> {
    private final ApplicationModule module;

    public ProvideImageLoaderProvidesAdapter(ApplicationModule module) {
      // Singleton flag true, with no members key; the binding only provides the ImageLoader type.
      super("com.nostra13.universalimageloader.core.ImageLoader", null, true, "com.ixvafen.gspA.ApplicationModule.provideImageLoader()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ImageLoader get() {
      // On the first request this runs the module's full configuration, which includes
      // initialising the process-wide ImageLoader instance.
      return module.provideImageLoader();
    }
  }

  /**
   * One of the two bindings with a dependency. It needs a SettingsService to decide which
   * authentication provider the module returns.
   */
  public static final class ProvideAuthenticationProviderProvidesAdapter extends Binding<AuthenticationProvider> implements Provider<AuthenticationProvider> {
    private final ApplicationModule module;

    /**
     * Set in attach and null until the linker has called it, so get() can only be used on a linked
     * binding.
     */
    private Binding<SettingsService> settingsService;

    public ProvideAuthenticationProviderProvidesAdapter(ApplicationModule module) {
      super("com.ixvafen.gspA.auth.AuthenticationProvider", null, true, "com.ixvafen.gspA.ApplicationModule.provideAuthenticationProvider()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Asks the linker for the SettingsService binding, naming ApplicationModule as the requester
      // in any "no binding" error. This adapter does not provide SettingsService itself, so the
      // linker must resolve it from the rest of the graph.
      settingsService = (Binding<SettingsService>) linker.requestBinding("com.ixvafen.gspA.configuration.SettingsService", ApplicationModule.class);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports SettingsService as a provision dependency rather than a members-injection one.
      // Graph validation can then check that it is bound and detect cycles through it.
      getBindings.add(settingsService);
    }

    @Override
    public AuthenticationProvider get() {
      // Resolves SettingsService and passes it to the module. Because the binding is a singleton,
      // this runs only for the first request, and the provider chosen then is reused from then on.
      return module.provideAuthenticationProvider(settingsService.get());
    }
  }

  /**
   * Binding for the system ConnectivityManager, flagged singleton so the lookup through the
   * application context happens once.
   */
  public static final class ProvideConnectivityManagerProvidesAdapter extends Binding<ConnectivityManager> implements Provider<ConnectivityManager> {
    private final ApplicationModule module;

    public ProvideConnectivityManagerProvidesAdapter(ApplicationModule module) {
      // The singleton flag is true, so every requester shares the first ConnectivityManager the
      // module returns.
      super("android.net.ConnectivityManager", null, true, "com.ixvafen.gspA.ApplicationModule.provideConnectivityManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ConnectivityManager get() {
      // The module takes the manager from the static application context rather than from this
      // binding's dependencies, so the binding declares none.
      return module.provideConnectivityManager();
    }
  }

  /**
   * Binding for AnimatorSetFactory, a singleton, so all requesters share a single factory object.
   */
  public static final class ProvideAnimatorSetFactoryProvidesAdapter extends Binding<AnimatorSetFactory> implements Provider<AnimatorSetFactory> {
    private final ApplicationModule module;

    public ProvideAnimatorSetFactoryProvidesAdapter(ApplicationModule module) {
      // The provide key must equal AnimatorSetFactory's full class name, because injection sites
      // look the binding up by that string.
      super("com.ixvafen.gspA.content.overlays.AnimatorSetFactory", null, true, "com.ixvafen.gspA.ApplicationModule.provideAnimatorSetFactory()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public AnimatorSetFactory get() {
      // The module builds a new factory, but the singleton flag means this happens only once per
      // graph.
      return module.provideAnimatorSetFactory();
    }
  }

  /**
   * Binding for DownloadManager. The module returns a StackDownloadManager, but requesters see
   * only the DownloadManager type.
   */
  public static final class ProvideDownloadManagerProvidesAdapter extends Binding<DownloadManager> implements Provider<DownloadManager> {
    private final ApplicationModule module;

    public ProvideDownloadManagerProvidesAdapter(ApplicationModule module) {
      // Singleton, so every operation that injects a DownloadManager shares the same instance and
      // therefore the same download queue.
      super("com.ixvafen.gspA.library.operation.DownloadManager", null, true, "com.ixvafen.gspA.ApplicationModule.provideDownloadManager()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DownloadManager get() {
      // No dependencies are linked because the module builds the manager from its own application
      // field.
      return module.provideDownloadManager();
    }
  }

  /**
   * Binding for the database open helper. Its one dependency is the Context under which OrmLite
   * creates the helper.
   */
  public static final class ProvidesApplicationOpenHelperProvidesAdapter extends Binding<ApplicationOpenHelper> implements Provider<ApplicationOpenHelper> {
    private final ApplicationModule module;

    /**
     * Resolved in attach to the Context binding this adapter registers. Until attach runs it is
     * null.
     */
    private Binding<Context> appContext;

    public ProvidesApplicationOpenHelperProvidesAdapter(ApplicationModule module) {
      // The singleton flag keeps one helper per graph, matching the module's @Singleton. The
      // requester string names the module's providesApplicationOpenHelper method.
      super("com.ixvafen.gspA.persistence.ApplicationOpenHelper", null, true, "com.ixvafen.gspA.ApplicationModule.providesApplicationOpenHelper()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requests the exact key "android.content.Context", which getBindings above maps to
      // ProvideContextProvidesAdapter.
      appContext = (Binding<Context>) linker.requestBinding("android.content.Context", ApplicationModule.class);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declares the Context dependency so validation confirms it is bound before the helper can
      // be provided.
      getBindings.add(appContext);
    }

    @Override
    public ApplicationOpenHelper get() {
      // Passes the linked Context to the module, which then asks OrmLite for the helper and
      // injects its fields through the application graph.
      return module.providesApplicationOpenHelper(appContext.get());
    }
  }

  /**
   * Binding for the application's Resources. It is not a singleton.
   */
  public static final class ProvideResourcesProvidesAdapter extends Binding<Resources> implements Provider<Resources> {
    private final ApplicationModule module;

    public ProvideResourcesProvidesAdapter(ApplicationModule module) {
      // Singleton = false, so each request calls the module again, which asks the application for
      // its Resources anew.
      super("android.content.res.Resources", null, false, "com.ixvafen.gspA.ApplicationModule.provideResources()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Resources get() {
      // Delegates to the module, which reads the Resources from its application field.
      return module.provideResources();
    }
  }

  /**
   * Binding that lets classes inject the application's ObjectGraph itself, for example to look up
   * other objects on demand.
   */
  public static final class ProvideGraphProvidesAdapter extends Binding<ObjectGraph> implements Provider<ObjectGraph> {
    private final ApplicationModule module;

    public ProvideGraphProvidesAdapter(ApplicationModule module) {
      // Not a singleton: each request asks the application for its graph again rather than keeping
      // a copy in this binding.
      super("dagger.ObjectGraph", null, false, "com.ixvafen.gspA.ApplicationModule.provideGraph()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ObjectGraph get() {
      // Returns whatever graph the application currently exposes through getApplicationGraph().
      return module.provideGraph();
    }
  }

  /**
   * Binding for Context. It is what the open-helper binding requests, and the module satisfies it
   * with the application object.
   */
  public static final class ProvideContextProvidesAdapter extends Binding<Context> implements Provider<Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      // Not a singleton. Each request calls the module, which returns the same stored application
      // object anyway.
      super("android.content.Context", null, false, "com.ixvafen.gspA.ApplicationModule.provideContext()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      // The value is the application, not an activity, so injected Context references are not tied
      // to any screen.
      return module.provideContext();
    }
  }

  /**
   * Binding for the concrete MainApplication type, for requesters that need methods beyond
   * Application.
   */
  public static final class ProvideMainApplicationProvidesAdapter extends Binding<MainApplication> implements Provider<MainApplication> {
    private final ApplicationModule module;

    public ProvideMainApplicationProvidesAdapter(ApplicationModule module) {
      // Not a singleton; each request calls through, and the module returns its stored application
      // object each time.
      super("com.ixvafen.gspA.MainApplication", null, false, "com.ixvafen.gspA.ApplicationModule.provideMainApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MainApplication get() {
      // Returns the module's stored application; the Application and Context bindings hand out the
      // same object.
      return module.provideMainApplication();
    }
  }

  /**
   * Binding for the plain android.app.Application type.
   */
  public static final class ProvideApplicationProvidesAdapter extends Binding<Application> implements Provider<Application> {
    private final ApplicationModule module;

    public ProvideApplicationProvidesAdapter(ApplicationModule module) {
      // Not a singleton, like the other bindings that simply return the application object.
      super("android.app.Application", null, false, "com.ixvafen.gspA.ApplicationModule.provideApplication()");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Application get() {
      // Delegates to the module's provideApplication, which returns the stored application field.
      return module.provideApplication();
    }
  }
}

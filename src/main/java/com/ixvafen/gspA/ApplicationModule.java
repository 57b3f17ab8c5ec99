/*
 * Supplies the application-wide objects of a Dagger 1 graph: the application under three types,
 * its graph and its resources, plus seven singletons. The singletons are the database open helper,
 * download manager, animator factory, connectivity manager, authentication provider, image loader
 * and scheduled executor. Providers that read _app need the module to be built with the
 * one-argument constructor. The open-helper and authentication providers call back into the
 * application's own graph, so they can only run once that graph exists. The annotation lists the
 * classes the graph may inject and the classes whose static fields it fills.
 */
package com.ixvafen.gspA;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import com.adobe.dps.sdk.ViewerSdkService;
import com.adobe.reader.ARApp;
import com.ixvafen.gspA.analytics.AnalyticsAppStartCloseMonitor;
import com.ixvafen.gspA.analytics.AnalyticsFolioController;
import com.ixvafen.gspA.analytics.AnalyticsOverlayTrackingMonitor;
import com.ixvafen.gspA.analytics.OmnitureTracker;
import com.ixvafen.gspA.analytics.TrackerService;
import com.ixvafen.gspA.analytics.TrackerServiceUtils;
import com.ixvafen.gspA.analytics.overlays.OverlayStartTracker;
import com.ixvafen.gspA.analytics.overlays.OverlayTracker;
import com.ixvafen.gspA.analytics.overlays.VideoOverlayTracker;
import com.ixvafen.gspA.auth.AuthProgressDialogFactory;
import com.ixvafen.gspA.auth.AuthenticationFragment;
import com.ixvafen.gspA.auth.AuthenticationHandler;
import com.ixvafen.gspA.auth.AuthenticationHandlerFactory;
import com.ixvafen.gspA.auth.AuthenticationProvider;
import com.ixvafen.gspA.configuration.SettingsService;
import com.ixvafen.gspA.content.AssetView;
import com.ixvafen.gspA.content.ContentFactory;
import com.ixvafen.gspA.content.CrossfadeView;
import com.ixvafen.gspA.content.HtmlAssetView;
import com.ixvafen.gspA.content.MediaPlaybackManager;
import com.ixvafen.gspA.content.MemoryManager;
import com.ixvafen.gspA.content.RendererFactory;
import com.ixvafen.gspA.content.delegates.ContentLifecycleDelegateFactory;
import com.ixvafen.gspA.content.overlays.AnimatorSetFactory;
import com.ixvafen.gspA.content.overlays.BackgroundAudioService;
import com.ixvafen.gspA.content.overlays.ButtonOverlayView;
import com.ixvafen.gspA.content.overlays.CrossfadeOverlayView;
import com.ixvafen.gspA.content.overlays.CustomVideoControls;
import com.ixvafen.gspA.content.overlays.CustomVideoView;
import com.ixvafen.gspA.content.overlays.FullscreenVideoActivity;
import com.ixvafen.gspA.content.overlays.ImageOverlayView;
import com.ixvafen.gspA.content.overlays.ImagePanOverlayView;
import com.ixvafen.gspA.content.overlays.ImageSequenceOverlayView;
import com.ixvafen.gspA.content.overlays.MultiStateOverlayView;
import com.ixvafen.gspA.content.overlays.ScrollableFrameOverlayView;
import com.ixvafen.gspA.content.overlays.SlideshowAnimator;
import com.ixvafen.gspA.content.overlays.VideoOverlayView;
import com.ixvafen.gspA.content.overlays.binding.OverlayActionTasks;
import com.ixvafen.gspA.content.overlays.binding.OverlayBindingActionService;
import com.ixvafen.gspA.content.overlays.web.WebOverlayView;
import com.ixvafen.gspA.distribution.DistributionService;
import com.ixvafen.gspA.entitlement.DirectEntitlementParser;
import com.ixvafen.gspA.entitlement.DirectEntitlementService;
import com.ixvafen.gspA.entitlement.EntitlementService;
import com.ixvafen.gspA.entitlement.EntitlementXmlParser;
import com.ixvafen.gspA.foliomodel.parser.FolioXmlReader;
import com.ixvafen.gspA.folioview.FolioActivity;
import com.ixvafen.gspA.folioview.cache.ArticleCacheUtilities;
import com.ixvafen.gspA.folioview.controller.ArticleContentViewController;
import com.ixvafen.gspA.folioview.controller.ArticleViewController;
import com.ixvafen.gspA.folioview.controller.FolioViewController;
import com.ixvafen.gspA.folioview.controller.FolioViewUtils;
import com.ixvafen.gspA.folioview.controller.NavigationController;
import com.ixvafen.gspA.folioview.controller.ViewControllerFactory;
import com.ixvafen.gspA.folioview.model.ContentViewModel;
import com.ixvafen.gspA.folioview.model.FolioViewModel;
import com.ixvafen.gspA.folioview.model.VideoOverlayViewModel;
import com.ixvafen.gspA.folioview.toc.TocListAdapter;
import com.ixvafen.gspA.folioview.toc.TocListItemView;
import com.ixvafen.gspA.folioview.toc.TocListView;
import com.ixvafen.gspA.folioview.view.ArticleInfoView;
import com.ixvafen.gspA.folioview.view.ScrollView2D;
import com.ixvafen.gspA.image.BitmapFactory;
import com.ixvafen.gspA.image.BitmapPool;
import com.ixvafen.gspA.instantviewing.InstantDownloadUtils;
import com.ixvafen.gspA.instantviewing.InstantViewingUtils;
import com.ixvafen.gspA.jsapi.AnalyticsApi;
import com.ixvafen.gspA.jsapi.ConfigurationApi;
import com.ixvafen.gspA.jsapi.DeviceApi;
import com.ixvafen.gspA.jsapi.DialogApi;
import com.ixvafen.gspA.jsapi.FolioDataApi;
import com.ixvafen.gspA.jsapi.JsApiMediator;
import com.ixvafen.gspA.jsapi.LibraryApi;
import com.ixvafen.gspA.jsapi.LibraryApiMediator;
import com.ixvafen.gspA.jsapi.ReadingApi;
import com.ixvafen.gspA.jsapi.ReadingApiMediator;
import com.ixvafen.gspA.jsapi.SettingsApi;
import com.ixvafen.gspA.jsapi.TransactionApi;
import com.ixvafen.gspA.library.CoverGridView;
import com.ixvafen.gspA.library.CoverView;
import com.ixvafen.gspA.library.EntitlementBannerView;
import com.ixvafen.gspA.library.FolioOpenController;
import com.ixvafen.gspA.library.HtmlLibraryView;
import com.ixvafen.gspA.library.PreviewCachingStrategyFactory;
import com.ixvafen.gspA.library.model.LibraryModel;
import com.ixvafen.gspA.library.model.LibraryViewModel;
import com.ixvafen.gspA.library.operation.ArticleParse;
import com.ixvafen.gspA.library.operation.BaseFolioDownload;
import com.ixvafen.gspA.library.operation.BaseSectionDownload;
import com.ixvafen.gspA.library.operation.DownloadManager;
import com.ixvafen.gspA.library.operation.FolioArchive;
import com.ixvafen.gspA.library.operation.FolioDownload;
import com.ixvafen.gspA.library.operation.FolioParse;
import com.ixvafen.gspA.library.operation.FolioPurchase;
import com.ixvafen.gspA.library.operation.FolioUpdate;
import com.ixvafen.gspA.library.operation.GetFolioInfo;
import com.ixvafen.gspA.library.operation.LibraryUpdate;
import com.ixvafen.gspA.library.operation.LoadPreview;
import com.ixvafen.gspA.library.operation.OperationFactory;
import com.ixvafen.gspA.library.operation.OperationManager;
import com.ixvafen.gspA.library.operation.PartDownload;
import com.ixvafen.gspA.library.operation.PersistenceUtils;
import com.ixvafen.gspA.library.operation.RegisterReceipt;
import com.ixvafen.gspA.library.operation.SectionDownload;
import com.ixvafen.gspA.library.operation.SectionUpdate;
import com.ixvafen.gspA.library.operation.SignIn;
import com.ixvafen.gspA.library.operation.SignOut;
import com.ixvafen.gspA.library.operation.StackDownloadManager;
import com.ixvafen.gspA.library.operation.Subscribe;
import com.ixvafen.gspA.library.operation.ViewFolio;
import com.ixvafen.gspA.library.preview.FolioPreviewProvider;
import com.ixvafen.gspA.library.preview.FolioPreviewProviderDependencyFactory;
import com.ixvafen.gspA.library.settings.SettingsActivity;
import com.ixvafen.gspA.library.settings.SettingsFragment;
import com.ixvafen.gspA.logging.LoggingService;
import com.ixvafen.gspA.model.Article;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.model.FolioFactory;
import com.ixvafen.gspA.model.OtherFolioPart;
import com.ixvafen.gspA.model.Section;
import com.ixvafen.gspA.model.Subscription;
import com.ixvafen.gspA.net.HttpUrlConnectionFactory;
import com.ixvafen.gspA.pdf.PdfManager;
import com.ixvafen.gspA.persistence.ApplicationOpenHelper;
import com.ixvafen.gspA.persistence.ModelObjectCache;
import com.ixvafen.gspA.persistence.PersistenceManager;
import com.ixvafen.gspA.persistence.UpgradeHelper;
import com.ixvafen.gspA.placeholder.SdcardBrowserActivity;
import com.ixvafen.gspA.purchasing.PurchasingServiceFactory;
import com.ixvafen.gspA.signal.SignalFactory;
import com.ixvafen.gspA.signal.collection.SignalingArrayList;
import com.ixvafen.gspA.signal.collection.SignalingHashMap;
import com.ixvafen.gspA.utils.ActivityLifecycleService;
import com.ixvafen.gspA.utils.AlertUtils;
import com.ixvafen.gspA.utils.BitmapUtils;
import com.ixvafen.gspA.utils.ConnectivityBroadcastReceiver;
import com.ixvafen.gspA.utils.DeviceUtils;
import com.ixvafen.gspA.utils.ExternalIntentHandler;
import com.ixvafen.gspA.utils.FileUtils;
import com.ixvafen.gspA.utils.FolioDescriptorUtils;
import com.ixvafen.gspA.utils.HttpUtils;
import com.ixvafen.gspA.utils.JsonUtils;
import com.ixvafen.gspA.utils.MediaUtils;
import com.ixvafen.gspA.utils.NetworkUtils;
import com.ixvafen.gspA.utils.NotificationHelper;
import com.ixvafen.gspA.utils.PreferencesService;
import com.ixvafen.gspA.utils.RenditionUtils;
import com.ixvafen.gspA.utils.SharedPreferencesFactory;
import com.ixvafen.gspA.utils.concurrent.BackgroundExecutor;
import com.ixvafen.gspA.utils.concurrent.ThreadUtils;
import com.ixvafen.gspA.utils.factories.ScrollerFactory;
import com.ixvafen.gspA.utils.factories.StreamFactory;
import com.ixvafen.gspA.utils.factories.ViewFactory;
import com.ixvafen.gspA.web.WebViewUtils;
import com.ixvafen.gspA.webview.DpsAbstractWebView;
import com.ixvafen.gspA.webview.DpsWebViewClient;
import com.ixvafen.gspA.webview.DpsWebViewGestureListener;
import com.ixvafen.gspA.webview.DpsWebViewJavascriptInterface;
import com.ixvafen.gspA.webview.InAppBrowserFragment;
import com.ixvafen.gspA.webview.JavascriptEventToViewerGesture;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import dagger.ObjectGraph;
import dagger.Provides;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Singleton;

/**
 * Because includes is empty, every dependency must be provided here or be buildable by the graph
 * itself. library = true stops unused provider methods from being reported. Classes missing from
 * injects cannot be passed to the graph's inject(). The staticInjections classes only get their
 * static fields set when injectStatics() is called.
 */
@dagger.Module(staticInjections = { BitmapFactory.class, FolioViewUtils.class, BaseFolioDownload.class, BaseSectionDownload.class, FolioArchive.class, Article.class, Folio.class, OtherFolioPart.class, Section.class, SignalingHashMap.class, SignalingArrayList.class, Subscription.class, ARApp.class }, injects = { ActivityLifecycleService.class, AlertUtils.class, AnalyticsAppStartCloseMonitor.class, AnalyticsApi.class, AnalyticsFolioController.class, AnalyticsOverlayTrackingMonitor.class, ApplicationOpenHelper.class, Article.class, ArticleCacheUtilities.class, ArticleContentViewController.class, ArticleInfoView.class, ArticleParse.class, ArticleViewController.class, AssetView.class, AuthenticationFragment.class, AuthenticationHandler.class, AuthenticationHandlerFactory.class, AuthProgressDialogFactory.class, BackgroundAudioService.class, BackgroundExecutor.class, BitmapFactory.class, BitmapPool.class, BitmapUtils.class, ButtonOverlayView.class, SettingsService.class, ConnectivityBroadcastReceiver.class, ContentFactory.class, ContentLifecycleDelegateFactory.class, ContentViewModel.class, CoverGridView.class, CoverView.class, CrossfadeOverlayView.class, CrossfadeView.class, CustomVideoControls.class, CustomVideoView.class, DeviceApi.class, ConfigurationApi.class, DeviceUtils.class, DialogApi.class, DirectEntitlementParser.class, DirectEntitlementService.class, DistributionService.class, DpsAbstractWebView.class, DpsWebViewClient.class, DpsWebViewGestureListener.class, DpsWebViewJavascriptInterface.class, EntitlementBannerView.class, EntitlementService.class, EntitlementXmlParser.class, ExternalIntentHandler.class, FileUtils.class, Folio.class, FolioActivity.class, FolioArchive.class, FolioDescriptorUtils.class, FolioFactory.class, FolioDataApi.class, FolioDownload.class, FolioOpenController.class, FolioParse.class, FolioPreviewProvider.class, FolioPreviewProviderDependencyFactory.class, FolioPurchase.class, FolioUpdate.class, FolioViewController.class, FolioViewModel.class, FolioViewUtils.class, FolioXmlReader.class, GetFolioInfo.class, FullscreenVideoActivity.class, HtmlLibraryFragment.class, HtmlLibraryView.class, HtmlAssetView.class, HttpUrlConnectionFactory.class, HttpUtils.class, ImageOverlayView.class, ImagePanOverlayView.class, ImageSequenceOverlayView.class, JavascriptEventToViewerGesture.class, JsApiMediator.class, JsonUtils.class, LibraryActivity.class, LibraryApi.class, LibraryApiMediator.class, LibraryModel.class, LibraryUpdate.class, LibraryViewModel.class, LoadPreview.class, LoggingService.class, MediaPlaybackManager.class, MediaUtils.class, MemoryManager.class, ModelObjectCache.class, MultiStateOverlayView.class, NativeLibraryFragment.class, NavigationController.class, NetworkUtils.class, NotificationHelper.class, OmnitureTracker.class, OperationFactory.class, OperationManager.class, OtherFolioPart.class, OverlayActionTasks.OpenLinkActionTask.class, OverlayActionTasks.ParallelActionTask.class, OverlayBindingActionService.class, OverlayStartTracker.class, OverlayTracker.class, PartDownload.class, PdfManager.class, PersistenceManager.class, PersistenceUtils.class, PreviewCachingStrategyFactory.class, PreferencesService.class, PurchasingServiceFactory.class, ReadingApi.class, ReadingApiMediator.class, RegisterReceipt.class, RendererFactory.class, RenditionUtils.class, ScrollableFrameOverlayView.class, ScrollerFactory.class, ScrollView2D.class, SdcardBrowserActivity.class, ViewerSdkService.SdkBinder.class, Section.class, SectionDownload.class, SectionUpdate.class, SettingsActivity.class, SettingsApi.class, SettingsFragment.class, SharedPreferencesFactory.class, SignalFactory.class, SignIn.class, SignOut.class, InAppBrowserFragment.class, InstantDownloadUtils.class, InstantViewingUtils.class, SlideshowAnimator.class, StackDownloadManager.class, StreamFactory.class, Subscription.class, Subscribe.class, TransactionApi.class, ThreadUtils.class, TocListAdapter.class, TocListView.class, TocListItemView.class, TrackerService.class, TrackerServiceUtils.class, UpgradeHelper.class, VideoOverlayTracker.class, VideoOverlayView.class, VideoOverlayViewModel.class, ViewControllerFactory.class, ViewerSdkService.class, ViewFactory.class, ViewFolio.class, WebOverlayView.class, WebViewActivity.class, WebViewUtils.class }, includes = {}, library = true)
public class ApplicationModule {

    // The application instance that backs the Application, MainApplication and Context bindings,
    // and the source of the graph and the resources. Only the one-argument constructor sets it.
    private MainApplication _app;

    // Keeps the application so the providers below can return it or call into it.
    public ApplicationModule(MainApplication app)
    {
        _app = app;
    }

    // Leaves _app null. The adapter's newModule() calls this constructor.
    public ApplicationModule()
    {
    }

    // Returns the same object as provideMainApplication and provideContext, exposed under the
    // plain Application type.
    @Provides Application provideApplication()
    {
        return _app;
    }

    // Exposes the concrete application type for classes that need its own methods, such as
    // getApplicationGraph.
    @Provides MainApplication provideMainApplication()
    {
        return _app;
    }

    // Context requests receive the application itself, so injected contexts live as long as the
    // process rather than one activity.
    @Provides Context provideContext()
    {
        return _app;
    }

    // Not a singleton, so each request reads the application's current graph.
    @Provides ObjectGraph provideGraph()
    {
        return _app.getApplicationGraph();
    }

    // Fetched again on each request because this provider is not a singleton.
    @Provides Resources provideResources()
    {
        return _app.getResources();
    }

    // @Singleton makes the graph call this once. Its Context argument comes from provideContext,
    // so the helper is created against the application.
    @Provides
    @Singleton
    ApplicationOpenHelper providesApplicationOpenHelper( Context context ) {
        // Must run before getHelper so that OrmLite knows which helper class to instantiate.
        OpenHelperManager.setOpenHelperClass( ApplicationOpenHelper.class );
        // OrmLite's OpenHelperManager keeps one shared helper and counts each getHelper call. As a
        // singleton, this provider takes exactly one such reference per graph.
        ApplicationOpenHelper openHelper = OpenHelperManager.getHelper( context, ApplicationOpenHelper.class );
        // OrmLite, not the graph, constructs the helper, so its @Inject fields have to be filled
        // here. This works because ApplicationOpenHelper is listed in injects.
        _app.getApplicationGraph().inject( openHelper );
        return openHelper;
    }

    @Provides @Singleton DownloadManager provideDownloadManager()
    {
        // Every requester of DownloadManager shares this one stack-based manager, built with the
        // application.
        return new StackDownloadManager( _app );
    }

    @Provides @Singleton AnimatorSetFactory provideAnimatorSetFactory()
    {
        return new AnimatorSetFactory();
    }

    @Provides @Singleton
    ConnectivityManager provideConnectivityManager() {
        // Reads the static application context instead of _app, so this provider works however the
        // module was constructed.
        Context appContext = MainApplication.getAppContext();
        // getSystemService returns Object, hence the cast to ConnectivityManager.
        return (ConnectivityManager)appContext
                .getSystemService( Context.CONNECTIVITY_SERVICE );
    }

    // The choice is made once: because the provider is @Singleton, a later change to the setting
    // does not swap which provider is injected.
    @Provides @Singleton AuthenticationProvider provideAuthenticationProvider( SettingsService settingsService )
    {
        // Both candidates are fetched from the application graph, so their own dependencies and
        // injected fields come from there. The result is DistributionService when the setting is
        // on and EntitlementService otherwise.
        return settingsService.isAdobeContentViewer()
                ? _app.getApplicationGraph().get( DistributionService.class )
                : _app.getApplicationGraph().get( EntitlementService.class );
    }

    @Provides @Singleton ImageLoader provideImageLoader()
    {
        // Uses the static application context, so the cache directory below belongs to the
        // application.
        Context context = MainApplication.getAppContext();

        // Images are cached on disk but not in memory by default, so decoded bitmaps are not kept
        // by the loader's memory cache.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc( true ).cacheInMemory( false ).build();

        // The priority is Thread.NORM_PRIORITY - 2 = 5 - 2 = 3, below normal, so loading threads
        // yield to other work. The cache has no size limit and lives in the app's cache directory.
        // LIFO processing loads the most recently requested image first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder( context )
                .threadPriority( Thread.NORM_PRIORITY - 2 )
                .defaultDisplayImageOptions( options )
                .discCache( new UnlimitedDiscCache( StorageUtils.getIndividualCacheDirectory( context ), new Md5FileNameGenerator()
                {
                    // Cache file names ignore the query part of the image URI
                    @Override public String generate(String imageUri)
                    {
                        // For "covers/a.png?v=7", index is 12, and the name is hashed from
                        // "covers/a.png". Every query variant of one image therefore shares one
                        // cache file. Without a '?', index is -1 and the whole URI is hashed.
                        int index = imageUri.indexOf( "?" );
                        String subImageUri = index >= 0 ? imageUri.substring( 0, index ) : imageUri;
                        // MD5 of the trimmed URI gives a fixed-length file name whatever the path
                        // contains.
                        return super.generate( subImageUri );
                    }
                } ) )
                .tasksProcessingOrder( QueueProcessingType.LIFO )
                .build();
        // Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init( config );

        // Returns the process-wide loader just initialised with this config, so code calling
        // ImageLoader.getInstance() directly shares the same setup.
        return ImageLoader.getInstance();
    }

    @Provides @Singleton ScheduledExecutorService provideScheduledExecutor()
    {
        // The pool has six core threads. A scheduled pool keeps its size fixed, so at most six
        // scheduled tasks run at once and the rest wait. ThreadUtils' factory builds the threads
        // with the "ScheduledExecutor" label.
        return Executors.newScheduledThreadPool(6, ThreadUtils.getNamedThreadFactory( "ScheduledExecutor" ));
    }
}

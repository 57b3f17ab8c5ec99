/*
 * Creates FolioActivity objects and fills their injected fields from the dependency graph. attach
 * asks the Linker for one binding per injected field, plus a members-only binding for DpsActivity.
 * getDependencies reports all of them as member-injection dependencies. injectMembers copies each
 * binding's value into the same-named field and then lets the supertype binding fill the inherited
 * fields. attach must run before get or injectMembers, because every binding field stays null
 * until then.
 */
package com.ixvafen.gspA.folioview;

import com.ixvafen.gspA.content.ContentFactory;
import com.ixvafen.gspA.content.MediaPlaybackManager;
import com.ixvafen.gspA.content.RendererFactory;
import com.ixvafen.gspA.foliomodel.parser.FolioXmlReader;
import com.ixvafen.gspA.folioview.controller.NavigationController;
import com.ixvafen.gspA.folioview.controller.ViewControllerFactory;
import com.ixvafen.gspA.folioview.gesture.FolioViewGestureDetector;
import com.ixvafen.gspA.folioview.gesture.FolioViewGestureListener;
import com.ixvafen.gspA.folioview.model.FolioViewModel;
import com.ixvafen.gspA.image.BitmapFactory;
import com.ixvafen.gspA.image.BitmapPool;
import com.ixvafen.gspA.library.model.LibraryModel;
import com.ixvafen.gspA.library.operation.OperationFactory;
import com.ixvafen.gspA.pdf.PdfManager;
import com.ixvafen.gspA.persistence.PersistenceManager;
import com.ixvafen.gspA.utils.DeviceUtils;
import com.ixvafen.gspA.utils.DpsActivity;
import com.ixvafen.gspA.utils.concurrent.BackgroundExecutor;
import com.ixvafen.gspA.utils.concurrent.ThreadUtils;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<FolioActivity>} implementation which satisfies
 * dependencies of instances of FolioActivity, and is capable of injecting
 * those dependencies into such instances.
 * 
 * @see FolioActivity
 */
public final class FolioActivity$$InjectAdapter extends Binding<FolioActivity> implements MembersInjector<FolioActivity>, Provider<FolioActivity> {
  /**
   * Each binding field serves the FolioActivity field of the same name, and all of them are set
   * together in attach.
   */
  private Binding<DeviceUtils> _deviceUtils;
  private Binding<NavigationController> _navigationController;
  private Binding<ContentFactory> _contentFactory;
  private Binding<FolioXmlReader> _folioXmlReader;
  private Binding<ViewControllerFactory> _controllerFactory;
  private Binding<LibraryModel> _libraryModel;
  private Binding<OperationFactory> _operationFactory;
  private Binding<BackgroundExecutor> _executor;
  private Binding<FolioViewModel> _viewModel;
  private Binding<RendererFactory> _rendererFactory;
  private Binding<BitmapFactory> _bitmapFactory;
  private Binding<BitmapPool> _bitmapPool;
  private Binding<PdfManager> _pdfManager;
  private Binding<MediaPlaybackManager> _mediaPlaybackManager;
  private Binding<PersistenceManager> _persistenceManager;
  private Binding<ThreadUtils> _threadUtils;
  private Binding<FolioViewGestureDetector> _gestureDetector;
  private Binding<FolioViewGestureListener> _gestureListener;
  /**
   * This binding is looked up by its "members/" key, so it injects fields into an existing object
   * rather than providing a new one.
   */
  private Binding<DpsActivity> supertype;

  public FolioActivity$$InjectAdapter() {
    // The provide key is the plain class name and the members key adds the "members/" prefix. The
    // false flag marks the binding as not a singleton, so each get() builds a fresh activity.
    super("com.ixvafen.gspA.folioview.FolioActivity", "members/com.ixvafen.gspA.folioview.FolioActivity", false, FolioActivity.class);
  }

  /**
   * Used internally to link bindings/provides together.
   */
  @Override 
  public void attach(Linker linker) {
    // Each lookup uses the fully qualified type name as its key and records FolioActivity as the
    // class that required it.
    _deviceUtils = (Binding<DeviceUtils>) linker.requestBinding("com.ixvafen.gspA.utils.DeviceUtils", FolioActivity.class);
    _navigationController = (Binding<NavigationController>) linker.requestBinding("com.ixvafen.gspA.folioview.controller.NavigationController", FolioActivity.class);
    _contentFactory = (Binding<ContentFactory>) linker.requestBinding("com.ixvafen.gspA.content.ContentFactory", FolioActivity.class);
    _folioXmlReader = (Binding<FolioXmlReader>) linker.requestBinding("com.ixvafen.gspA.foliomodel.parser.FolioXmlReader", FolioActivity.class);
    _controllerFactory = (Binding<ViewControllerFactory>) linker.requestBinding("com.ixvafen.gspA.folioview.controller.ViewControllerFactory", FolioActivity.class);
    _libraryModel = (Binding<LibraryModel>) linker.requestBinding("com.ixvafen.gspA.library.model.LibraryModel", FolioActivity.class);
    _operationFactory = (Binding<OperationFactory>) linker.requestBinding("com.ixvafen.gspA.library.operation.OperationFactory", FolioActivity.class);
    _executor = (Binding<BackgroundExecutor>) linker.requestBinding("com.ixvafen.gspA.utils.concurrent.BackgroundExecutor", FolioActivity.class);
    _viewModel = (Binding<FolioViewModel>) linker.requestBinding("com.ixvafen.gspA.folioview.model.FolioViewModel", FolioActivity.class);
    _rendererFactory = (Binding<RendererFactory>) linker.requestBinding("com.ixvafen.gspA.content.RendererFactory", FolioActivity.class);
    _bitmapFactory = (Binding<BitmapFactory>) linker.requestBinding("com.ixvafen.gspA.image.BitmapFactory", FolioActivity.class);
    _bitmapPool = (Binding<BitmapPool>) linker.requestBinding("com.ixvafen.gspA.image.BitmapPool", FolioActivity.class);
    _pdfManager = (Binding<PdfManager>) linker.requestBinding("com.ixvafen.gspA.pdf.PdfManager", FolioActivity.class);
    _mediaPlaybackManager = (Binding<MediaPlaybackManager>) linker.requestBinding("com.ixvafen.gspA.content.MediaPlaybackManager", FolioActivity.class);
    _persistenceManager = (Binding<PersistenceManager>) linker.requestBinding("com.ixvafen.gspA.persistence.PersistenceManager", FolioActivity.class);
    _threadUtils = (Binding<ThreadUtils>) linker.requestBinding("com.ixvafen.gspA.utils.concurrent.ThreadUtils", FolioActivity.class);
    _gestureDetector = (Binding<FolioViewGestureDetector>) linker.requestBinding("com.ixvafen.gspA.folioview.gesture.FolioViewGestureDetector", FolioActivity.class);
    _gestureListener = (Binding<FolioViewGestureListener>) linker.requestBinding("com.ixvafen.gspA.folioview.gesture.FolioViewGestureListener", FolioActivity.class);
    // The supertype uses its members key, unlike the plain keys above, so it can inject into the
    // object this adapter already holds.
    supertype = (Binding<DpsActivity>) linker.requestBinding("members/com.ixvafen.gspA.utils.DpsActivity", FolioActivity.class, false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the member-injection set and none into getBindings. get() builds the
    // object with a no-argument constructor, so construction needs nothing from the graph.
    injectMembersBindings.add(_deviceUtils);
    injectMembersBindings.add(_navigationController);
    injectMembersBindings.add(_contentFactory);
    injectMembersBindings.add(_folioXmlReader);
    injectMembersBindings.add(_controllerFactory);
    injectMembersBindings.add(_libraryModel);
    injectMembersBindings.add(_operationFactory);
    injectMembersBindings.add(_executor);
    injectMembersBindings.add(_viewModel);
    injectMembersBindings.add(_rendererFactory);
    injectMembersBindings.add(_bitmapFactory);
    injectMembersBindings.add(_bitmapPool);
    injectMembersBindings.add(_pdfManager);
    injectMembersBindings.add(_mediaPlaybackManager);
    injectMembersBindings.add(_persistenceManager);
    injectMembersBindings.add(_threadUtils);
    injectMembersBindings.add(_gestureDetector);
    injectMembersBindings.add(_gestureListener);
    // Listing the supertype binding lets graph checks such as cycle detection also cover what
    // DpsActivity depends on.
    injectMembersBindings.add(supertype);
  }

  /**
   * get() builds an instance with the no-argument constructor and then fills it through
   * injectMembers before returning it.
   */
  @Override
  public FolioActivity get() {
    FolioActivity result = new FolioActivity();
    injectMembers(result);
    return result;
  }

  /**
   * The adapter assigns fields directly, so every target field in FolioActivity must be reachable
   * from this package. Here they are declared package-private.
   */
  @Override
  public void injectMembers(FolioActivity object) {
    // Each get() returns whatever the binding's own scope provides, which may be a shared instance
    // or a new one per call.
    object._deviceUtils = _deviceUtils.get();
    object._navigationController = _navigationController.get();
    object._contentFactory = _contentFactory.get();
    object._folioXmlReader = _folioXmlReader.get();
    object._controllerFactory = _controllerFactory.get();
    object._libraryModel = _libraryModel.get();
    object._operationFactory = _operationFactory.get();
    object._executor = _executor.get();
    object._viewModel = _viewModel.get();
    object._rendererFactory = _rendererFactory.get();
    object._bitmapFactory = _bitmapFactory.get();
    object._bitmapPool = _bitmapPool.get();
    object._pdfManager = _pdfManager.get();
    object._mediaPlaybackManager = _mediaPlaybackManager.get();
    object._persistenceManager = _persistenceManager.get();
    object._threadUtils = _threadUtils.get();
    object._gestureDetector = _gestureDetector.get();
    object._gestureListener = _gestureListener.get();
    // The subclass fields are filled first, and the inherited DpsActivity fields are filled last
    // by delegating the same object to the supertype binding.
    supertype.injectMembers(object);
  }

}

package com.ixvafen.gspA.folioview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.ixvafen.gspA.MainApplication;
import com.ixvafen.gspA.R;
import com.ixvafen.gspA.content.ContentFactory;
import com.ixvafen.gspA.content.MediaPlaybackManager;
import com.ixvafen.gspA.content.RendererFactory;
import com.ixvafen.gspA.debug.log.DpsLog;
import com.ixvafen.gspA.debug.log.DpsLogCategory;
import com.ixvafen.gspA.foliomodel.SupportedOrientations;
import com.ixvafen.gspA.foliomodel.parser.FolioReaderException;
import com.ixvafen.gspA.foliomodel.parser.FolioXmlReader;
import com.ixvafen.gspA.folioview.controller.FolioViewController;
import com.ixvafen.gspA.folioview.controller.HudViewController;
import com.ixvafen.gspA.folioview.controller.NavigationController;
import com.ixvafen.gspA.folioview.controller.ViewControllerFactory;
import com.ixvafen.gspA.folioview.gesture.FolioViewGestureDetector;
import com.ixvafen.gspA.folioview.gesture.FolioViewGestureListener;
import com.ixvafen.gspA.folioview.model.FolioViewModel;
import com.ixvafen.gspA.folioview.view.FolioDrawerLayout;
import com.ixvafen.gspA.image.BitmapFactory;
import com.ixvafen.gspA.image.BitmapPool;
import com.ixvafen.gspA.library.model.LibraryModel;
import com.ixvafen.gspA.library.operation.FolioParse;
import com.ixvafen.gspA.library.operation.Operation;
import com.ixvafen.gspA.library.operation.OperationFactory;
import com.ixvafen.gspA.model.ContentImpl;
import com.ixvafen.gspA.model.Folio;
import com.ixvafen.gspA.model.FolioPart;
import com.ixvafen.gspA.model.Orientation;
import com.ixvafen.gspA.model.ScrollPosition;
import com.ixvafen.gspA.pdf.PdfManager;
import com.ixvafen.gspA.persistence.PersistenceManager;
import com.ixvafen.gspA.signal.Signal;
import com.ixvafen.gspA.utils.DeviceUtils;
import com.ixvafen.gspA.utils.DpsActivity;
import com.ixvafen.gspA.utils.ModificationKey;
import com.ixvafen.gspA.utils.concurrent.BackgroundExecutor;
import com.ixvafen.gspA.utils.concurrent.ThreadUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.sql.SQLException;

import javax.inject.Inject;

/**
 * The Activity that wraps a FolioView. This activity is a facade in-front of the FolioController.
 * 
 */
public class FolioActivity extends DpsActivity
{

    /*-
     * **************************************************************************************************
     * Private Fields
     * **************************************************************************************************
     */
    @Inject
    DeviceUtils _deviceUtils;
    @Inject
    NavigationController _navigationController;
    @Inject
    ContentFactory _contentFactory;
    @Inject
    FolioXmlReader _folioXmlReader;
    @Inject
    ViewControllerFactory _controllerFactory;
    @Inject
    LibraryModel _libraryModel;
    @Inject
    OperationFactory _operationFactory;
    @Inject
    BackgroundExecutor _executor;
    @Inject
    FolioViewModel _viewModel;
    @Inject
    RendererFactory _rendererFactory;
    @Inject
    BitmapFactory _bitmapFactory;
    @Inject
    BitmapPool _bitmapPool;
    @Inject
    PdfManager _pdfManager;
    @Inject
    MediaPlaybackManager _mediaPlaybackManager;
    @Inject
    PersistenceManager _persistenceManager;
    @Inject
    ThreadUtils _threadUtils;
    @Inject
    FolioViewGestureDetector _gestureDetector;
    @Inject
    FolioViewGestureListener _gestureListener;

    private HudViewController _hudController;
    private FolioViewController _folioViewController;
    private final Object _folioParseOperationLock = new Object();
    private FolioParse _folioParseOperation;

    // FolioParse complete signal handler
    private final Signal.Handler<Operation<FolioParse.Progress>> _folioParseHandler = //
            new Signal.Handler<Operation<FolioParse.Progress>>() {
                @Override
                public void onDispatch(Operation<FolioParse.Progress> signal) {
                    // Clear the instance of FolioParse.
                    String folioId = null;
                    // This can run off the UI thread, concurrently with onCreate or onDestroy,
                    // which also touch the field under the same lock. The id is read before
                    // clearing so the log below can name the folio.
                    synchronized (_folioParseOperationLock) {
                        if (_folioParseOperation != null) {
                            folioId = _folioParseOperation.getFolioId();
                        }
                        _folioParseOperation = null;
                    }

                    DpsLog.d(DpsLogCategory.FOLIO_VIEW,
                            "Lazy parse of %s completed!",
                            folioId == null ? "<unknown>" : folioId);

                    // See if an error occurred.
                    Throwable workException = signal.getThrowable();
                    if (workException != null) {
                        // A failed parse ends the reading session. The toast and finish are posted
                        // to the UI thread.
                        postParseError(workException);
                    }
                }
            };

    private MenuItem _backButton = null;
    private boolean _activityNeedsRotation = false;
    private FolioDrawerLayout _contentView = null;

    // Listens for events from the NavigationController and posts them as necessary on the UI thread
    private final Signal.Handler<Void> _backStackSavedHandler = new Signal.Handler<Void>() {
        @Override
        public void onDispatch(Void signal) {
            // The NavigationController may dispatch from any thread, while MenuItem changes must
            // happen on the UI thread. _backButton stays null until the options menu is created,
            // hence the check.
            _threadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (_backButton != null && !_backButton.isVisible()) {
                        _backButton.setVisible(true);
                    }
                }
            });
        }
    };

    private final Signal.Handler<Void> _navigatedBackHandler = new Signal.Handler<Void>() {
        @Override
        public void onDispatch(Void signal) {
            _threadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The back item is hidden only once no earlier reading position remains; like
                    // the sibling handler, it waits for the options menu. After a back navigation
                    // the HUD timer is restarted.
                    if (_backButton != null && !_navigationController.canGoToPreviousReadingPosition()) {
                        _backButton.setVisible(false);
                    }
                    _hudController.startHudTimer();
                }
            });
        }
    };

    /*-
     * **************************************************************************************************
     * Public Methods
     * **************************************************************************************************
     */
    public FolioActivity() {
        // Injection happens in the constructor, so every @Inject field is set before onCreate and
        // the other lifecycle callbacks run.
        MainApplication.getApplication().getApplicationGraph().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Grab the folio from the intent.
        Folio folio = getFolioFromExtras(getIntent().getExtras());
        // Without a folio, or with one not marked viewable, the activity finishes before any
        // controller, handler or parse operation is created, so no later setup step may assume
        // those exist.
        if (folio == null || folio.isViewable() == false) {
            DpsLog.e(DpsLogCategory.FOLIO_VIEW,
                    "Failed to load a folio from the Activity extras");
            finish();
            return;
        }

        // Pass the current folio to the FolioViewModel
        _viewModel.setCurrentFolio(folio);

        // Create a hud controller
        _hudController = _controllerFactory.createHudViewController(this, folio);
        _hudController.hideHud();

        // Get the requested orientation from the FolioViewModel
        SupportedOrientations folioOrientation = _viewModel.getOrientationToRequest();

        // Check to see if an orientation could be determined from the folio
        if (folioOrientation == SupportedOrientations.NONE) {
            DpsLog.toast(DpsLogCategory.FOLIO_VIEW,
                    getString(R.string.toast_display_reading_item_error));
            finish();
            return;
        }

        // Get the device orientation
        final Orientation deviceOrientation = _deviceUtils.getCurrentOrientation();

        // Set a flag indicating if the orientation needs to be set.
        if (folioOrientation == SupportedOrientations.PORTRAIT_ONLY) {
            // Only the fixed-orientation cases set this flag. For any other non-NONE value it
            // stays false and setup continues at once.
            _activityNeedsRotation = deviceOrientation == Orientation.LANDSCAPE;
        } else if (folioOrientation == SupportedOrientations.LANDSCAPE_ONLY) {
            _activityNeedsRotation = deviceOrientation == Orientation.PORTRAIT;
        }

        // Set the requested orientation for the folio
        _deviceUtils.setRequestedOrientation(this, folioOrientation, true);

        // Rotate the Activity only when required. If rotation is needed, the rest of the setup
        // work will be performed upon the second call to onCreate.
        if (_activityNeedsRotation == false) {
            // Let the hardware volume keys control the music stream for this activity
            setVolumeControlStream(AudioManager.STREAM_MUSIC);

            // Tell the NavigationController about the current folio.
            _navigationController.setCurrentFolio(folio);
            _navigationController.getNewPositionSavedSignal().add(_backStackSavedHandler);
            _navigationController.getNavigatedBackSignal().add(_navigatedBackHandler);

            // Create a controller for the folio
            _folioViewController = _controllerFactory.createFolioController(folio, this);
            // Get the primary view for the FolioController
            _contentView = (FolioDrawerLayout) _folioViewController.getView();
            // Set the content view onto the Activity
            this.setContentView(_contentView);

            // Tell the FolioViewModel the orientation to use to calculate layout values.
            _viewModel.setCurrentOrientation(deviceOrientation);

            // Set up the gesture listener so gestures can trigger events and toggle the hud.
            _gestureListener.setRoot(_contentView);
            _gestureListener.setUnhandledOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // The first confirmed single tap dismisses the soft keyboard and clears focus,
                    // so key events reach the activity again. It still toggles the HUD as well.
                    View focusedView = getCurrentFocus();
                    if (focusedView != null) {
                        // Hide the keyboard
                        final InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(focusedView
                                .getWindowToken(), 0);
                        // Free up the key events
                        focusedView.clearFocus();
                    }
                    // Toggle the hud visibility
                    if (_hudController != null) {
                        if (_hudController.hudIsVisible()) {
                            _hudController.hideHud();
                        }
                        else {
                            _hudController.showHud();
                        }
                        // Consumes the tap only when a HUD controller exists to toggle.
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return false;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return false;
                }
            });

            // Create the folio parse operation, and kick it off!
            String folioId = folio.getId();
            int focusedIndex = 0;
            // A folio opened at its beginning focuses article 0, or the last article for right
            // binding. For example, 12 articles give index 11, and an empty article list gives -1.
            // Any other saved position supplies its own focus index.
            if (folio.getScrollPosition().equals(ScrollPosition.BEGINNING)) {
                // hook the index at the end.
                if (folio.isRightBinding()) {
                    focusedIndex = folio.getArticles().size() - 1;
                }
            }
            else {
                focusedIndex = folio.getScrollPosition().getFocusIndex();
            }

            // Cancel and destroy any existing FolioParse operation
            synchronized (_folioParseOperationLock) {
                if (_folioParseOperation != null) {
                    _folioParseOperation.cancel();
                    _folioParseOperation = null;
                }

                // Create the new shiny FolioParse operation
                _folioParseOperation = _operationFactory.createFolioParse(folio, focusedIndex);
                // The handler is registered before start() so an early completion cannot be
                // missed. addOnce detaches it after the first dispatch.
                _folioParseOperation.getWorkDoneSignal().addOnce(_folioParseHandler);

                // Kick off the lazy folio parse. We get notified of completion via the
                // work done signal that was set up above.
                DpsLog.d(DpsLogCategory.FOLIO_VIEW, "Kicking off lazy parse of %s...", folioId);
                try {
                    _folioParseOperation.start(_executor);
                } catch (Operation.DoubleStartException e) {
                    DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The HUD always starts hidden on resume.
        _hudController.hideHud();

        // If the orientation changed since the last resume, then restart this activity.
        if (shouldRecreate()) {
            recreateActivity();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return _gestureDetector.onTouchEvent(event);
    }

    /**
     * Returns the folio named by the intent extras, or null. With "folioId", the folio comes from
     * the library model, and an unknown id gives null. Otherwise the folio is read from a manifest
     * under "folio_dir". An unreadable manifest yields null: FolioReaderException silently,
     * FileNotFoundException with a log entry.
     */
    private Folio getFolioFromExtras(Bundle extras) {
        // Declare a variable that we are returning so any issues along the way can immediately
        // return null.
        Folio folio = null;

        if (extras == null) {
            DpsLog.e(DpsLogCategory.FOLIO_CONTROLLER,
                    "Bundle extras are null. Arguments are required to start the folio activity");
            return null;
        }
        else {
            // Get the folio id from the arguments
            String folioId = extras.getString("folioId");

            if (folioId != null) {
                // Get the folio from the map of folios.
                folio = _libraryModel.getFolios().get(folioId);
            }
            else {
                // No folio id was passed, so the folio xml needs to be parsed.
                Uri rootUri = null;
                try {
                    Object folioBundleObj = extras.get("folio_dir");
                    if (folioBundleObj == null) {
                        DpsLog.e(DpsLogCategory.FOLIO_CONTROLLER, "Folio root directory was null");
                        return null;
                    }
                    String folioBundleScheme = null;
                    Object folioBundleSchemeObj =
                            extras.get("folio_scheme");
                    // A missing or non-String scheme falls back to "file".
                    if (folioBundleSchemeObj instanceof String) {
                        folioBundleScheme = (String) folioBundleSchemeObj;
                    }
                    else {
                        folioBundleScheme = "file";
                    }

                    // If "folio_manifest" is not a string, then just default to using
                    // "Folio.xml" instead.
                    Object value = extras.get("folio_manifest");
                    String manifestPath = null;
                    if (value instanceof String) {
                        manifestPath = (String) value;
                    }
                    else {
                        manifestPath = "Folio.xml";
                    }

                    if (folioBundleObj instanceof Uri) {
                        rootUri = (Uri) folioBundleObj;
                    }
                    else {
                        rootUri = Uri.parse(folioBundleScheme + "://" + folioBundleObj.toString());
                    }

                    Uri folioXmlUri = Uri.withAppendedPath(rootUri, manifestPath);

                    ContentResolver contentResolver = getApplicationContext().getContentResolver();
                    InputStream folioXml = contentResolver.openInputStream(folioXmlUri);
                    // May throw FolioReaderException
                    folio = _folioXmlReader.readTopLevelFolioXml(folioXml, rootUri);

                    // Mark the folio and its parts as installed and viewable
                    try {
                        // Use reflection to access the modification key field
                        Field modificationKeyField = ContentImpl.class
                                .getDeclaredField("modificationKey");
                        modificationKeyField.setAccessible(true);
                        ModificationKey folioModificationKey =
                                (ModificationKey) modificationKeyField.get(folio);
                        folio.setInstalled(folioModificationKey, true);
                        folio.setViewable(folioModificationKey, true);
                        // Parts are marked installed with the folio's key, one by one, as well as
                        // the folio itself.
                        for (String partId : folio.getPartsMap().keySet()) {
                            FolioPart folioPart = folio.getPartsMap().get(partId);
                            folioPart.setInstalled(folioModificationKey, true);
                        }
                    } catch (Exception e) {
                        DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
                        folio = null;
                    }
                } catch (FolioReaderException e) {
                    // Do nothing, folio will stay null
                } catch (FileNotFoundException e) {
                    DpsLog.e(DpsLogCategory.FOLIO_VIEW, e);
                }
            }
        }
        return folio;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Is this our window and are we hiding the Hud?
        if (hasFocus && !_hudController.hudIsVisible()) {
            // Go fullscreen
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Write any changes to the model to disk.
        final Folio folio = _viewModel.getCurrentFolio();
        if (folio != null) {
            // Execute a background task to ensure that the operation does not affect UI performance
            _executor.execute(new Runnable() {
                @Override
                public void run() {
                    DpsLog.d(DpsLogCategory.FOLIO_VIEWMODEL,
                            "Persisting folio model for folio view: id = %s", folio.getId());
                    try {
                        folio.persist();
                    } catch (SQLException e) {
                        DpsLog.e(DpsLogCategory.DATABASE, e);
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detach from the shared NavigationController so it no longer reaches this activity.
        _navigationController.getNewPositionSavedSignal().remove(_backStackSavedHandler);
        _navigationController.getNavigatedBackSignal().remove(_navigatedBackHandler);

        // Just in case there are any background operations that still reference this activity.
        if (this.isFinishing() || this.isChangingConfigurations()) {
            // Cancel and destroy any existing FolioParse operation
            synchronized (_folioParseOperationLock) {
                if (_folioParseOperation != null) {
                    _folioParseOperation.cancel();
                    _folioParseOperation = null;
                }
            }
            if (_folioViewController != null) {
                // Instruct the Controller to clean up its work
                _folioViewController.onDestroy();
                // Null out the now disconnected controller
                _folioViewController = null;
            }
            // Release renderer and bitmap resources
            _rendererFactory.releaseResources();
            _bitmapFactory.releaseResources(false);
            // We needed to save state for onPause/onResume cycles
            // However now that the Activity is destroyed we can
            // free all references so we do not leak memory
            _viewModel.setCurrentFolio(null);
            _viewModel.setCurrentOrientation(null);
        }
    }

    /*-
     * **************************************************************************************************
     * OptionsMenu apparatus
     * **************************************************************************************************
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // If the folio controller is valid then inflate the menu
        if (_folioViewController != null) {
            // Inflate the menu; this adds items to the action bar if it is present.
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_folio_view, menu);
            menu.removeItem(R.id.action_view_info);

            // Kept so the navigation handlers can toggle its visibility later.
            _backButton = menu.findItem(R.id.action_navigate_back);
            // Set the visibility of the menu item
            _backButton.setVisible(_navigationController.canGoToPreviousReadingPosition());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // Send the user to the library.
                this._navigationController.gotoLibrary();
                return true;

            case R.id.action_view_info:
                showAboutDialog();
                return true;

            case R.id.action_navigate_back:
                // Return to the last saved reading position
                _navigationController.goToLastSavedPosition();
                return true;

            case R.id.action_show_toc:
                this.toggleToc();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        DpsLog.d(DpsLogCategory.ACTIVITY,
                "%s@%s - onNewIntent()",
                this.getClass().getSimpleName(),
                Integer.toHexString(this.hashCode()));
        Bundle extras = intent.getExtras();
        Folio folio = getFolioFromExtras(extras);
        boolean isResetActivity = extras != null && extras.getBoolean("isResetActivity");
        // The folio comparison is by reference, so an intent naming the current folio object is
        // ignored unless "isResetActivity" is true. An intent that yields no folio also recreates
        // only when that flag is set.
        if ((folio != null && folio != this._viewModel.getCurrentFolio()) || isResetActivity) {
            // Set the new intent
            this.setIntent(intent);

            // Recreate the activity
            this.recreate();
        }
    }

    /**
     * May be called from a background thread, so the UI work is posted.
     */
    private void postParseError(final Throwable throwable) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DpsLog.toast(DpsLogCategory.FOLIO_VIEW,
                        getString(R.string.toast_display_reading_item_error));
                FolioActivity.this.finish();
            }
        });
    }

    /*- *********************************************************************
     * Orientation checking methods and callbacks
     ********************************************************************* */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        DpsLog.d(DpsLogCategory.ACTIVITY,
                "%s@%s - onConfigurationChanged()",
                this.getClass().getSimpleName(),
                Integer.toHexString(this.hashCode()));
        super.onConfigurationChanged(newConfig);

        if (shouldRecreate()) {
            recreateActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // If the hardware menu key is pressed then toggle the toc in the drawer
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            this.toggleToc();
            handled = true;
        }
        else {
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    private void toggleToc() {
        if (_contentView != null) {
            // The table of contents lives in the left drawer. Toggling it always hides the HUD.
            if (_contentView.isDrawerOpen(Gravity.LEFT)) {
                _contentView.closeDrawer(Gravity.LEFT);
            }
            else {
                _contentView.openDrawer(Gravity.LEFT);
            }
        }
        // Hide any open huds
        _hudController.hideHud();
    }

    private void showAboutDialog() {
        Folio currentFolio = _viewModel.getCurrentFolio();
        if (currentFolio != null) {
            String aboutText = "Folio ID: " + currentFolio.getLocalStorageId() + "\n";
            // Shows the local storage ids of the folio and of the article at the current focus
            // index.
            aboutText += "Article ID: " +
                    currentFolio.getArticles().get(currentFolio.getScrollPosition().getFocusIndex())
                            .getLocalStorageId();

            // The dialog is built on the application's current activity, and is skipped with an
            // error log when there is none.
            Activity currentActivity = MainApplication.getCurrentActivity();
            if (currentActivity != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                builder.setMessage(aboutText)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
            else {
                DpsLog.e(DpsLogCategory.ACTIVITY,
                        "Cannot show about dialog because the currentActivity is null");
            }
        }
    }

    /**
     * Just a helper method to ensure the displayed orientation matches the device orientation.
     * 
     * @return True if the displayed orientation for the reading item matches the device
     *         orientation.
     */
    private boolean isDisplayedFolioOrientationMatchDeviceOrientation() {
        Orientation displayedOrientation = _viewModel.getCurrentOrientation();
        // Compares the orientation the layout was computed for with the device orientation.
        return _deviceUtils.getCurrentOrientation() == displayedOrientation;
    }

    private boolean shouldRecreate() {
        PowerManager powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // Both conditions must hold: with the screen off, no orientation mismatch triggers a
        // recreate.
        return powerManager.isScreenOn() && !isDisplayedFolioOrientationMatchDeviceOrientation();
    }

    private void recreateActivity() {
        // Post the recreation to the UI thread instead of recreating right away.
        _threadUtils.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                recreate();
            }
        }, 1L, false);
    }

}

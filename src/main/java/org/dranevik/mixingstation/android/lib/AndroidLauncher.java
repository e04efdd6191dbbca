/*
 * Runs the engine inside an Android activity and ties it to a bindable background service, saved
 * instance state, runtime storage permission and a file-import flow. onCreate builds the engine
 * and its view. onEngineStarted wires the shared platform host, applies the orientation mode,
 * connects, and then imports any Uri that onActivityResult stored. connectService either binds the
 * service or restores the engine's activities directly. When it binds, onServiceConnected fires
 * the one-shot readyListener, whose serviceReady restores or restarts those activities.
 * bindRequested, paused and the service field are shared across the lifecycle callbacks: onPause
 * unbinds but keeps bindRequested, so the next onResume binds again, while releaseService clears
 * it.
 */
package org.dranevik.mixingstation.android.lib;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.DocumentsContract;
import android.view.Window;

import lorviDex.activity.ActivityCreator;
import lorviDex.activity.ActivityHolder;
import lorviDex.backend.Backend;
import lorviDex.io.ByteArrayReader;
import lorviDex.platform.AndroidHost;
import lorviDex.platform.ScreenLayoutUpdater;
import lorviDex.engine.GameEngine;
import lorviDex.engine.Host;
import lorviDex.host.Device;
import lorviDex.importer.SettingsImporter;
import lorviDex.log2.LogFacade;
import lorviDex.logging.LoggerHolder;
import lorviDex.mixer.ChannelRegistry;
import lorviDex.model3.NamedValue;
import lorviDex.models.ModelMenu;
import lorviDex.panels.SelectionPanel;
import lorviDex.registry.AppState;
import lorviDex.serial.StateCodec;
import lorviDex.session3.ServiceListener;
import lorviDex.session3.Session;
import lorviDex.session3.SessionProvider;
import lorviDex.settings2.Settings;
import lorviDex.upgrade.ProUpgradePageFactory;
import lorviDex.util.ActivityResolver;
import lorviDex.util.AppVersionInfo;
import lorviDex.util.FullscreenHelper;
import lorviDex.util.MediaPathResolver;
import lorviDex.ui.GameRoot;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.dranevik.mixingstation.android.lib.service.AndroidService;
import org.dranevik.mixingstation.android.lib.service.ServiceBinder;

public class AndroidLauncher extends AndroidApplication implements ServiceConnection, Host, ServiceListener {

	/**
	 * Single instance shared by every launcher. onCreate fills in its permissions and context and
	 * onEngineStarted its listener, so before those calls getRootPath and getHost return null.
	 */
	private static final AndroidPlatform platform;
	
	static {
		// Runs once when the class loads, before any onCreate, so the global tracker, logger and
		// executor exist early. The logger comes from getLayout and therefore discards everything.
		platform = new AndroidPlatform();
		AppState.tracker = platform;
		LoggerHolder.logger = platform.getLayout();
		AppState.session = platform.getExecutor();
	}

	@Override
	public final NamedValue getSession() {
		return new AppVersionInfo(this);
	}
	
	/**
	 * Set in onServiceConnected and cleared by onPause, onServiceDisconnected and
	 * disconnectService. Null means no binding is live, and getService then returns null.
	 */
	private AndroidService service;
	private GameEngine core;
	
	/**
	 * One-shot callback stored by withSession. The next onServiceConnected that arrives while not
	 * paused calls it and clears it.
	 */
	private ServiceListener readyListener;
	
	private final PermissionHelper permissions = new PermissionHelper(this);
	
	/**
	 * Picked file held from onActivityResult until onEngineStarted takes and clears it for import.
	 */
	private Uri pendingUri;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppState.session = new AndroidPlatform().getExecutor();
		final AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.numSamples = 2;
		config.useImmersiveMode = true;
		config.useCompass = false;
		config.useAccelerometer = false;
		config.useWakelock = false;
		final ScreenLayoutUpdater updater = new ScreenLayoutUpdater(this);
		core = new GameEngine(this, updater);
		final GameEngine core = this.core;
		// Stores a new Backend in core.service first, then asks that same backend for
		// createMeter(core), whose result becomes core.activityTable.
		core.activityTable = (core.service = new Backend()).createMeter(core);
		final android.widget.RelativeLayout layout = new android.widget.RelativeLayout(this);
		final android.view.View v = initializeForView(this.core, config);
		layout.addView(v);
		setContentView(layout);
		// Filled only after the view is in place; until then the platform's getRootPath returns
		// null because permissions is null.
		platform.permissions = permissions;
		platform.context = this;
	}

	@Override
	public final AndroidInput createInput(AndroidApplication arg0, Context arg1, Object arg2, AndroidApplicationConfiguration arg3) {
		return new AndroidInput(arg1, arg2);
	}

	private boolean bindRequested = false;
	private Bundle savedState = null;
	private boolean paused = false;
	
	@Override
	public void onRequestPermissionsResult(final int code, final String[] permissions1, final int[] results) {
		if(code == 123) { 
			if(results != null && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
				final Intent intent = getIntent();
				final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				final AlarmManager mgr = (AlarmManager)getSystemService(ALARM_SERVICE);
				mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent);
				System.exit(0);
			}
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
		if(requestCode == 1337 && resultCode == RESULT_OK) {
			final Uri sel = imageReturnedIntent.getData();
	        if(sel == null) return;
	    	pendingUri = sel;
		}
	}

	@Override
	public void onRestoreInstanceState(final Bundle state) {
		super.onRestoreInstanceState(state);
		bindRequested = state.getBoolean("bindService");
		savedState = state;
		
		final ActivityHolder pending = core.pendingState;
		final String actStr = state.getString("acstorage", null);
		if(actStr != null) {
			try {
				final byte[] bytes = actStr.getBytes("UTF8");
				
				pending.payload = StateCodec.read(new ByteArrayReader(bytes));
			} catch(final IOException ex) {
				// unreadable saved state is ignored
			}
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		paused = false;
		
		final PermissionHelper permissions = this.permissions;
		// Without storage permission there are two paths. If the system says no rationale is
		// needed, a dialog whose OK button requests the permission is shown; otherwise the request
		// goes out at once.
		if(!permissions.hasStoragePermission()) {
			if(!permissions.activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
				final Dialog dialog = new AlertDialog.Builder(permissions.activity)
						.setMessage("Access to the external storage is required in order to save the app settings")
						.setPositiveButton("OK", new PermissionRequestListener(permissions))
						.setNegativeButton("Cancel", null).create();
				final Activity owner = permissions.activity;
				final Window window = dialog.getWindow();
				// shown while not focusable (flag 8), so the activity's system UI flags can be copied first
				window.setFlags(8, 8);
				dialog.show();
				final Activity activity = ActivityResolver.resolve(owner);
				// Gives the dialog the activity's system UI visibility so both windows share one
				// fullscreen state; clearing the flag afterwards makes the dialog focusable again.
				window.getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
				window.clearFlags(8);
			}
			else {
				permissions.requestStoragePermission();
			}
		}
		
		// While core.running is false nothing is connected here; onEngineStarted calls
		// connectService itself.
		if(!core.running) return;

		connectService();
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		// The mode is computed from the new orientation now but handed to the engine later through
		// the main-thread executor, posted before the superclass handles the change.
		final int nextUI = FullscreenHelper.nextMode(newConfig.orientation);
        
        AppState.session.execute(() -> updateOrientation(nextUI));

        super.onConfigurationChanged(newConfig);
	}
	
	private void updateOrientation(final int nextUI) {
		core.onStateChange(nextUI);
	}

	@Override
	public final Session getService() {
		return service == null ? null : service.controller;
	}
	
	@Override
	public final void onEngineStarted() {
        // Must come first: platform.getHost returns this listener, and the next lines use it for
        // the log sink and the world overlay.
        platform.listener = new AndroidHost(this, core.world);
		final GameEngine core = this.core;
		final Device platform = AndroidLauncher.platform;
		LogFacade.sink = platform.getHost().getBackend();
		final GameRoot world = core.world;
		world.overlay = platform.getHost();
		world.resizeToScreen();
		this.core.onStateChange(FullscreenHelper.nextMode(getResources().getConfiguration().orientation));
		
		connectService();
		
		// Taken and cleared before importing, so a later onEngineStarted does not import the same
		// Uri again.
		final Uri toImport = pendingUri;
		pendingUri = null;
		
		if(toImport != null) {
			final SettingsImporter importer = new SettingsImporter(this.core.world);
			
			InputStream stream;
			String path = null;
			try {
		        // Resolves the Uri to a file path where it can. For an external-storage document
		        // with id "primary:Download/x", the path becomes the external storage directory
		        // plus "/Download/x"; other volume types leave path null.
		        if(Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(this, toImport)) {
		            // ExternalStorageProvider
		            if("com.android.externalstorage.documents".equals(toImport.getAuthority())) {
		                final String docId = DocumentsContract.getDocumentId(toImport);
		                final String[] split = docId.split(":");
		                final String type = split[0];

		                if("primary".equalsIgnoreCase(type)) {
		                    path = android.os.Environment.getExternalStorageDirectory() + "/" + split[1];
		                }
		            }
		            // DownloadsProvider
		            else if("com.android.providers.downloads.documents".equals(toImport.getAuthority())) {
		                String id = DocumentsContract.getDocumentId(toImport);
		                // A "raw:" id already holds a path, so "raw:/sdcard/x" gives "/sdcard/x".
		                // Any other id is parsed as a number; a non-numeric id throws
		                // NumberFormatException, an IllegalArgumentException, which the catch
		                // below turns into a null path.
		                if(id.startsWith("raw:")) {
		                	id = id.replaceFirst("raw:", "");
		                	path = id;
		                }
		                else {
			                final Uri contentUri = ContentUris.withAppendedId(
			                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
			                path = MediaPathResolver.queryDataColumn(this, contentUri, null, null);
		                }
		            }
		            // MediaProvider
		            else if("com.android.providers.media.documents".equals(toImport.getAuthority())) {
		                final String docId = DocumentsContract.getDocumentId(toImport);
		                final String[] split = docId.split(":");
		                // The part after the colon selects one row, so "image:42" queries the
		                // images table for _id 42. Types other than image, video and audio leave
		                // contentUri null.
		                final String type = split[0];

		                Uri contentUri = null;
		                if("image".equals(type)) {
		                    contentUri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		                } else if("video".equals(type)) {
		                    contentUri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		                } else if("audio".equals(type)) {
		                    contentUri = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		                }

		                final String selection = "_id=?";
		                final String[] selectionArgs = new String[]{split[1]};

		                path = MediaPathResolver.queryDataColumn(this, contentUri, selection, selectionArgs);
		            }
		        }
		        else if("content".equalsIgnoreCase(toImport.getScheme())) {
		            // For this one authority the last path segment is taken as the path; any other
		            // content Uri has its data column queried.
		            path = "com.google.android.apps.photos.content".equals(toImport.getAuthority()) ? 
		                toImport.getLastPathSegment() : MediaPathResolver.queryDataColumn(this, toImport, null, null);
		        }
		        else if("file".equalsIgnoreCase(toImport.getScheme())) {
		            path = toImport.getPath();
		        }
			}
			catch(final IllegalArgumentException ex) {
				path = null;
			}
			// With no path, the Uri is opened directly and no extension check applies. With a
			// path, the file name must end in SettingsImporter.DOT_EXTENSION before it is opened.
			// An unopenable file or a wrong extension is reported through the importer and ends
			// the method.
			if(path == null) {
				try {
					stream = getContentResolver().openInputStream(toImport);
				} catch(final FileNotFoundException e) {
					importer.showError("Could not find file at " + toImport.toString());
					return;
				}
			}
			else {
				final File f = new File(path);

				if(!f.getName().endsWith(SettingsImporter.DOT_EXTENSION)) {
					importer.showError("Invalid file type, must be msz");
					return;
				}
				
				try {
					stream = new FileInputStream(f);
				} catch(final FileNotFoundException e) {
					importer.showError("File not found: " + f.getAbsolutePath());
					return;
				}
			}
			
			final File tempSave = new File(getCacheDir(), "import");
			
			// With no connected mixer, the user picks a destination from a ModelMenu, and that
			// choice reaches importFile later. Otherwise the stream goes straight into the mixer's
			// channelTypes.
			if(service == null || service.controller == null || service.controller.mixer == null) {
				final GameRoot target = this.core.world;
				final InputStream stream1 = stream;
				final ModelMenu menu = new ModelMenu(target, (r) -> importFile(importer, stream1, tempSave, r));
				new SelectionPanel(menu.host, "Select destination", menu.labels, menu).show();
			}
			else {
				importer.importFrom(service.controller.mixer.channelTypes, stream, tempSave);
			}
		}
	}

	private void connectService() {
		// A requested binding passes this launcher as the listener, so serviceReady decides
		// between restoring and restarting. With no binding requested, the saved activities are
		// restored at once.
		if(bindRequested) withSession(this);
		else restoreActivity();
	}

	@Override
	public void onPause() {
		// core.switchActivity(null, false) runs unless a bind is still pending with no service
		// yet. bindRequested stays set, so onResume binds again.
		paused = true;
		if(!bindRequested || service != null) core.switchActivity(null, false);
		if(bindRequested) disconnectService();
		service = null;
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// The bind flag is always saved. The activity stack and encoded pending payload are saved
		// only when the engine has an activity, and onRestoreInstanceState reads the same keys
		// back.
		super.onSaveInstanceState(outState);
		
		outState.putBoolean("bindService", bindRequested);
		if(core.hasActivity()) {
			outState.putIntegerArrayList("activityID", core.backStack.getStack());
			
			final ActivityHolder pending = core.pendingState;
			
			final StateCodec r = new StateCodec(pending.payload);
			
			outState.putString("acstorage", r.encode("UTF8"));
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back is queued to the engine's back handling, and the superclass handler is not called.
		post(core::back);
	}

	private void restoreActivity() {
		// Saved activity ids are used once: the bundle is dropped after reading, so later calls
		// pass null to startActivities.
		ArrayList<Integer> ids = null;
		if(savedState != null) {
			ids = savedState.getIntegerArrayList("activityID");
			savedState = null;
		}
		core.startActivities(ids);
	}

	@Override
	public void serviceReady(final SessionProvider session) {
		final AndroidService current = service;
		// A service without a session or its mixer is released and stopped, and the engine switches
		// to the activity at index 1.
		if(current.controller == null || current.controller.mixer == null) restartActivity();
	    else restoreActivity();
	}

	@Override
	public void onServiceConnected(final ComponentName name, final IBinder binderService) {
		service = ((ServiceBinder)binderService).service;
		if(paused) { releaseService(); return; }
		
		final GameEngine core = this.core;
		final Session controller = service.controller;
		if(controller != null) {
			controller.store = core.host;
		}
		
		if(readyListener != null) {
			readyListener.serviceReady(service);
			readyListener = null;
		}
	}

	@Override
	public void onServiceDisconnected(final ComponentName name) {
		GameEngine.clearSessionListener(service.controller);
		service = null;
	}
	
	@Override
	public final void releaseService() {
		bindRequested = false;
		
		if(service != null) {
			FullscreenHelper.applyUiMode(this, 0);
			
			disconnectService();
		}
	}
	
	@Override
	public final void withSession(final ServiceListener service) {
		bindRequested = true;
		readyListener = service;
		bindService(new Intent(this, AndroidService.class), this, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	public final void showError(final String message) {
		// Logs the message, then tears down like restartActivity: unbind, stop the service, switch
		// to the engine's activity at index 1.
		LogFacade.log(message, 0);
		
		restartActivity();
	}
	
	@Override
	public final void onResume2() {
		onExit();
		if(AndroidPlatform.isPostNougat) 
			startForegroundService(new Intent(this, AndroidService.class));
		else startService(new Intent(this, AndroidService.class));
	}
	
	@Override
	public final void onExit() {
		stopService(new Intent(this, AndroidService.class));
	}

	@Override
	public final ActivityCreator getRoot() {
		return new ProUpgradePageFactory();
	}

	@Override
	public final void setSettings(final Settings settings) {
		// Posted to the main-thread executor, so the screen mode is applied on the main thread
		// whichever thread calls.
		AppState.session.execute(() -> applySettings(settings));
	}
	
	private void applySettings(final Settings settings) {
		FullscreenHelper.applyUiMode(this, settings.screenMode);
	}

	private void restartActivity() {
		// Unbinds and clears the flag first so nothing rebinds, then stops the service, then
		// switches the engine to its activity at index 1.
		releaseService();
    	onExit();
    	core.switchActivity(core.getActivityAt(1), false);
	}

	/**
	 * Static adapter for the destination menu's callback, passing the chosen registry to the
	 * importer.
	 */
	private static void importFile(final SettingsImporter menu, final InputStream importFrom, final File tempSave, final ChannelRegistry registry) {
		menu.importFrom(registry, importFrom, tempSave);
	}
	
	private void disconnectService() {
		// A no-op when unbound. bindRequested is left as is, which is why onPause followed by
		// onResume binds again.
		if(service == null) return;
		
		GameEngine.clearSessionListener(service.controller);
		
		unbindService(this);
		
		service = null;
	}
}

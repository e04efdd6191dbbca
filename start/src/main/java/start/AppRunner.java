package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import lorviDex.engine.GameEngine;
import lorviDex.launcher.LauncherSettings;
import lorviDex.settings5.SettingsStore;
import lorviDex.logging.Logger;
import lorviDex.logging.LoggerHolder;

import org.dranevik.mixingstation.android.lib.AndroidLauncher;
import org.dranevik.mixingstation.android.lib.service.AndroidService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import stubs.console.ConsoleStandIn;
import stubs.gl.NoopGL20;

/**
 * Runs the app as its users start it, with Robolectric as its host: the console stand-in on
 * 127.0.0.1, the launcher activity built through its lifecycle, and the GL view's part done here
 * (surface created, a size, frames with the posted work before each). Both the start command and
 * the job tests drive the app through this class.
 */
public final class AppRunner {
	public static final int WIDTH = 1280, HEIGHT = 800;

	public final ConsoleStandIn console;
	public ActivityController<AndroidLauncher> controller;
	public AndroidLauncher launcher;
	private ServiceController<AndroidService> service;

	public AppRunner(int consolePort) throws Exception {
		console = new ConsoleStandIn(consolePort);
	}

	/** Grants storage and starts the stand-in. */
	public AppRunner prepare() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE);
		console.start();
		return this;
	}

	/**
	 * Builds the launcher (create, start, resume) with its launcher settings pointed at this
	 * machine, then the GL surface with its first size.
	 */
	public AppRunner launch(boolean eulaAccepted, Logger log) throws Exception {
		controller = Robolectric.buildActivity(AndroidLauncher.class).create();
		launcher = controller.get();
		if (log != null) LoggerHolder.logger = log;
		LauncherSettings settings = new LauncherSettings();
		settings.defaultIPAddress = "127.0.0.1";
		settings.eulaAccepted = eulaAccepted;
		new SettingsStore(engine()).save(settings);
		launcher.graphics.gl = new NoopGL20();
		controller.start().resume();
		launcher.graphics.onSurfaceCreated(null, null);
		launcher.graphics.onSurfaceChanged(null, WIDTH, HEIGHT);
		GameEngine.frameIntervalNanos = 0;
		frames(2);
		return this;
	}

	public GameEngine engine() {
		return (GameEngine) launcher.getListener();
	}

	/** One frame of the GL thread, then the Android main thread's due work. */
	public void frame() {
		bindServiceWhenAsked();
		launcher.graphics.onDrawFrame(null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) frame();
	}

	/** Runs frames until the condition holds or the time passes; returns whether it held. */
	public boolean runUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			frame();
			if (condition.getAsBoolean()) return true;
			Thread.sleep(10);
		}
		return condition.getAsBoolean();
	}

	/** A tap at a point of the screen, as the GL view gets it from Android. */
	public void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		touch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		frames(2);
		touch(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		frames(2);
	}

	private void touch(MotionEvent event) {
		launcher.graphics.view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void back() {
		launcher.onBackPressed();
		frames(2);
	}

	/**
	 * Robolectric starts no service on its own: when the launcher asks to bind the service, it is
	 * built here and handed to the launcher's connection.
	 */
	private void bindServiceWhenAsked() {
		if (service != null) return;
		Application app = RuntimeEnvironment.getApplication();
		if (shadowOf(app).getNextStartedService() == null && shadowOf(app).getBoundServiceConnections().isEmpty()) return;
		service = Robolectric.buildService(AndroidService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, AndroidService.class), service.get().onBind(null));
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void stop() {
		if (controller != null) controller.pause().stop().destroy();
		if (service != null) service.destroy();
		console.stop();
	}
}

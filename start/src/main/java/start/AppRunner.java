package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

import lorviDex.engine.GameEngine;
import lorviDex.text2.Label;
import lorviDex.toggle.ButtonBase;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ComponentAdapter;
import lorviDex.ui.Container;
import lorviDex.launcher.LauncherSettings;
import lorviDex.settings5.SettingsStore;
import lorviDex.logging.Logger;
import lorviDex.logging.LoggerHolder;
import lorviDex.menu2.MenuItemView;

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
		// Robolectric starts no service on its own: the launcher's service is built here and
		// handed to whoever binds it.
		service = Robolectric.buildService(AndroidService.class).create();
		Application app = RuntimeEnvironment.getApplication();
		// Android calls onServiceDisconnected only when the service dies, not on unbind.
		shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, AndroidService.class), service.get().onBind(null));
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

	/** Every widget on screen, the stage's roots first, each followed by its children. */
	public List<BaseWidget> widgets() {
		List<BaseWidget> all = new ArrayList<>();
		for (Actor actor : engine().world.mixer.getRoot().getChildren())
			if (actor instanceof ComponentAdapter) collect(((ComponentAdapter) actor).widget, all);
		return all;
	}

	private static void collect(BaseWidget widget, List<BaseWidget> all) {
		all.add(widget);
		if (widget instanceof Container) for (BaseWidget child : ((Container) widget).children) collect(child, all);
	}

	/** The text a label or button shows. */
	public static String text(BaseWidget widget) {
		if (widget instanceof Label) return ((Label) widget).getText();
		if (widget instanceof MenuItemView) return ((MenuItemView) widget).entry.label;
		return widget instanceof ButtonBase ? ((ButtonBase) widget).getLabel().getText() : null;
	}

	/** The topmost widget showing the text, or null. */
	public BaseWidget find(String text) {
		BaseWidget found = null;
		for (BaseWidget widget : widgets()) if (text.equals(text(widget))) found = widget;
		return found;
	}

	/** A tap at the centre of the widget. */
	public void tap(BaseWidget widget) {
		tap(widget.x + widget.width / 2, widget.y + widget.height / 2);
	}

	public void back() {
		launcher.onBackPressed();
		frames(2);
	}

	public void stop() {
		if (controller != null) controller.pause().stop().destroy();
		if (service != null) service.destroy();
		console.stop();
	}
}

package lorviDex.sends;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import android.os.SystemClock;
import android.view.MotionEvent;

import lorviDex.toggle.ChoiceWidget;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.Container;
import start.AppRunner;

/** Test support: starts the app past the launch prompt and finds and taps widgets on its screen. */
public final class Screens {

	/** The launcher with the EULA accepted and the free version's launch prompt answered "No". */
	public static AppRunner launcher(int consolePort) throws Exception {
		AppRunner app = new AppRunner(consolePort).prepare().launch(true, null);
		app.frames(3);
		tap(app, find(app, "No"));
		return app;
	}

	public static List<BaseWidget> widgets(AppRunner app) {
		return app.widgets();
	}

	public static boolean isLabelled(BaseWidget w, String text) {
		return text.equals(AppRunner.text(w));
	}

	/** The first widget showing the text. */
	public static BaseWidget find(AppRunner app, String text) {
		for (BaseWidget w : widgets(app)) if (isLabelled(w, text)) return w;
		throw new AssertionError("No widget \"" + text + "\" on the screen");
	}

	public static <T extends BaseWidget> List<T> all(AppRunner app, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (BaseWidget w : widgets(app)) if (type.isInstance(w)) found.add(type.cast(w));
		return found;
	}

	public static void tap(AppRunner app, BaseWidget w) {
		app.tap(w);
	}

	/** A finger put down at one point and moved in ten steps to another, as the GL view gets it. */
	public static void drag(AppRunner app, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		touch(app, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 10; i++) {
			touch(app, MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
		}
		touch(app, MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/** A finger held on a point past the 800 ms of a long press, then lifted. */
	public static void hold(AppRunner app, float x, float y) throws InterruptedException {
		long t = SystemClock.uptimeMillis();
		touch(app, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		app.runUntil(() -> false, 1000);
		touch(app, MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
		app.frames(2);
	}

	/** A finger held on the widget's centre past the long-press time. */
	public static void hold(AppRunner app, BaseWidget w) throws InterruptedException {
		hold(app, w.x + w.width / 2, w.y + w.height / 2);
	}

	/** One touch event as the GL view gets it from Android, then a frame. */
	public static void touch(AppRunner app, MotionEvent event) {
		app.launcher.graphics.view.dispatchTouchEvent(event);
		event.recycle();
		app.frames(1);
	}

	/** Another client of the console sends a message; the console passes it on to the app. */
	public static void fromOtherClient(AppRunner app, byte[] message) throws IOException {
		try (DatagramSocket other = new DatagramSocket()) {
			other.send(new DatagramPacket(message, message.length, InetAddress.getLoopbackAddress(), app.console.getPort()));
		}
	}

	/** Connects from the launcher to the console stand-in and runs until the home screen shows. */
	public static void connect(AppRunner app) throws InterruptedException {
		tap(app, find(app, "Connect"));
		awaitHome(app);
		app.frames(3);
	}

	/** Runs the app until the mixer home screen shows its strips. */
	public static void awaitHome(AppRunner app) throws InterruptedException {
		if (!app.runUntil(() -> !all(app, ListPanel.class).isEmpty(), 15000)) throw new AssertionError("No mixer home screen");
	}

	/** Connects from the launcher and runs until the mixer home page (6) is up. */
	public static void connectToHome(AppRunner app) throws InterruptedException {
		tap(app, find(app, "Connect"));
		if (!app.runUntil(() -> page(app) == 6, 60000)) throw new AssertionError("home");
		app.frames(3);
	}

	/** Connects from the launcher and taps strip 1's name on home: channel 1's overview (page 8). */
	public static void openChannelOne(AppRunner app) throws InterruptedException {
		connectToHome(app);
		if (!app.runUntil(() -> !all(app, ChoiceWidget.class).isEmpty(), 15000)) throw new AssertionError("No strips on home");
		tap(app, all(app, ChoiceWidget.class).get(0));
		if (page(app) != 8) throw new AssertionError("expected page 8 but was " + page(app));
	}

	public static int page(AppRunner app) {
		return app.engine().currentActivity.activityId;
	}

	/** Taps the page tab with the label; the tabs stand in the channel overview's tab strip. */
	public static void tab(AppRunner app, String label) throws Exception {
		for (BaseWidget strip : widgets(app)) {
			if (!strip.getClass().getSimpleName().equals("StripPanel2")) continue;
			for (Object tab : ((Container) field(strip, "group")).children)
				if (label.equals(AppRunner.text((BaseWidget) tab))) app.tap((BaseWidget) tab);
		}
		app.frames(2);
	}

	/** Drags the widget's centre upwards; returns the addresses the console received meanwhile. */
	public static List<String> dragUp(AppRunner app, BaseWidget w) {
		int before = app.console.received.size();
		float x = w.x + w.width / 2, y = w.y + w.height / 2;
		drag(app, x, y, x, y - 60);
		app.frames(2);
		return new ArrayList<>(app.console.received.subList(before, app.console.received.size()));
	}

	/** A field of the object's own class, private or not. */
	public static Object field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}
}

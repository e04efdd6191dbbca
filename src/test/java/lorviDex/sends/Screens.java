package lorviDex.sends;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.Actor;

import lorviDex.text2.Label;
import lorviDex.toggle.ButtonBase;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ComponentAdapter;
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

	/** Every widget on the screen, the stacked dialogs last. */
	public static List<BaseWidget> widgets(AppRunner app) {
		List<BaseWidget> all = new ArrayList<>();
		for (Actor a : app.engine().world.mixer.root.getChildren()) add(((ComponentAdapter) a).widget, all);
		return all;
	}

	private static void add(BaseWidget w, List<BaseWidget> all) {
		all.add(w);
		if (w instanceof Container) for (BaseWidget c : ((Container) w).children) add(c, all);
	}

	public static BaseWidget find(AppRunner app, String text) {
		for (BaseWidget w : widgets(app)) {
			Label l = w instanceof ButtonBase ? ((ButtonBase) w).getLabel() : w instanceof Label ? (Label) w : null;
			if (l != null && text.equals(l.getText())) return w;
		}
		throw new AssertionError("No widget \"" + text + "\" on the screen");
	}

	public static <T extends BaseWidget> List<T> all(AppRunner app, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (BaseWidget w : widgets(app)) if (type.isInstance(w)) found.add(type.cast(w));
		return found;
	}

	public static void tap(AppRunner app, BaseWidget w) {
		app.tap(w.x + w.width / 2, w.y + w.height / 2);
	}
}

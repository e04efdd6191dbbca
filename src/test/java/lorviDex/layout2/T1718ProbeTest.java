package lorviDex.layout2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.scenes.scene2d.Actor;
import lorviDex.ui.*;
import start.AppRunner;

@RunWith(RobolectricTestRunner.class)
public class T1718ProbeTest {
	static BaseWidget find(BaseWidget w, String label) {
		if (w instanceof lorviDex.toggle.ButtonBase && label.equals(((lorviDex.toggle.ButtonBase) w).getLabel().getText())) return w;
		if (w instanceof Container) for (BaseWidget c : ((Container) w).children) { BaseWidget f = find(c, label); if (f != null) return f; }
		return null;
	}
	static BaseWidget find(AppRunner app, String label) {
		for (Actor a : app.engine().world.mixer.root.getChildren()) { BaseWidget f = find(((ComponentAdapter) a).widget, label); if (f != null) return f; }
		return null;
	}
	@Test public void probe() throws Exception {
		long t0 = System.currentTimeMillis();
		AppRunner app = new AppRunner(10023).prepare().launch(true, new start.Start.PrintingLogger());
		try {
			System.out.println("LAUNCHED " + (System.currentTimeMillis() - t0));
			app.console.set("/-show/showfile/scene/003/name", "Verse"); BaseWidget off = find(app, "Connect");
			System.out.println("OFF " + off.x + "," + off.y + " " + off.width + "x" + off.height + " l=" + ((lorviDex.toggle.IntButton) off).onClickListener + " " + app.engine().currentActivity);
			{ java.lang.reflect.Field f = lorviDex.ui.MainScreen.class.getDeclaredField("widgetStack"); f.setAccessible(true); Object st = f.get(app.engine().world.mixer); System.out.println("STACK " + ((com.badlogic.gdx.utils.Array) st).size + " " + st); java.lang.reflect.Field g = lorviDex.ui.MainScreen.class.getDeclaredField("activeInput"); g.setAccessible(true); System.out.println("ACTIVE " + g.get(app.engine().world.mixer)); } BaseWidget no = find(app, "No"); System.out.println("NO " + no); app.tap(no.x + no.width / 2, no.y + no.height / 2); app.tap(off.x + off.width / 2, off.y + off.height / 2);
			for (int i = 0; i < 10; i++) { app.runUntil(() -> false, 500); System.out.println("T " + i + " " + app.engine().currentActivity + " " + app.engine().getService2() + " " + (app.engine().getService2() == null ? null : app.engine().getService2().getSource())); }
			System.out.println("ACT " + app.engine().currentActivity);
			lorviDex.session3.Session s = app.engine().getService2();
			System.out.println("SESSION " + s + " mixer " + s.getSource() + " act " + app.engine().currentActivity + " t " + (System.currentTimeMillis() - t0));
			lorviDex.mixer.MixerBase m = s.getSource();
			System.out.println("linkState " + m.linkState + " tape " + m.volumeControl + " ch " + m.channels.length + " fader " + m.channels[0].meter.first + " " + m.channels[0].meter.first.getValue() + " range " + m.channels[0].meter.first.getRange());
			lorviDex.range.ValueRange r = m.channels[0].meter.first.getRange();
			System.out.println("range " + r.toNormalized(0f) + " " + r.fromNormalized(1f) + " " + r.fromNormalized(0f) + " " + r.fromNormalized(0.5f));
			lorviDex.showdata.ShowFile sf = (lorviDex.showdata.ShowFile) m.linkState; System.out.println("scene3 [" + sf.scenes.entries[3].name.getValue() + "] ready " + m.isReady()); sf.goScene(3); m.volumeControl.playToggle.setValue(true, null); app.runUntil(() -> false, 1000); System.out.println("CONSOLE goscene " + app.console.get("/-action/goscene") + " tape " + app.console.get("/-stat/tape/state"));
			System.out.println("display format " + s.getDisplayFormat() + " layouts " + s.config.layouts.size());
		} finally { app.stop(); }
	}
}

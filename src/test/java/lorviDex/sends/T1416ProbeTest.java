package lorviDex.sends;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.scenes.scene2d.Actor;
import lorviDex.ui.*;
import start.AppRunner;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class T1416ProbeTest {
  static String text(BaseWidget w) {
    try {
      if (w instanceof lorviDex.text2.Label) return ((lorviDex.text2.Label) w).getText();
      if (w instanceof lorviDex.toggle.ButtonBase) {
        java.lang.reflect.Field f = lorviDex.toggle.ButtonBase.class.getDeclaredField("label"); f.setAccessible(true);
        return ((lorviDex.text2.Label) f.get(w)).getText();
      }
    } catch (Exception e) { }
    return null;
  }
  static void dump(BaseWidget w, String ind, List<BaseWidget> all, boolean p) {
    all.add(w);
    String t = text(w);
    if (p) System.out.println(ind + w.getClass().getName() + " [" + w.x + "," + w.y + " " + w.width + "x" + w.height + "]" + (t != null ? " '" + t + "'" : ""));
    if (w instanceof Container) for (BaseWidget c : ((Container) w).children) dump(c, ind + "  ", all, p);
  }
  static List<BaseWidget> dumpAll(AppRunner app, boolean p) {
    List<BaseWidget> all = new ArrayList<>();
    MainScreen s = app.engine().world.mixer;
    if (p) System.out.println("== activity " + app.engine().currentActivity);
    for (Actor a : s.root.getChildren()) dump(((ComponentAdapter) a).widget, "", all, p);
    return all;
  }
  static BaseWidget find(AppRunner app, String label) {
    for (BaseWidget w : dumpAll(app, false)) if (label.equals(text(w))) return w;
    return null;
  }
  static void tap(AppRunner app, BaseWidget w) { app.tap(w.x + w.width / 2, w.y + w.height / 2); }
  @Test public void probe() throws Exception {
    AppRunner app = new AppRunner(10023).prepare().launch(true, new start.Start.PrintingLogger());
    try {
    lorviDex.observable.Value v = lorviDex.observable.ObservableValue.of("");
    new lorviDex.password2.PasswordChecker(v).matchesRange("secret", new int[]{-1});
    System.out.println("ENCODED " + v.getValue());
    app.console.set("/-libs/r/100/name", v.getValue());
    app.frames(5);
    tap(app, find(app, "No"));
    app.frames(3);
    tap(app, find(app, "Connect"));
    long t0 = System.currentTimeMillis();
    app.runUntil(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null || app.engine().currentActivity instanceof lorviDex.pages.MainMenu, 30000);
    System.out.println("AFTER " + (System.currentTimeMillis()-t0) + " " + app.engine().currentActivity + " dlg " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    lorviDex.mixer.MixerBase m = app.engine().getService2().mixer;
    System.out.println("NAME " + ((lorviDex.observable.Value) m.getEngine().getItems().get("/-libs/r/100/name")).getValue() + " modified " + m.channelTypes.modified);
    System.out.println("RECEIVED " + app.console.received.size() + " " + app.console.received.subList(0, 40));
    } finally { app.stop(); }
  }
}

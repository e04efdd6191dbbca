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
    AppRunner app = Screens.launcher(10023); lorviDex.logging.LoggerHolder.logger = new start.Start.PrintingLogger();
    try {
    tap(app, find(app, "Connect"));
    app.runUntil(() -> app.engine().currentActivity instanceof lorviDex.pages.MainMenu, 15000);
    app.engine().currentActivity.canHandle(52);
    for (Actor a : app.engine().world.mixer.root.getChildren()) System.out.println("ROOT0 " + ((ComponentAdapter) a).widget);
    app.frame();
    for (Actor a : app.engine().world.mixer.root.getChildren()) System.out.println("ROOT1 " + ((ComponentAdapter) a).widget);
    app.frames(5);
    for (Actor a : app.engine().world.mixer.root.getChildren()) System.out.println("ROOT " + ((ComponentAdapter) a).widget);
    dumpAll(app, false).stream().filter(w -> !(w instanceof lorviDex.menu2.MenuItemView) && !(w.getClass().getName().contains("sends")) && !(w.getClass().getName().contains("knob"))).limit(80).forEach(w -> System.out.println(w.getClass().getName()+" "+text(w)+" ["+w.x+","+w.y+" "+w.width+"x"+w.height+"]"));
    app.engine().currentActivity.canHandle(41);
    app.frames(3);
    app.engine().currentActivity.canHandle(20);
    app.frames(5);
    for (Actor a : app.engine().world.mixer.root.getChildren()) System.out.println("ROOT " + ((ComponentAdapter) a).widget);
    dumpAll(app, false).stream().filter(w -> !(w instanceof lorviDex.menu2.MenuItemView) && !(w.getClass().getName().contains("sends")) && !(w.getClass().getName().contains("knob"))).limit(80).forEach(w -> System.out.println(w.getClass().getName()+" "+text(w)+" ["+w.x+","+w.y+" "+w.width+"x"+w.height+"]"));
    } finally { app.stop(); }
  }
}

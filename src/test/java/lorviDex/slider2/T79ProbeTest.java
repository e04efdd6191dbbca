package lorviDex.slider2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.badlogic.gdx.scenes.scene2d.Actor;
import lorviDex.ui.*;
import start.AppRunner;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class T79ProbeTest {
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
  static void dump(BaseWidget w, String ind, List<BaseWidget> all) {
    all.add(w);
    String t = text(w);
    String extra = "";
    if (w instanceof lorviDex.sliders.SliderBase) { lorviDex.sliders.SliderBase s = (lorviDex.sliders.SliderBase) w; extra = " item=" + s.item.getName() + "=" + s.item.getValue() + " range=" + (s.range == null ? null : s.range.getClass().getSimpleName()); }
    System.out.println(ind + w.getClass().getName() + " [" + w.x + "," + w.y + " " + w.width + "x" + w.height + "]" + (t != null ? " '" + t + "'" : "") + extra);
    if (w instanceof Container) for (BaseWidget c : ((Container) w).children) dump(c, ind + "  ", all);
  }
  static List<BaseWidget> dumpAll(AppRunner app) {
    List<BaseWidget> all = new ArrayList<>();
    MainScreen s = app.engine().world.mixer;
    System.out.println("== activity " + app.engine().currentActivity);
    for (Actor a : s.root.getChildren()) dump(((ComponentAdapter) a).widget, "", all);
    return all;
  }
  static BaseWidget find(AppRunner app, String label) {
    for (BaseWidget w : dumpAll(app)) if (label.equals(text(w))) return w;
    return null;
  }
  @Test public void probe() throws Exception {
    AppRunner app = new AppRunner(0).prepare().launch(true, null);
    try {
    app.frames(3);
    BaseWidget no = find(app, "No");
    app.tap(no.x + no.width / 2, no.y + no.height / 2);
    BaseWidget sel = find(app, "No restrictions");
    app.tap(sel.x + sel.width / 2, sel.y + sel.height / 2);
    app.frames(3);
    dumpAll(app);
    app.back();
    BaseWidget off = find(app, "Offline");
    app.tap(off.x + off.width / 2, off.y + off.height / 2);
    app.runUntil(() -> false, 3000);
    dumpAll(app);
    } finally { app.stop(); }
  }
}

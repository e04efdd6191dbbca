/*
 * Binds the channel screen page and the selected index from the mixer tree, both defaulting to 0,
 * and reports both through onChanged with true. disabled is a local observable that starts false.
 */
package lorviDex.mixer8;

import lorviDex.model2.ChangeListener;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;

public final class ScreenSelection {
  public final Value screenPage;
  public final Value selectedIndex;
  public final Value disabled;

  public ScreenSelection(ChangeListener listener, lorviDex.mixer.MixerBase mixer) {
    disabled = ObservableValue.of(false);
    screenPage = mixer.root.intValue("/-stat/screen/CHAN/page",           0);
    selectedIndex = mixer.root.intValue("/-stat/selidx",          0);
    listener.onChanged(selectedIndex, true);
    listener.onChanged(screenPage, true);
  }
}

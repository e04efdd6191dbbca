/*
 * Keeps a slider control's orientation in its saved config under "orient" and builds its view from
 * it. createView picks a split or dual slider from the resolved size mode, then binds the slider
 * to the value range of the first assigned action. With no action, or an action that reports no
 * range, the slider is unbound and shows a placeholder at 0 labelled "Unassigned".
 * onEnabledChanged applies the range and enabled state again to a view that already exists.
 */
package lorviDex.controls2;

import lorviDex.binding2.FloatBinding;
import lorviDex.config.ConfigMap;
import lorviDex.observable.ObservableValue;
import lorviDex.settings4.AbstractSettings;
import lorviDex.settings4.OrientationSettings;
import lorviDex.slider2.DualSlider;
import lorviDex.slider2.SliderBase;
import lorviDex.slider2.SplitSlider;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.range.LinearRange;

public final class SliderControl extends KnobWidget {
  private int orientation;

  public SliderControl() {
    // Default orientation 2, used as the fallback when load finds no "orient" entry.
    orientation = 2;
    label = "[label]";
    setSize(3, 5);
  }

  @Override public final ConfigMap save() {
    var config = super.save();
    config.putInt("orient", orientation);
    return config;
  }

  @Override public final void load(ConfigMap config) {
    super.load(config);
    orientation = config.getInt("orient", orientation);
  }

  @Override public final AbstractSettings createGeometry(GameRoot root) {
    return new OrientationSettings(root);
  }

  @Override public final BaseWidget createView(GameRoot root) {
    SliderBase slider;
    // Only size mode 2 gives a SplitSlider; every other mode gives a DualSlider.
    if (resolveSizeMode(orientation, root) == 2) {
      slider = new SplitSlider(root);
      ((SplitSlider) slider).setText(text);
    } else {
      slider = new DualSlider(root);
      ((DualSlider) slider).setText(text);
    }
    slider.reversed = false;

    var action = actions.first();
    if (action == null) {
      showUnassigned(slider);
    } else {
      var range = action.getValueRange();
      if (range != null) {
        // After binding, bindValue reads the same action's range again and sets it on the slider.
        slider.bind(new FloatBinding(action), range);
        bindValue(slider);
      } else {
        showUnassigned(slider);
      }
    }
    return slider;
  }

  @Override public final void onEnabledChanged(boolean enabled) {
    if (view == null) return;
    var slider = (SliderBase) view;
    bindValue(slider);
    slider.setEnabled(computeVisibility());
  }

  private void bindValue(SliderBase slider) {
    var action = actions.first();
    if (action == null) {
      showUnassigned(slider);
    } else {
      var range = action.getValueRange();
      if (range != null) slider.setRange(range);
    }
  }

  private static void showUnassigned(SliderBase slider) {
    // Unbinding first detaches the slider from any earlier action before the placeholder value and
    // range are shown.
    slider.unbind();
    slider.showPlaceholder(ObservableValue.of(0.0f), new LinearRange(), "Unassigned");
  }

  @Override public final int getControlId() { return 2; }
  @Override public final int getParamId() { return 2; }
  @Override public final String getTypeName() { return "slider"; }
}

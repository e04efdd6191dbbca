/*
 * Saves the sof bar's orientation under "orient" and builds a send editor whose size mode comes
 * from that orientation with the values 1 and 2 swapped. The editor is set up from the mixer
 * session's mute and fader-flash settings.
 */
package lorviDex.controls2;

import lorviDex.config.ConfigMap;
import lorviDex.controls.AbstractControl;
import lorviDex.session2.MixerSession;
import lorviDex.settings4.AbstractSettings;
import lorviDex.settings4.OrientationSettings;
import lorviDex.sends.SendEditor;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public final class SofBarControl extends AbstractControl {
  private int orientation;

  public SofBarControl() {
    orientation = 0;
    label = "";
    size.x = 10;
    size.y = 2;
    labelSize.x = 4;
    labelSize.y = 10;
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
    // Swap the orientation values 1 and 2
    int mode = orientation;
    // Example: orientation 1 resolves as mode 2 and orientation 2 as mode 1; 0 and any other value
    // pass through unchanged.
    if (mode == 1) mode = 2;
    else if (mode == 2) mode = 1;
    var sizeMode = resolveSizeMode(mode, root);
    // The host is cast to MixerSession, so creating the view with any other host type throws a
    // ClassCastException.
    var settings = ((MixerSession) host).settings;
    var panel = new SendEditor(root, sizeMode);
    panel.setOptions(settings.muteEnabled, settings.faderFlashEnabled);
    return panel;
  }

  @Override public final int getControlId() { return 0; }
  @Override public final int getParamId() { return 0; }
  @Override public final int getDefaultSpacing() { return 0; }
  @Override public final String getTypeName() { return "sofBar"; }
}

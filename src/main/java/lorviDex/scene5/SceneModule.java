/*
 * A control action that loads a scene slot. attach takes the bank from the context source, and
 * getText shows the slot's name or its 1-based number. save and load persist the index under
 * "type". setOn sends a DSP settings message carrying that index when the owner is online. The
 * value and step methods do nothing.
 */
package lorviDex.scene5;

import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.presets.EffectBank;
import lorviDex.presets.EffectPreset;
import lorviDex.console.MixerBridge;
import lorviDex.messages.DspSettings;
import lorviDex.config.ConfigMap;

public final class SceneModule extends Action {

  private EffectBank scenes;
  private int index = 0;

  public SceneModule(ControlContext ctx) {
    super("scn", ctx);
  }

  @Override
  public final String getText() {

    // A missing bank or an index outside the slots falls back to the number; for example, index 4
    // shows "5".
    if (scenes == null || (index < 0 || index >= scenes.slots.length)) {
      return String.valueOf(index + 1);
    }

    EffectPreset sel;
    sel = scenes.slots[index];
    // A slot that is not selected also shows only its number.
    return sel.selected == false ? String.valueOf(index + 1) : sel.name2;

  }

  @Override
  public final void attach(ControlContext ctx) {
    super.attach(ctx);
    scenes = (EffectBank) ctx.getSource().linkState;
  }

  @Override
  public final void release() {
    super.release();
  }

  @Override
  public final MenuItem buildMenu() {

    MenuItem root;
    root = MenuItem.empty();

    MenuItem load;
    load = MenuItem.withLabel("Scene");
    load.label = "type";
    load.kind = 1;

    int slot;
    // Builds 100 load entries labelled Load 1 to Load 100, each given its 0-based slot as value
    // text.
    for (slot = 0; slot < 100; slot++) {
      load.addChild(MenuItem.withLabel("Load " + (slot+1)).setValueText(slot));
    }

    root.addChild(load);

    return root;
  }

  @Override
  public final void save(ConfigMap m) {
    m.setInt("type", index);
  }

  @Override
  public final void load(ConfigMap m) {
    index = m.getInt("type", index);
  }

  @Override
  public final void toggle() {
    // toggle ignores the current state and always starts a load.
    setOn(true);
  }

  @Override
  public final void setNormalized(float f) {

  }

  @Override
  public final void stepUp(int pos) {

  }

  @Override
  public final void stepDown(int m) {

  }

  @Override
  public final float getNormalizedValue() {
    return 0.0f;
  }

  @Override
  public final boolean setOn(boolean load) {

    if (scenes == null) {
      return false;
    }

    if (!scenes.owner.isOffline()) {
      MixerBridge bridge = (MixerBridge) scenes.owner.getHandler();
      DspSettings msg = bridge.getDsp();
      bridge.swapDsp(msg);
      msg.slotC = 15;
      msg.slotB = 7;
      msg.levelA = index;
      scenes.owner.sendBytes(msg.serialize().toBytes());
    }

    // Returns false even after sending, as isActive always does.
    return false;
  }

  @Override
  public final boolean isActive() {
    return false;
  }

  @Override
  public final String getLabel() {

    return "Load";
  }

}

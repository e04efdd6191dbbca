/*
 * Holds the observable effect-type id for one slot, starting at 0. A set with a null origin stores
 * the id directly. Any other origin is treated as a request and resolved against the EffectPresets
 * component of the host's setup. When online, the request goes to the device and this call leaves
 * the stored id unchanged. When offline, the preset id found is written back through this slot's
 * controller with a null origin.
 */
package lorviDex.effects;

import java.util.Iterator;

import lorviDex.presets.PresetEntry;
import lorviDex.console.MixerBridge;
import lorviDex.presets.EffectPresets;
import lorviDex.messages.DspSettings;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;

public final class EffectTypeSlot extends ObservableValue
{
  // -----------------------------------------------------------------------------------------------------

  private final MixerBase host;
  private final int       slotIndex;

  // -----------------------------------------------------------------------------------------------------

  @Override
  public final void setValue(Object value, Object origin)
  {
    DspSettings m;

    EffectPresets presetStore;

    Integer newId;
    Iterator<PresetEntry> it;
    PresetEntry entry;

    // A non-Integer value throws ClassCastException here, and a null value with a non-null origin
    // fails when it is unboxed into n.
    newId = (Integer) value;

    if (origin == null)
    {
      super.setValue(newId, origin);
      return;
    }

    presetStore = (EffectPresets) this.host.mixerSetup.getComponent(EffectPresets.class);

    // If there is no preset store, or no entry whose id equals the requested one, the call returns
    // without changing anything.
    if (presetStore != null)
    {
      int c;
      int n;

      c = this.slotIndex;
      n = newId;

      it = presetStore.presets.iterator();

      while (it.hasNext())
      {
        entry = it.next();

        if (entry.id == n)
        {
          int presetIndex;

          presetIndex = entry.index; // index to presets

          if (presetStore.owner.isOffline() == false)
          {
            MixerBridge engine;
            DspSettings controlState;

            engine = (MixerBridge) presetStore.owner.getHandler();

            controlState = engine.connection.getDsp();
            // The DSP settings are fetched and passed to swapDsp before their fields are
            // overwritten, so the serialized message carries the slot index in levelA and the
            // preset position in delay.
            engine.swapDsp(controlState);

            controlState.slotB = 17;
            controlState.slotC = 9;
            controlState.levelA = c;
            controlState.delay = presetIndex;

            m = controlState;

            presetStore.owner.sendBytes(m.serialize().encode());
          }
          else
          {
            int presetId;

            presetId = ((PresetEntry) presetStore.presets.get(presetIndex)).id;
            presetStore.effectBank.slots[c].controller.setValue(Integer.valueOf(presetId), null);
          }

          return;
        }
      }
    }
  }

  // -----------------------------------------------------------------------------------------------------

  @Override
  public final String getName()
  {
    return "fxType/" + slotIndex;
  }

  // -----------------------------------------------------------------------------------------------------

  protected EffectTypeSlot(MixerBase engine, int i)
  {
    super((Integer) 0);

    this.host = engine;
    this.slotIndex = i;
  }

  // -----------------------------------------------------------------------------------------------------

}

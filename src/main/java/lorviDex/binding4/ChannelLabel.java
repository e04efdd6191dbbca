package lorviDex.binding4;

import lorviDex.effects4.BaseEffect;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.track.Track;

/**
 * Label of an effect source: an option name of the effect slot,
 * or the name of the selected channel ("Off" if none).
 */
public final class ChannelLabel extends ObservableValue
{
    private final MixerBase bank;
    private final int slot;
    private final int half;

    public ChannelLabel (MixerBase pool, int fxSlot, int sourceIndex)
    {
        super(null);
        bank = pool;
        slot = fxSlot;
        half = sourceIndex;
        BaseEffect effect = (BaseEffect) bank.automation.slots[slot];

        // Slots below 4 with a non-zero source take their label from the option list.
        int n = (slot << 1) + half;
        if (slot < 4)
        {
            int src = (half == 0) ?
                (Integer) effect.sourceLeft.getValue() :
                (Integer) effect.sourceRight.getValue();
            if (src != 0)
            {
                setValue(bank.automation.createSlot(slot, bank).nodes[src].label, null);
                return;
            }
        }
        // The selector is only read once, for its selected track, and never gets a listener. This
        // label is fixed at construction.
        Track target = new ChannelSelector(bank, ++n).selected;
        setValue((target == null) ? "Off" : target.toString(), null);
    }
}

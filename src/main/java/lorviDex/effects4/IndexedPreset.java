/*
 * Creates a read-only effect with 32 gain parameters per group, all sharing one SmallGainParameter
 * control, and on setActive sets one 32-entry bank of probes to 0.5.
 */
package lorviDex.effects4;

import lorviDex.effectparams.ParamBuilder;
import lorviDex.options2.Option;
import lorviDex.parameters.SmallGainParameter;

public final class IndexedPreset extends BaseEffect {

    public final int groups;

    public IndexedPreset(int groups, String name) {
        super(name);
        this.groups = groups;
        ParamBuilder pb = new ParamBuilder();
        // groups << 5 is groups × 32; two groups give 64 slots.
        options = new Option[groups << 5];
        SmallGainParameter gp = new SmallGainParameter();
        for (int index = 0; index < options.length; index++)
            options[index] = pb.setControl(gp).build();
    }

    @Override
    public boolean isActive() {
        return groups == 2;
    }

    /** Resets one bank of 32 parameters to their midpoint, pausing briefly between each. */
    @Override
    public void setActive(boolean value) {
        int start = 0;
        // Only a two-group preset switched on resets the second bank, 32 to 63; every other call
        // resets 0 to 31.
        if (isActive() && value)
            start = 32;
        for (int index = start; index < start + 32; index++) {
            try {
                probes[index].setValue(0.5f, this);
                // Blocks the caller about 160 ms per bank, 32 × 5 ms; an interrupt ends the loop
                // early, leaving later entries unchanged.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    @Override
    public boolean isReadOnly() { return true;}
}

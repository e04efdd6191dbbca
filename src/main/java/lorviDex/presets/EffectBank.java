/*
 * Builds a navigator that always reports active and never visible. It owns two integer values
 * registered with the handler and a fixed array of effect preset objects.
 */
package lorviDex.presets;

import lorviDex.in.BaseHandler;
import lorviDex.selection.Navigator;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.session.Connection;

public final class EffectBank extends Navigator {
    public final Value enabled;
    public final EffectPreset[] slots = new EffectPreset[100];

    public final Value bypass;

    public final Connection owner;

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isVisible() {
        return false;
    }

    public EffectBank(ValueFactory valueFactory, BaseHandler connection, Connection owner) {
        this.owner = owner;

        // Both values start at 0 and are registered with the handler passed in, bypass before
        // enabled.
        enabled = valueFactory.createInt("15/13/0/0", 0);
        bypass = valueFactory.createInt("15/12/0/0", 0);
        connection.put(bypass);
        connection.put(enabled);

        // Fills all 100 slots, and each EffectPreset gets its array position as its index.
        for (int i = 0; i < slots.length; i++) {
            slots[i] = new EffectPreset(i);
        }
    }
}

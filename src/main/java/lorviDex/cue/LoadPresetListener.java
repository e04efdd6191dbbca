/*
 * Click handler for the load confirmation's Yes button: it asks the owning preset panel to load
 * the preset at its stored index.
 */
package lorviDex.cue;

import lorviDex.listeners.ClickListener;

final class LoadPresetListener extends IndexedPresetAction implements ClickListener {
    final PresetPanel presetPanel;

    LoadPresetListener(PresetPanel owner, int index) {
        super(owner, index);
        this.presetPanel = owner;
    }

    @Override
    public final void onClick(int buttonIndex) {
        presetPanel.loadPreset(index);
    }
}

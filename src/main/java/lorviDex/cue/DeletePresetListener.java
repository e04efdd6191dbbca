/*
 * Click handler for the delete confirmation's Yes button: it asks the owning preset panel to
 * delete the preset at its stored index.
 */
package lorviDex.cue;

import lorviDex.listeners.ClickListener;

final class DeletePresetListener extends IndexedPresetAction implements ClickListener {
    final PresetPanel presetPanel;

    DeletePresetListener(PresetPanel owner, int index) {
        super(owner, index);
        this.presetPanel = owner;
    }

    @Override
    public final void onClick(int buttonIndex) {
        presetPanel.deletePreset(index);
    }
}

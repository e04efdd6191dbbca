/*
 * Handles the Save/Delete menu that PresetPanel opens for a named preset.
 */
package lorviDex.cue;

import lorviDex.panels.MessageDialog;
import lorviDex.listeners.ClickListener;

final class PresetMenuListener implements ClickListener {
    final PresetPanel owner;
    private final int index;

    PresetMenuListener(PresetPanel owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(int buttonIndex) {
        // Index 0 (Save) overwrites the preset through savePreset with renamePreset true. Index 1
        // (Delete) asks for confirmation, and only its Yes button deletes. Any other index does
        // nothing.
        if (buttonIndex == 0) {
            owner.savePreset(index, true);
        } else if (buttonIndex == 1) {
            String presetName = (String) owner.getPreset(index).name.getValue();
            MessageDialog dialog = new MessageDialog(owner.host);
            dialog.setTitle("Delete Preset");
            dialog.setMessage("Delete preset " + presetName + "?");
            dialog.addOkButton("Yes", new DeletePresetListener(owner, index));
            dialog.addCancelButton("No", null);
            dialog.show();
        }

    }
}

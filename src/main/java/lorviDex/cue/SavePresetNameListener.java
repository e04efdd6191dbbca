/*
 * Receives the name typed into the save-preset prompt and stores it through the preset panel's
 * renamePreset.
 */
package lorviDex.cue;

import lorviDex.log2.LogFacade;
import lorviDex.text.StringUtils;
import lorviDex.events.TextEntryListener;

final class SavePresetNameListener extends IndexedPresetAction implements TextEntryListener {
    final PresetPanel presetPanel;

    SavePresetNameListener(PresetPanel owner, int index) {
        super(owner, index);
        presetPanel = owner;
    }

    @Override
    public final boolean onTextEntered(String presetName) {
        if (!StringUtils.hasNonWhitespace(presetName)) {
            LogFacade.log("Name can't be empty", 0);
            return false;
        } else if (presetPanel.offline) {
            LogFacade.log("You must be connected to a mixer", 0);
            return true;
        } else {
            presetPanel.renamePreset(index, presetName);
            return true;
        }
    }
}

/*
 * Base for preset banks. A click on a named slot offers to load it, while a click on an empty slot
 * starts saving into it. onIndex opens a Save/Delete menu, but only for named slots. Subclasses
 * supply lookup, labels, load, rename and delete. This package's listener classes call back into
 * those methods after a dialog or prompt confirms.
 */
package lorviDex.cue;

import lorviDex.registry.AppState;
import lorviDex.panels.MessageDialog;
import lorviDex.panels.SelectionPanel;
import lorviDex.panels.RequestBuilder;
import lorviDex.channels3.LibraryBank;
import lorviDex.channels3.NamedBlock;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.IndexListener;
import lorviDex.validation.NonBlankMatcher;
import lorviDex.ui.GameRoot;

public abstract class PresetPanel implements ClickListener, IndexListener {
    protected final LibraryBank presetBank;
    final GameRoot host;
    /**
     * When true, SavePresetNameListener refuses the typed name, so no preset is saved.
     */
    final boolean offline;

    public PresetPanel(LibraryBank presetBank, GameRoot host, boolean offline) {
        this.presetBank = presetBank;
        this.host = host;
        this.offline = offline;
    }

    @Override
    public void onClick(int buttonIndex) {
        NamedBlock preset = getPreset(buttonIndex);
        // Named slots need confirmation before loading; empty slots go straight to the save
        // prompt.
        if (preset.hasName()) {
            MessageDialog dialog = new MessageDialog(host, getDialogTitle());
            dialog.setTitle("Load preset " + (String) preset.name.getValue() + "?");
            dialog.addOkButton("Yes", new LoadPresetListener(this, buttonIndex));
            dialog.addCancelButton("No", null);
            dialog.show();
        } else {
            savePreset(buttonIndex, false);
        }

    }

    @Override
    public final void onIndex(int buttonIndex) {
        NamedBlock preset = getPreset(buttonIndex);
        if (preset.hasName()) {
            SelectionPanel menu = new SelectionPanel(host, "Preset " + (String) preset.name.getValue(),
                    new String[]{"Save", "Delete"}, new PresetMenuListener(this, buttonIndex));
            menu.show();
        }

    }

    /**
     * Opens a text prompt that allows up to 16 characters and rejects blank input. The entered
     * name goes to SavePresetNameListener, which calls renamePreset. With renamePreset true, the
     * prompt overwrites an existing preset and shows its current name as subtitle.
     */
    void savePreset(int index, boolean renamePreset) {
        RequestBuilder stringInput = new RequestBuilder(AppState.tracker.getHost());
        stringInput.maxLength(16);
        stringInput.addMatcher(new NonBlankMatcher());
        if (renamePreset) {
            NamedBlock preset = getPreset(index);
            stringInput.tag = getPresetLabel(preset);
            stringInput.title = "Overwrite preset";
            stringInput.subtitle = (String) preset.name.getValue();
        } else {
            stringInput.tag = getDefaultPresetName();
            stringInput.title = "Save preset";
        }

        stringInput.build(new SavePresetNameListener(this, index));
    }

    protected abstract NamedBlock getPreset(int index);

    protected abstract String getDialogTitle();

    protected abstract String getPresetLabel(NamedBlock preset);

    protected abstract void renamePreset(int index, String presetName);

    protected abstract String getDefaultPresetName();

    protected abstract void loadPreset(int index);

    protected abstract void deletePreset(int index);
}

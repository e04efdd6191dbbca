/*
 * Turns preset actions from the FX preset list into "libfx" console messages on the library bank,
 * with the target rack read from the owning FxPresetsPage each time. Load and save carry the
 * preset index and the selected rack, save also the new name, and delete only the index; presets
 * are read from presetBank.fxBlocks.
 */
package lorviDex.fxscreens;

import lorviDex.cue.PresetPanel;
import lorviDex.channels3.LibraryBank;
import lorviDex.channels3.NamedBlock;
import lorviDex.codec.Codec;
import lorviDex.ui.GameRoot;

final class FxPresetManager extends PresetPanel
{
    final FxPresetsPage owner;
    
    FxPresetManager(FxPresetsPage owner, LibraryBank device, GameRoot root, boolean offline)
    {
        super(device, root, offline);
        this.owner = owner;
    }
    
    @Override
    public final NamedBlock getPreset(final int index)
    {
        return presetBank.fxBlocks[index];
    }
    
    @Override
    public final String getPresetLabel(NamedBlock preset)
    {
        return "Overwrite preset " + (String) preset.name.getValue() + "?";
    }
    
    @Override
    public final void loadPreset(final int index)
    {
        LibraryBank bank = presetBank;
        // The rack is read at send time, so it follows the rack button pressed last.
        byte[] message = Codec.encodeStringIntInt("/load", "libfx", index, ((Integer) owner.selectedRack.getValue()).intValue());
        bank.console.sendBytes(message);
    }
    
    @Override
    public final void renamePreset(final int index, final String name)
    {
        LibraryBank bank = presetBank;
        byte[] message = Codec.encodeStringIntStringInt("/save", "libfx", index, name, ((Integer) owner.selectedRack.getValue()).intValue());
        bank.console.sendBytes(message);
    }
    
    @Override
    public final void deletePreset(int index)
    {
        LibraryBank bank = presetBank;
        // Delete does not depend on the selected rack.
        byte[] message = Codec.encodeStringIntPair("/delete", "libfx", index);
        bank.console.sendBytes(message);
    }
    
    @Override
    public final String getDialogTitle()
    {
        return "Load preset?";
    }
    
    @Override
    public final String getDefaultPresetName()
    {
        return "Save preset?";
    }
}

/*
 * Turns preset actions from the channel-preset list into console messages for the library bank,
 * using the owning GeqPresetsScreen for the target channel index and the section mask. Load, save
 * and delete each encode a command string with "libch" and the preset index and send it through
 * the bank's console, and the text methods build confirmation strings from the mixer track at the
 * owner's index.
 */
package lorviDex.channelscreens;

import lorviDex.cue.PresetPanel;
import lorviDex.channels3.LibraryBank;
import lorviDex.channels3.NamedBlock;
import lorviDex.codec.Codec;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

final class GeqPresetManager extends PresetPanel
{
    /**
     * Read on every call, so a changed channel mask or index is picked up without rebuilding this
     * manager.
     */
    final GeqPresetsScreen owner;
    
    GeqPresetManager(GeqPresetsScreen owner, LibraryBank device, GameRoot root, boolean offline)
    {
        super(device, root, offline);
        this.owner = owner;
    }
    
    @Override
    public final NamedBlock getPreset(final int index)
    {
        return owner.device.channels[index];
    }
    
    @Override
    public final void loadPreset(final int index)
    {
        LibraryBank device = owner.device;
        // Sends the preset index, the owner's channel index and the bit mask from owner.channel as
        // it stands at the moment of loading.
        byte[] message = Codec.encodeStringIntIntInt("/load", "libch", index, owner.index, ((Integer) owner.channel.getValue()).intValue());
        device.console.sendBytes(message);
    }
    
    @Override
    public final void renamePreset(final int index, final String name)
    {
        LibraryBank device = owner.device;
        byte[] message = Codec.encodeStringIntStringInt("/save", "libch", index, name, owner.index);
        device.console.sendBytes(message);
    }
    
    @Override
    public final void deletePreset(final int index)
    {
        LibraryBank device = owner.device;
        // Delete carries only the preset index; no channel is involved.
        byte[] message = Codec.encodeStringIntPair("/delete", "libch", index);
        device.console.sendBytes(message);
    }
    
    @Override
    public final String getDialogTitle()
    {
        return "Load preset on channel " + owner.display.mixer.channels[owner.index].toString() + "?";
    }
    
    @Override
    public final String getDefaultPresetName()
    {
        return "Save preset of channel " + owner.display.mixer.channels[owner.index].toString() + "?";
    }
    
    @Override
    public final String getPresetLabel(NamedBlock preset)
    {
        Track channel = owner.display.mixer.channels[owner.index];
        return "Overwrite preset " + (String) preset.name.getValue() + " with channel " + channel.toString() + "?";
    }
}

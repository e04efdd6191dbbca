/*
 * Drives the FX rack editor: it looks up the FxClip service on creation and uses it for copy slots
 * and for pasting values between racks. Keys open a reset prompt, toggle fullscreen and reload the
 * rack, paste after confirmation, assign the current rack to the clip, and flip between the A and
 * B pages while refreshing the editor and title. The menu it builds depends on whether the rack is
 * read-only, an IndexedPreset and active, and a confirmed paste is handed to a PasteJob started
 * with this screen.
 */
package lorviDex.fxscreens;

import lorviDex.fxclip.FxClip;
import lorviDex.channels.Parameter;
import lorviDex.effects4.IndexedPreset;
import lorviDex.engine.GameEngine;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuPresets;
import lorviDex.log2.LogFacade;
import lorviDex.observable.Value;
import lorviDex.panels.MessageDialog;
import lorviDex.binding4.ChannelLabel;
import lorviDex.binding4.FloatControl;
import lorviDex.paste.PasteJob;
import lorviDex.effects5.RackPage;

/**
 * Screen for viewing and editing the parameters of an FX rack.
 */
public final class FxScreen extends RackPage
{
    private FxClip device;
    
    /**
     * Constructs an FxScreen for the given engine.
     * @param host the game engine
     */
    public FxScreen(GameEngine host)
    {
        super(host);
    }
    
    @Override
    public final void onCreate()
    {
        // Looked up before super.onCreate, so the field is already set when the base creation code
        // runs.
        device = (FxClip) display.mixer.mixerSetup.getService(FxClip.class);
        super.onCreate();
    }
    
    @Override
    public final void updateTitle()
    {
        // Pairs the rack name with the label for this rack index and page; the info line counts
        // racks from 1, so index 0 shows Rack 1.
        Value name = new ChannelLabel(display.mixer, rackIndex, fxPage);
        config.logDebug(getRackName() + " - " + (String) name.getValue());
        config.logInfo("Rack " + (rackIndex + 1));
    }
    
    @Override
    public final boolean canHandle(final int key)
    {
        switch(key)
        {
            case 17:

                String name = "Reset " + getRackName() + "?";
                MessageDialog dialog = new MessageDialog(config, name);
                dialog.setTitle("Reset FX?");
                dialog.addCancelButton("No", null);
                dialog.addOkButton("Yes", (selected) -> resetFx(selected));
                dialog.show();
                return true;

            case 39:
                display.settings.fullscreen = !display.settings.fullscreen;
                loadRack();
                return true;

            case 1:
            {
                // Both the clip's source and this rack must be IndexedPreset; otherwise nothing is
                // pasted, yet the key is still consumed.
                if(!(device.source instanceof IndexedPreset && rack instanceof IndexedPreset))
                {
                    LogFacade.log("Nothing to paste", 0);
                    return true;
                }
                
                String sourceLabel;
                
                if(device.source == null)
                {
                    sourceLabel = "";
                }
                else
                {
                    String label = device.source.label;
                    // Slot 1 appends A, slot 2 appends B and any other slot uses the bare label.
                    sourceLabel = device.slotIndex == 1 ? label + " A" : device.slotIndex == 2 ? label + " B" : label;
                }
                
                String targetLabel;
                
                if(device.slotIndex == 0)
                {
                    targetLabel = rack.label;
                }
                else
                {
                    String label = rack.label;
                    // With a nonzero slot the target suffix follows the page: 0 gives A, 1 gives B
                    // and any other value U.
                    targetLabel = fxPage == 0 ? label + " A" : fxPage == 1 ? label + " B" : label + "U";
                }

                String name1 = new StringBuilder("Paste values of ").append(sourceLabel).append(" to ").append(targetLabel).append("?").toString();
                MessageDialog dialog1 = new MessageDialog(config, name1);
                dialog1.setTitle("Paste FX");
                dialog1.addCancelButton("No", null);
                dialog1.addOkButton("Yes", (selected) -> pasteFx(selected));
                dialog1.show();
                return true;
            }

            case 47:
            {
                // Key 47 passes 1 on page 0 and 2 otherwise, and key 48 passes 0, the same values
                // pasteFx tests on slotIndex.
                device.assign(rack, fxPage == 0 ? 1 : 2);
                return true;
            }
            
            case 48:
            {
                device.assign(rack, 0);
                return true;
            }
            
            case 18:
                
                // Flips fxPage between 0 and 1; any other value becomes 0.
                if(fxPage == 0)
                {
                    fxPage = 1;
                }
                else
                {
                    fxPage = 0;
                }
                
                if(editor != null)
                {
                    editor.invalidate();
                    editor.update(rack, rackIndex, fxPage);
                }
                
                updateTitle();
                return true;
                
            default:
                return super.canHandle(key);
        }
    }
    
    private void pasteFx(final int item)
    {
        FxClip clip = device;
        Parameter target = rack;
        int page = fxPage;
        
        if(clip.source != null)
        {
            int end = clip.source.probes.length;
            int targetLength = target.probes.length;
            PasteJob job = new PasteJob();
            int slot = clip.slotIndex;
            int targetIndex = 0;
            int sourceIndex;
            
            // Slot 1 pastes the first half of the source, slot 2 the second half.
            if(slot == 1)
            {
                end /= 2;
                sourceIndex = 0;
            }
            else if(clip.slotIndex == 2)
            {
                sourceIndex = end / 2;
            }
            else
            {
                sourceIndex = 0;
            }
            
            // The target starts at its second half only for a half paste on page 1. With 8 source
            // and 8 target probes, slot 2 on page 1 copies source 4 to 7 into target 4 to 7, and
            // slot 1 on page 0 copies source 0 to 3 into target 0 to 3.
            if(clip.slotIndex != 0 && page == 1)
            {
                targetIndex = targetLength / 2;
            }
            
            // Sources and targets are paired in order, one target per source, and the job starts
            // only after every pair is queued.
            for(; sourceIndex < end; sourceIndex++)
            {
                FloatControl from = clip.source.probes[sourceIndex];
                FloatControl to = target.probes[targetIndex];
                job.sources.add(from);
                job.targets.add(to);
                targetIndex++;
            }
            
            job.start(this);
        }
    }
    
    @Override
    public final void onMessage(MenuEntry menu)
    {
        Parameter source = rack;
        
        if(source == null)
        {
            return;
        }

        // The reset entry is offered only for read-only racks.
        if(source.isReadOnly())
        {
            MenuPresets.addReset(menu);
        }
        
        if(source instanceof IndexedPreset)
        {
            menu.addChild(39, "Resize", -1, 0);
            MenuEntry util = menu.addSubmenu("Utility", 9, 0);
            
            // Key 48 is labelled Copy A+B on an active rack and Copy otherwise.
            if(source.isActive())
            {
                MenuPresets.addAB(menu);
                MenuPresets.addCopy(util);
                util.addChild(48, "Copy A+B", -1, 2);
                MenuPresets.addPaste(util);
            }
            else
            {
                util.addChild(48, "Copy", -1, 2);
                MenuPresets.addPaste(util);
            }
        }
        else if(source.isActive())
        {
            MenuPresets.addAB(menu);
        }
    }
    
    private void resetFx(final int item)
    {
        // Sets the rack's active flag to whether page B is shown; the dialog result is ignored.
        rack.setActive(fxPage == 1);
    }
    
    @Override
    public final String getRackName()
    {
        Parameter rack = this.rack;
        // An active rack gets " A" or " B" appended by page, so on page 1 its label is followed by
        // " B"; an inactive rack shows its label alone.
        return rack.isActive() ? rack.label + (fxPage == 1 ? " B" : " A") : rack.label;
    }
    
    @Override
    public final void onStop()
    {
        LogFacade.log("Timeout while copying FX", 0);
    }
    
    @Override
    public final void onName(String name)
    {
        
    }
    
    @Override
    public final void onStart()
    {
        
    }
}

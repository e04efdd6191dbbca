/*
 * Runs the parametric EQ screen for one mixer channel: onCreate asks the engine's control state
 * for calibration and creates or reuses a DelayBinding selected to this channel, and onExit
 * unregisters and drops it. Key 17 offers a reset whose form depends on whether the RtaPanel graph
 * is enabled: a choice between all bands and the selected band, or a yes/no prompt for the GEQ.
 * The model it creates is that RtaPanel, which the key handling and band reset cast back to.
 */
package lorviDex.channelscreens;

import lorviDex.band.Band;
import lorviDex.band.BandUtil;
import lorviDex.engine.GameEngine;
import lorviDex.sensing.DelayBinding;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuPresets;
import lorviDex.panels.MessageDialog;
import lorviDex.panels.SelectionPanel;
import lorviDex.view.RtaPanel;
import lorviDex.scribble.LabeledView;
import lorviDex.panel2.StripPanel;
import lorviDex.track.Track;

/**
 * Screen for the parametric equalizer of a channel.
 */
public final class PeqScreen extends LabeledView
{
    /**
     * Created lazily in onCreate and dropped in onExit, so each onCreate after an exit gets a
     * new binding.
     */
    private DelayBinding peqView;
    
    /**
     * Constructs a PeqScreen for the given engine and mixer index.
     * @param engine the game engine
     * @param index the mixer channel index
     */
    public PeqScreen(GameEngine engine, int index)
    {
        super(engine, 11, index);
    }
    
    @Override
    public final void onCreate()
    {
        super.onCreate();
        
        // Requested on every entry to the screen, not only the first.
        display.mixer.getEngine().getControlState().requestCalibrate();
        
        // Build only when absent. onExit clears this field, so the next onCreate creates a new
        // binding.
        if(peqView == null)
        {
            peqView = new DelayBinding(display.mixer);
        }
        
        // Applied whether the binding was just built or reused.
        peqView.setSelected(index);
    }
    
    @Override
    public final void onExit()
    {
        super.onExit();
        
        // scrollView may be unset, so it is checked before invalidating.
        if(scrollView != null)
        {
            scrollView.invalidate();
        }
        
        if(peqView != null)
        {
            // Unregistered before the reference is dropped, so it is detached before the next
            // onCreate builds a new one.
            peqView.unregister();
            peqView = null;
        }
    }
    
    @Override
    public final void onMessage(MenuEntry menu)
    {
        MenuPresets.addReset(menu);
        super.onMessage(menu);
    }
    
    @Override
    public final boolean canHandle(int key)
    {
        // The base screen gets the key first; only keys it declines reach the switch.
        if(super.canHandle(key))
        {
            return true;
        }

        switch(key)
        {
            case 17:

                // The cast relies on createModel returning an RtaPanel.
                if(((RtaPanel) model).graph.enabled)
                {
                    // Option 0 is All and option 1 is Selected band; resetPeq receives that index.
                    String[] options =
                    { "All", "Selected band" };
                    (new SelectionPanel(config, "Reset PEQ", options, (selected) -> resetPeq(selected))).show();
                }
                else
                {
                    MessageDialog dialog = new MessageDialog(config);
                    dialog.setTitle("Reset GEQ");
                    dialog.addCancelButton("No", null);
                    dialog.addOkButton("Yes", (selected) -> resetGeq(selected));
                    dialog.setMessage("Reset GEQ to default?");
                    dialog.show();
                }
                
                return true;

            default:
                return false;
        }
    }
    
    /**
     * Item 0 refreshes every band from layer.slots(), skipping a null array; any other item
     * refreshes only the band selected in the curve view and does nothing if none is selected.
     */
    private void resetPeq(final int item)
    {
        if(item == 0)
        {
            Band[] bands = layer.slots();
            
            if(bands != null)
            {
                for(Band i : bands)
                {
                    i.refresh();
                }
            }
        }
        else
        {
            Band band = ((RtaPanel) model).graph.curveView.getSelectedBand();
            
            if(band != null)
            {
                band.refresh();
            }
        }
    }
    
    private void resetGeq(final int item)
    {
        // The dialog's result is ignored; the whole layer is refreshed through BandUtil.
        BandUtil.refreshAll(layer, display.mixer);
    }

    @Override
    public final StripPanel createModel()
    {
        return new RtaPanel(config);
    }
    
    @Override
    public final boolean accepts(Track channel)
    {
        // Every track is accepted.
        return true;
    }
    
    @Override
    public final String getTitle()
    {
        return "PEQ";
    }
    
    @Override
    public final int modeCode()
    {
        return 16;
    }
}

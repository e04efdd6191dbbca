/*
 * Shows the send controls Fine, Mute, Snd->Fader, a target-mix selector and a target fader toggle,
 * and edits binding state shared through resources. The constructor creates the controls and sets
 * their enabled state. setOptions must run once the panel is in the scene, because it attaches the
 * listeners and bindings; invalidate detaches them. A change in channelValue reaches applyEnabled,
 * and a change in any channel's input reaches refreshTargets through SendEditorListener. The
 * target fader switches selectedItem between -1 and the index remembered in temp.
 */
package lorviDex.sends;

import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.bind.IntEqualsBinding;
import lorviDex.geometry2.LayoutItem;
import lorviDex.layer.BindingPair;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.selector.OptionSelector;
import lorviDex.settings2.Settings;
import lorviDex.toggle.CheckedToggle;
import lorviDex.toggle.MuteButton;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;

public final class SendEditor extends GroupPanel
        implements ValueListener, ClickListener
{
    private final MuteButton muteControl;
    private final ToggleButton fineControl;
    private final ToggleButton targetFader;
    private final ToggleButton sendFaderControl;

    // Sources
    private final BindingPair sourceModel;
    private final MixerBase mixModel;

    // Stateful
    private final OptionSelector targetControl;
    /**
     * A mode of 1 selects the vertical arrangement in createDrawable.
     */
    private int mode;
    /**
     * Holds the selectedItem that was replaced by -1, so it can be restored later; because it
     * starts at 0, an early restore selects index 0.
     */
    private int temp=0;

    // Make listener class for refreshing changes in source list
    private final SendEditorListener listener=new SendEditorListener(this);

    @Override
    public final void dataChanged(Object source,Object oldState,Object newState)
    {
        // The first argument is cast to Boolean, so the notifier must pass a Boolean there.
        applyEnabled((Boolean)source);
    }

    public SendEditor(GameRoot root,int mode)
    {
        super(root);
        fineControl=new ToggleButton(this.owner,"Fine");
        muteControl=new MuteButton(this.owner,"Mute Enable");
        targetControl=new OptionSelector(this.owner);
        this.mode=mode;

        // static controls
        sourceModel=resources.bindings;
        mixModel=resources.mixer;
        muteControl.invertState=false;
        Settings settings=resources.settings;

        // Flashing model of send on fader button
        if(settings.flashingSendsOnFader)
        {
            sendFaderControl=new CheckedToggle(root,"Snd->Fader");
        }else{
            sendFaderControl=new ToggleButton(root,"Snd->Fader");
        }

        // Controls
        sendFaderControl.setEnabled(!settings.layoutConfig.ok && settings.showSoF);
        targetControl.setEnabled(!settings.layoutConfig.ok && settings.showSoFMS);
        targetControl.setTitle("Sends on Fader - Target Mix");

        // Dynamic checked toggle button
        targetFader=new ToggleButton(root,sourceModel.names.label);
        targetFader.onClickListener=this;
        targetFader.setClickMode(3);
        // The toggle's state comes from comparing selectedItem with -1, which is the value onClick
        // toggles to and from.
        targetFader.bindSourceNoSave(new IntEqualsBinding(sourceModel.selectedItem,-1));

        addChild(targetFader);
        addChild(sendFaderControl);
        addChild(targetControl);
        addChild(muteControl);
        addChild(fineControl);
    }

    public SendEditor(GameRoot root)
    {
        this(root,root.displayMode);
    }

    // Add listeners to binding when added as child
    public final void setOptions(Value muteButtonSource,Value fineButtonSource)
    {
        // Bindings can only actually be set when added to scene
        sourceModel.channelValue.addListener(this);
        // Applies the current value at once, so the controls match the source before its first
        // change.
        applyEnabled((Boolean)sourceModel.channelValue.getValue());
        refreshTargets();
        boolean enable1=targetControl.enabled;
        // Binding the selector may change its enabled flag, so the flag is saved first and
        // restored afterwards.
        targetControl.bindSource(sourceModel.index);
        targetControl.setEnabled(enable1);
        sendFaderControl.bindSource(sourceModel.channelValue,false);
        fineControl.bindSourceNoSave(fineButtonSource);
        muteControl.bindSourceNoSave(muteButtonSource);

        // Refresh target list dynamically
        Track[] arr=mixModel.getAllChannels();
        // Each of these listeners must be removed in invalidate, which walks getAllChannels again
        // to do so.
        for(Track track:arr)
        {
            track.node.input.addListener(listener);
        }
    }

    @Override
    public final void invalidate()
    {
        Track[] arr=mixModel.getAllChannels();
        for(Track track:arr)
        {
            track.node.input.removeListener(listener);
        }
        sourceModel.channelValue.removeListener(this);
        sendFaderControl.invalidate();
        targetControl.invalidate();
        muteControl.invalidate();
        fineControl.invalidate();
        targetFader.invalidate();
    }

    @Override
    public final LayoutItem resolveDrawable()
    {
        // Builds a fresh layout on every call instead of caching one.
        return createDrawable();
    }

    @Override
    public final LayoutItem createDrawable()
    {
        final float d2=Dimens.unit;
        // Mode 1 gives a vertical layout, and any other mode gives a horizontal one. Fine and Mute
        // always come first, and targetFader always comes last.
        final boolean vertical=mode==1;
        final LinearLayout p=(vertical)?new VerticalLayout(0,d2):new HorizontalLayout(0,d2);
        p.addChild(fineControl);
        p.addChild(muteControl);
        // The enabled flags are read when the layout is built, so a later setEnabled change shows
        // only after the next createDrawable.
        if(sendFaderControl.enabled)
        {
            p.addChild(sendFaderControl);
        }
        if(targetControl.enabled)
        {
            p.addChild(targetControl);
        }
        p.addChild(targetFader);
        return p.prepare();
    }

    // Refresh list on demand
    final void refreshTargets()
    {
        String[] all=mixModel.getChannelNames(false);
        targetControl.setOptionLabels(all);
    }

    @Override
    public final void onClick(int id)
    {
        // The click toggles the selection: with selectedItem 3, one click stores 3 in temp and
        // sets -1, and the next click restores 3.
        if(((Integer)sourceModel.selectedItem.getValue())==-1)
        {
            sourceModel.selectedItem.setValue(temp,this);
            return;
        }
        temp=(Integer)sourceModel.selectedItem.getValue();
        sourceModel.selectedItem.setValue(-1,this);
    }

    private void applyEnabled(Boolean value)
    {
        // Tied to a value change of track being sent from
        targetFader.setEnabled(value);
        targetControl.setChecked(value);
        // When the send turns off while the selection is parked at -1, the remembered index is
        // restored so the -1 state does not remain.
        if(!value && ((Integer)sourceModel.selectedItem.getValue())==-1)
        {
            sourceModel.selectedItem.setValue(temp,this);
        }
    }

    @Override
    public final boolean touchDown(float x1,float y1,int pointer)
    {
        // Returning false leaves the touch unconsumed for other widgets.
        return false;
    }

    @Override
    public final void touchDragged(float x1,float y1)
    {

    }

    @Override
    public final void touchUp(float x1,float y1,int button)
    {
    }
}

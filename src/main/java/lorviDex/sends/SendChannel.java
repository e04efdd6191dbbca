package lorviDex.sends;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.settings2.Settings;
import lorviDex.slider2.ActionPanel;
import lorviDex.slider2.TickSlider;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.track2.Segment;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

/**
 * One send of a channel in a SendList: the send's pan knob and on toggle on top, its level fader
 * below. bindTrack attaches the three to one send (segment) of a track.
 */
public final class SendChannel extends GroupPanel
{
    public final TickSlider meter;
    public final ActionPanel knob;
    private final ToggleButton onToggle;

    public SendChannel(GameRoot root,MixerBase mixer,Settings settings)
    {
        super(root);
        meter=new TickSlider(root);
        // Read once, like the other faders of the strip.
        meter.setScaled((Boolean)settings.faderFlashEnabled.getValue());
        knob=new ActionPanel(root);
        knob.bind(settings.mixerSliderSettings);
        onToggle=new ToggleButton(root,"ON");
        addChild(meter);
        addChild(knob);
        addChild(onToggle);
    }

    /**
     * Binds send number index of the target; the previous bindings are released first. A send
     * without a pan value leaves the knob disabled.
     */
    public final void bindTrack(int index,Track target)
    {
        invalidate();
        Segment send=target.meter.segments[index];
        meter.bind(send.start);
        meter.setLabel(String.valueOf(index+1));
        onToggle.bindSource(send.getSignal(),false);
        knob.setEnabled(send.pitch!=null);
        if(send.pitch!=null)
        {
            knob.bindAction(send.pitch,target);
        }
    }

    @Override
    protected final void layout()
    {
        final float d2=Dimens.unit;
        BorderLayout layout=new BorderLayout(d2);
        LinearLayout top=new VerticalLayout(0,d2);
        top.crossMode=1;
        knob.setPreferredHeight(Dimens.itemHeight);
        top.addChild(knob);
        onToggle.setPreferredHeight(Dimens.itemHeight);
        top.addChild(onToggle);
        layout.top=top.prepare();
        layout.center=meter;
        layout.place(x,y,width,height);
    }
}

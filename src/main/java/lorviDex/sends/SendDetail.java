/*
 * Builds the detail panel for one send: an action knob, a name button, pan and mute toggles, a
 * level slider and two meters, all children of one group. The constructor creates the children,
 * then bindTrack attaches them to one track and its buses. layout stacks the knob, name and
 * toggles from the top and gives the remaining height to the slider and meters, which sit side by
 * side. layout reads the heights of the rows it places earlier in the same pass, so they must keep
 * that order.
 */
package lorviDex.sends;

import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.knob.ItemStrip;
import lorviDex.knob.ToggleLabel;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.settings2.Settings;
import lorviDex.slider2.ActionPanel;
import lorviDex.slider2.TickSlider;
import lorviDex.toggle.MuteButton;
import lorviDex.track.Track;

// After you select a send this view is updated.
public final class SendDetail extends GroupPanel
{
    private final ItemStrip rightMeter;
    private final ItemStrip leftMeter;
    private final ActionPanel sendKnob;
    private final ToggleLabel muteLabel;
    private final ToggleLabel panLabel;
    private final MuteButton nameLabel;
    private final TickSlider levelSlider;

    public SendDetail(GameRoot g,MixerBase source,Settings settings)
    {
        super(g);
        setPreferredWidth(Dimens.rowHeight);
        levelSlider=new TickSlider(g);
        // The setting's value is cast to Boolean, so any other value type throws here.
        levelSlider.setScaled((Boolean)settings.faderFlashEnabled.getValue());
        leftMeter=new ItemStrip(g,source);
        rightMeter=new ItemStrip(g,source);
        nameLabel=new MuteButton(g);
        panLabel=new ToggleLabel(g,"LR");
        muteLabel=new ToggleLabel(g,"M");
        sendKnob=new ActionPanel(g);
        sendKnob.bind(settings.mixerSliderSettings);
        addChild(levelSlider);
        addChild(leftMeter);
        addChild(rightMeter);
        addChild(nameLabel);
        addChild(panLabel);
        addChild(muteLabel);
        addChild(sendKnob);
    }

    public final void bindTrack(Track track)
    {
        nameLabel.bindSourceNoSave(track.wrapSignal(owner.stage));

        levelSlider.bind(track.meter.first);
        levelSlider.setLabel((String)track.node.input.getValue());

        // If send bind exists
        if(track.meter.fourth!=null)
        {
            // The knob, pan and mute controls are bound only when the track has a fourth meter
            // entry; otherwise the else branch disables all three.
            sendKnob.bindAction(track.meter.fourth,track);
            panLabel.bindSource(track.meter.third);
            muteLabel.bindSource(track.meter.fifth);
        }else{
            // Disable missing bind
            sendKnob.setEnabled(false);
            // The else branch leaves these controls unbound, and disabling them stops them acting
            // on a missing source.
            panLabel.setEnabled(false);
            muteLabel.setEnabled(false);
        }

        // Connect meters
        leftMeter.setSource(track.getPrimaryBus());
        // The left meter follows the primary bus and the right meter follows the monitor bus.
        rightMeter.setSource(track.getMonitorBus());
    }

    @Override
    public final void invalidate()
    {
        nameLabel.invalidate();
        levelSlider.invalidate();
        leftMeter.invalidate();
        rightMeter.invalidate();
        sendKnob.invalidate();
        nameLabel.invalidate();
        muteLabel.invalidate();
        panLabel.invalidate();
    }

    @Override
    public final void layout()
    {
        // Params
        final float d2= Dimens.unit;
        float cy=this.y;
        // The slider takes 0.7 of the width and the meter pair takes 0.1.
        float w2=width*0.1f;
        float w1=width*0.7f;

        // Do layout by size
        cy+=2*d2;
        float keyHeight=Dimens.rowHeight;
        // The top edge starts two units down; the knob is inset one unit on each side.
        sendKnob.place(x+d2,cy,width-2*d2,keyHeight);

        // Y
        cy+=keyHeight+d2;
        keyHeight=Dimens.itemHeight;
        nameLabel.place(x,cy,width,keyHeight);

        // Y
        float labelHeight = Dimens.labelHeight;
        cy+=keyHeight+d2;
        panLabel.place(x+d2,cy,Dimens.labelHeight,labelHeight);
        muteLabel.place(x+width-Dimens.labelHeight-d2,cy,Dimens.labelHeight,labelHeight);

        // total size
        cy+=labelHeight;
        // Centres a block 0.8 of the width wide; with x 0 and width 100 this gives mx = 50 - 40 =
        // 10.
        float mx=x+(width*0.5f)-(0.5f*(w1+w2));
        // Subtracts the three rows above and the four units of gaps added to cy, so the slider
        // fills the rest of the height.
        float meterHeight = height-nameLabel.height-sendKnob.height-panLabel.height-4*d2;

        // scale meter
        levelSlider.place(mx,cy,width*0.7f,meterHeight);
        // The meters start one unit right of the slider, e.g. 10 + 1 + 70 = 81 with width 100 and
        // unit 1.
        float gx=mx+(d2+levelSlider.width);
        float gy=cy+d2;
        float innerHeight=meterHeight-2*d2;

        // scale audio
        LinearLayout dp=new HorizontalLayout(2,d2);
        dp.crossMode=1;
        dp.spacing=0;
        dp.addChild(leftMeter);
        dp.addChild(rightMeter);
        dp.prepare();
        dp.place(gx,gy,w2,innerHeight);
    }
}

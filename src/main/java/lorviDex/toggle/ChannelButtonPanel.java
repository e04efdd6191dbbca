/*
 * Shows one mute button per mixer effect under a "Hold to edit" label. applyModel binds each
 * button's label and state to that effect's slot pair. Each button reports to onIndex, which opens
 * the mute group page for the index it receives.
 */
package lorviDex.toggle;

import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.chart.WrappingFlow;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.IndexListener;
import lorviDex.mixer.MixerBase;
import lorviDex.slot.SlotPair;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.groups.MuteGroupPage;
import lorviDex.text2.Label;

public final class ChannelButtonPanel extends GroupPanel implements IndexListener {

    public final ToggleButton[] buttons;
    private final Label holdLabel;

    public ChannelButtonPanel(GameRoot owner, MixerBase mixer) {
        super(owner);
        this.buttons = new ToggleButton[mixer.getEffectCount()];
        this.holdLabel = new Label(owner, "Hold to edit", 1);
        addChild(holdLabel);
        for(int i = 0; i < buttons.length; i ++) {
            MuteButton button = new MuteButton(owner);
            button.invertState = false;
            button.onCheckedChange = this;
            // clickId is the button's position, which matches the index into mixer.effects used by
            // applyModel.
            button.clickId = i;
            addChild(button);
            buttons[i] = button;
        }
    }

    public final void applyModel(MixerBase mixer) {
        for(int i = 0; i < buttons.length; i ++) {
            // mixer.effects needs at least as many entries as getEffectCount gave at construction.
            SlotPair pair = mixer.effects[i];
            ToggleButton button = buttons[i];
            button.getLabel().setSource(pair.second);
            button.bindSourceNoSave(pair.first);
        }
    }

    @Override
    public final void onIndex(int index) {
        // The page is fetched from the context and given the index before switchActivity, so it
        // opens on that group.
        MuteGroupPage tar = (MuteGroupPage) owner.context.getActivityAt(27);
        tar.groupIndex = index;
        owner.handleEvent(null, false);
        owner.context.switchActivity(tar, false);
    }

    @Override
    public final LayoutItem createDrawable() {
        LinearLayout root = new VerticalLayout(0, 0.0f);
        root.crossMode = 1;

        root.addChild(holdLabel);

        // Contents
        WrappingFlow list = new WrappingFlow((byte) 0);
        for(int i = 0; i < buttons.length; i ++)
            list.addChild(buttons[i]);

        // The flow is measured at the panel's current width before its height is read, so
        // colorRef.y reflects the wrapped rows.
        list.updatePreferredHeight(width);
        colorRef.y = list.getPreferredSize().y;
        root.addChild(list);

        return root.prepare();
    }
}

/*
 * Builds a channel strip for one track: a source selector, low-cut and phase controls, a delay
 * panel, a pre-EQ toggle, insert controls and two rows of numbered bit-mask toggles. The
 * constructor sizes both toggle arrays from the mixer held in resources. update enables and binds
 * each control only when the matching part of the track exists, and registers a StripDataListener
 * on every automation slot controller so the insert selector's labels follow changes. invalidate
 * removes those listeners from currentChannel, and layout rebuilds a three-row layout tree on
 * every call.
 */
package lorviDex.channel6;

import lorviDex.bind.BitFlagBinding;
import lorviDex.chart.AffixedBox;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.fields.DelayPanel;
import lorviDex.gm.DynamicsProcessor;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.menu.SpacerWidget;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.panel2.StripPanel;
import lorviDex.selector.OptionSelector;
import lorviDex.sliders.ArcSlider;
import lorviDex.text.NamedValue;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;

public final class ChannelStripPanel extends StripPanel
  {
    /**
     * Package-visible so StripDataListener can replace its option labels.
     */
    final OptionSelector insertLabel;

    private final Label source;
    private final Label muteGroup;
    private final Label dcaGroup;
    private final Label dynamics;

    private final OptionSelector gain;
    private final ArcSlider phase;
    private final ToggleButton lowcut;

    private final OptionSelector insertPosition;

    private final ToggleButton preEq;
    /**
     * One button per effect slot, counted once at construction; update gives each button one bit
     * of a mask.
     */
    private final ToggleButton[] sends;
    private final ToggleButton[] auxSends;
    private final DelayPanel delay;
    private final ToggleButton insert;

    /**
     * The byte argument only selects the package-visible constructor.
     */
    private final StripDataListener listener;
    private final HighlightWidget filterHighlight;
    private final HighlightWidget gainHighlight;
    private final HighlightWidget dynamicsHighlight;
    private final HighlightWidget insertHighlight;
    private final HighlightWidget sendsHighlight;

    /**
     * Starts as the resource mixer and is replaced by update; StripDataListener reads its labels
     * and invalidate reads its automation.
     */
    MixerBase currentChannel;


    public ChannelStripPanel(GameRoot root) {
        super(root);
        this.listener = new StripDataListener(this, (byte) 0);
        this.source = new Label(this.owner, "Source");
        this.muteGroup = new Label(this.owner, "Mute Group");
        this.dcaGroup = new Label(this.owner, "DCA Group ");
        this.gain = new OptionSelector(this.owner);
        this.lowcut = new ToggleButton(this.owner, "Lowcut");
        this.phase = new ArcSlider(this.owner);
        this.delay = new DelayPanel(this.owner);
        this.insert = new ToggleButton(this.owner, "Insert");
        this.insertPosition = new OptionSelector(this.owner);
        this.insertLabel = new OptionSelector(this.owner);
        this.dynamics = new Label(this.owner, "Dynamics");
        this.preEq = new ToggleButton(this.owner, "Pre EQ");
        this.filterHighlight = new HighlightWidget(this.owner);
        this.gainHighlight = new HighlightWidget(this.owner);
        this.insertHighlight = new HighlightWidget(this.owner);
        this.sendsHighlight = new HighlightWidget(this.owner);
        this.dynamicsHighlight = new HighlightWidget(this.owner);
        this.currentChannel = this.resources.mixer;
        // Array lengths are fixed here, so a mixer passed later to update with a different count
        // still gets this many buttons.
        this.sends = new ToggleButton[this.currentChannel.getEffectCount()];
        for (int index = 0; index < this.sends.length; index++) {
            // Labels are 1-based while mask bits start at 0.
            this.sends[index] = new ToggleButton(root, String.valueOf(index + 1));
        }
        this.auxSends = new ToggleButton[this.currentChannel.channelTypes.dcas.count];
        for (int index2 = 0; index2 < this.auxSends.length; index2++) {
            this.auxSends[index2] = new ToggleButton(root, String.valueOf(index2 + 1));
        }
        this.insertPosition.setTitle("Insert position");
        this.insertLabel.setTitle("Insert");
        addChild(this.dynamicsHighlight);
        addChild(this.filterHighlight);
        addChild(this.delay);
        addChild(this.gainHighlight);
        addChild(this.insertHighlight);
        addChild(this.sendsHighlight);
        addChild(this.source);
        addChild((BaseWidget) this.gain);
        addChild(this.dynamics);
        addChild((BaseWidget) this.preEq);
        this.preEq.invertState = true;
        addChild(this.muteGroup);
        for (ToggleButton send : this.sends) {
            addChild((BaseWidget) send);
        }
        addChild(this.dcaGroup);
        for (ToggleButton send2 : this.auxSends) {
            addChild((BaseWidget) send2);
        }
        addChild((BaseWidget) this.lowcut);
        addChild((BaseWidget) this.phase);
        addChild((BaseWidget) this.insert);
        addChild((BaseWidget) this.insertPosition);
        addChild((BaseWidget) this.insertLabel);
        // The gain and insert selectors request twice their natural width.
        this.gain.setPreferredWidth(this.gain.getPreferredSize().x * 2.0f);
        this.insertLabel.setPreferredWidth(this.insertLabel.getPreferredSize().x * 2.0f);
    }

    @Override
    public final void update(Track session, MixerBase channel) {
        this.currentChannel = channel;
        // Pre-EQ is bound only when the pan is a DynamicsProcessor. Otherwise it is disabled.
        if (session.pan instanceof DynamicsProcessor) {
            this.preEq.setEnabled(true);
            this.preEq.bindSourceNoSave(((DynamicsProcessor) session.pan).position);
        } else {
            this.preEq.setEnabled(false);
        }
        if (session.node.source != null) {
            OptionSelector optionSelector = this.gain;
            Value value = session.node.source;
            Value masterSource = channel.getMasterSource();
            optionSelector.setEnabled(true);
            // The selector keeps the master source as an extra binding and listens to it, so its
            // option list follows that source; applyOptions seeds it once with the current
            // NamedValue array.
            optionSelector.extraBinding = masterSource;
            masterSource.addListener(optionSelector.listener);
            optionSelector.bindSource(value);
            optionSelector.listener.applyOptions((NamedValue[]) masterSource.getValue());
        } else {
            this.gain.setEnabled(false);
        }
        if (session.wave != null) {
            // each button toggles one bit of the group mask
            for (int index = 0; index < this.sends.length; index++) {
                this.sends[index].setEnabled(true);
                // Button index 2, labelled "3", toggles mask bit 4; Java masks int shift
                // distances, so an index of 32 or more would reuse bit 1.
                this.sends[index].bindSourceNoSave(new BitFlagBinding(session.wave.switchValue, 1 << index));
            }
            for (int index2 = 0; index2 < this.auxSends.length; index2++) {
                this.auxSends[index2].setEnabled(true);
                this.auxSends[index2].bindSourceNoSave(new BitFlagBinding(session.wave.switchLabel, 1 << index2));
            }
        } else {
            for (ToggleButton send : this.sends) {
                send.setEnabled(false);
            }
            for (ToggleButton send2 : this.auxSends) {
                send2.setEnabled(false);
            }
        }
        if (session.hasEffect()) {
            this.lowcut.setEnabled(true);
            this.phase.setEnabled(true);
            this.lowcut.bindSourceNoSave(session.effect.main);
            // The phase slider is bound with an empty label.
            this.phase.bindItemWithLabel(session.effect.sub, "");
        } else {
            this.lowcut.setEnabled(false);
            this.phase.setEnabled(false);
        }
        if (session.filter != null) {
            this.delay.setEnabled(true);
            this.delay.setSetting(session.filter);
        } else {
            this.delay.setEnabled(false);
        }
        // Insert controls need both the track's envelope and the mixer's automation; the return
        // also skips listener registration.
        if (session.envelope == null || channel.automation == null) {
            this.insertLabel.setEnabled(false);
            this.insertPosition.setEnabled(false);
            this.insert.setEnabled(false);
            return;
        }
        this.insertLabel.setEnabled(true);
        this.insertPosition.setEnabled(true);
        this.insert.setEnabled(true);
        this.insert.bindSourceNoSave(session.envelope.minimum);
        // Position options come from channel titles, label options from channel labels, the same
        // labels StripDataListener reapplies.
        this.insertPosition.bind(session.envelope.maximum, channel.getChannelTitles());
        this.insertLabel.bind(session.envelope.midpoint, channel.getChannelLabels());
        // One listener is added per slot on every update, and invalidate removes it from the same
        // slots.
        for (int index3 = 0; index3 < channel.automation.slots.length; index3++) {
            channel.automation.slots[index3].controller.addListener(this.listener);
        }
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        // Uses the mixer from the last update so removal matches the controllers where
        // registration happened.
        if (this.currentChannel.automation != null) {
            for (int index = 0; index < this.currentChannel.automation.slots.length; index++) {
                this.currentChannel.automation.slots[index].controller.removeListener(this.listener);
            }
        }
    }

    @Override
    public final LayoutItem createDrawable() {
        return null;
    }

    @Override
    public final void setListener(ClickListener listener) {
    }

    @Override
    public final void layout() {
        // Side of each square toggle; a button width of 100 gives 40 by 40.
        float forSendButtons = Dimens.buttonWidth * 0.4f;
        LinearLayout panelLayout = new VerticalLayout(0, Dimens.padding * 5.0f);
        panelLayout.crossMode = 1;
        LinearLayout topRow = new HorizontalLayout(4, Dimens.padding);
        topRow.crossMode = 0;
        // Spacers at both ends of the top row flank the gain, filter, delay and dynamics groups.
        topRow.addChild(new SpacerWidget(this.owner));
        AffixedBox gainStack = new AffixedBox(this.source, this.gainHighlight, this.gain);
        gainStack.alignment = 1;
        topRow.addChild(gainStack.build());

        LinearLayout lowcutStack = new VerticalLayout(0, Dimens.padding);
        lowcutStack.addChild(this.lowcut);
        lowcutStack.addChild(this.phase);
        // Each group is padded, has its preferred size refreshed, and is paired with its highlight
        // widget in a BoundsForwarder.
        topRow.addChild(new BoundsForwarder(new PaddedBox(lowcutStack.prepare()).
          refreshPreferredSize(), this.filterHighlight));

        topRow.addChild(this.delay);

        AffixedBox dynamicsStack = new AffixedBox(this.dynamics, this.dynamicsHighlight, this.preEq);
        topRow.addChild(dynamicsStack.build());
        topRow.addChild(new SpacerWidget(this.owner));
        panelLayout.addChild(topRow.prepare());
        LinearLayout middleRow = new HorizontalLayout(0, Dimens.padding);
        middleRow.addChild(this.insert);
        middleRow.addChild(this.insertPosition);
        middleRow.addChild(this.insertLabel);
        BoundsForwarder insertColumn = new BoundsForwarder(new PaddedBox(middleRow.prepare()).
          refreshPreferredSize(), this.insertHighlight);
        LinearLayout centerLayout = new VerticalLayout(0, 0.0f);
        centerLayout.addChild(insertColumn);
        panelLayout.addChild(centerLayout.prepare());
        LinearLayout sendsLayout = new VerticalLayout(0, Dimens.padding);
        sendsLayout.crossMode = 2;
        LinearLayout sendRow = new HorizontalLayout(0, Dimens.padding);
        sendRow.addChild(this.muteGroup);
        // Both toggle rows start with their group label, followed by the square buttons.
        ToggleButton[] muteToggles = this.sends;
        for (ToggleButton button : muteToggles) {
            button.setPreferredSize(forSendButtons, forSendButtons);
            sendRow.addChild(button);
        }
        sendsLayout.addChild(sendRow.prepare());
        LinearLayout dcaRow = new HorizontalLayout(0, Dimens.padding);
        dcaRow.addChild(this.dcaGroup);
        ToggleButton[] dcaToggles = this.auxSends;
        for (ToggleButton button2 : dcaToggles) {
            button2.setPreferredSize(forSendButtons, forSendButtons);
            dcaRow.addChild(button2);
        }
        sendsLayout.addChild(dcaRow.prepare());
        BoundsForwarder sendsColumn = new BoundsForwarder(new PaddedBox(sendsLayout.prepare()).
          refreshPreferredSize(), this.sendsHighlight);
        LinearLayout sendsAlignLayout = new VerticalLayout(0, 0.0f);
        sendsAlignLayout.addChild(sendsColumn);
        panelLayout.addChild(sendsAlignLayout.prepare());
        // The whole tree is prepared once and placed over the panel bounds.
        panelLayout.prepare().place(this.x, this.y, this.width, this.height);
    }
  }

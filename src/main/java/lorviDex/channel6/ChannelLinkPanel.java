/*
 * Shows the link controls for one track: a config button, an arc slider and a phantom-power button
 * fed by a channel-pair view, a toggle bound to the track's effect header, and a link toggle bound
 * to a mixer source. update binds everything and registers this panel as listener on a channel
 * view created by the mixer. Each dataChanged from that view rebinds the slider and power button
 * through refreshLinkState, and invalidate clears the view's listeners. Clicking the link button
 * either unlinks at once or opens a Yes/No dialog whose listeners write the chosen value.
 */
package lorviDex.channel6;

import lorviDex.bind.LifecycleBase;
import lorviDex.geometry2.LayoutItem;
import lorviDex.keyfilter.KeyFilterFactory;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.panels.MessageDialog;
import lorviDex.mixer.ChannelPair;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.panel2.StripPanel;
import lorviDex.sliders.ArcSlider;
import lorviDex.toggle.IntButton;
import lorviDex.toggle.PhantomPowerButton;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;

public final class ChannelLinkPanel extends StripPanel implements ValueListener, ClickListener
  {
    /**
     * The track from the last update; onClick passes it to the mixer to find the two tracks named
     * in the dialog.
     */
    private Track channelPair;

    /**
     * Replaced on every update; holds the current ChannelPair, which may be null, and has this
     * panel as a listener.
     */
    private LifecycleBase linkState;
    private final ToggleButton linkLabel;
    private final HighlightWidget linkBackground;
    /**
     * Serves as the arc slider's menu handler and receives the track and mixer on each update.
     */
    private final KeyFilterFactory linkMeter;
    private final IntButton config;
    private final ToggleButton linkName;
    private final ToggleButton linkButton;
    private final ArcSlider linkToggle;
    private MixerBase session;

    @Override
    public final void dataChanged(Object source, Object key, Object value) {
        // The source is cast to ChannelPair, so this listener must only be registered where events
        // carry a pair as their source, as the view from update does.
        ChannelLinkPanel.this.refreshLinkState((ChannelPair) source);
    }


    public ChannelLinkPanel(GameRoot root) {
        super(root);
        this.linkLabel = new PhantomPowerButton(this.owner);
        this.linkBackground = new HighlightWidget(this.owner);
        this.linkMeter = new KeyFilterFactory();
        this.config = new IntButton(root, "CONFIG", 0);
        this.linkName = new ToggleButton(root, "Ø");
        this.linkButton = new ToggleButton(root, "LINK");
        this.linkButton.setClickMode(3);
        // Link clicks come back to this panel rather than to the outside listener set through
        // setListener.
        this.linkButton.onClickListener = this;
        this.linkToggle = new ArcSlider(root);
        this.linkToggle.menuHandler = this.linkMeter;
        addChild((BaseWidget) this.config);
        addChild((BaseWidget) this.linkLabel);
        addChild((BaseWidget) this.linkName);
        addChild((BaseWidget) this.linkToggle);
        addChild((BaseWidget) this.linkButton);
    }

    @Override
    public final void setListener(ClickListener listener) {
        // Only the config button forwards clicks to the caller's listener.
        this.config.onClickListener = listener;
    }

    @Override
    public final void update(Track source, MixerBase channelSet) {
        this.linkMeter.setSources(source, channelSet);
        this.channelPair = source;
        this.session = channelSet;
        // invalidate clears listeners only on whichever view is held at that moment.
        this.linkState = channelSet.createChannelView(source);
        this.linkState.addListener(this);
        // Seeds the slider and power button from the pair that exists now, without waiting for a
        // change event.
        refreshLinkState((ChannelPair) this.linkState.getValue());
        if (source.effect != null) {
            this.linkName.setEnabled(true);
            this.linkName.bindSourceNoSave(source.effect.header);
        } else {
            this.linkName.setEnabled(false);
        }
        if (source.layer.visible) {
            this.linkButton.setEnabled(true);
            // The mixer source is looked up by the layer's index; the return skips the disable
            // below.
            this.linkButton.bindSourceNoSave(channelSet.getSource(source.layer.index));
            return;
        }
        this.linkButton.setEnabled(false);
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        // Guards the case where invalidate runs before any update, while linkState is still null.
        if (this.linkState != null) {
            this.linkState.clearListeners();
        }
    }

    @Override
    public final LayoutItem createDrawable() {
        return null;
    }

    @Override
    public final void layout() {
        this.linkBackground.place(this.x, this.y, this.width, this.height);
        float spacing = Dimens.padding;
        float baseY = this.y + spacing;
        float centerX = this.x + (this.width * 0.5f);
        float configHeight = Dimens.itemHeight;
        float buttonHeight = Dimens.itemHeight * 0.75f;
        float toggleHeight = Dimens.base;
        // A tenth of the height left after the top padding and the listed item heights; for
        // example height 200, padding 10, itemHeight 40 and base 40 give (190 - 140) / 10 = 5.
        float gap = ((this.height - spacing) - ((2.0f * buttonHeight + configHeight) + toggleHeight)) / 10.0f;
        float configWidth = Dimens.buttonWidth;
        this.config.place(centerX - (configWidth * 0.5f), baseY, configWidth, configHeight);
        float linkY = baseY + (configHeight + gap);
        float linkWidth = Dimens.base;
        this.linkToggle.place(centerX - (linkWidth * 0.5f), linkY, linkWidth, toggleHeight);
        float nameY = linkY + (toggleHeight + gap);
        float nameWidth = Dimens.buttonWidth * 0.5f;
        ToggleButton toggleButton = this.linkName;
        // Name, phantom-power and link buttons share this x and half a button width, forming one
        // centred column.
        float nameX = centerX - (0.5f * nameWidth);
        toggleButton.place(nameX, nameY, nameWidth, buttonHeight);
        float optionY = nameY + (gap + buttonHeight);
        this.linkLabel.place(nameX, optionY, nameWidth, buttonHeight);
        this.linkButton.place(nameX, optionY + (gap + buttonHeight), nameWidth, buttonHeight);
    }

    private void refreshLinkState(ChannelPair pair) {
        // Both controls are invalidated before being rebound or disabled.
        this.linkToggle.invalidate();
        this.linkLabel.invalidate();
        if (pair == null) {
            this.linkToggle.setEnabled(false);
            this.linkLabel.setEnabled(false);
            return;
        }
        // The first half of the pair drives the slider, the second half the phantom-power button.
        this.linkToggle.bindItem(pair.getFirst());
        this.linkLabel.setEnabled(true);
        this.linkLabel.bindSourceNoSave(pair.getSecond());
    }

    @Override
    public final void onClick(int button) {
        Value follow = this.linkButton.getCheckedSource();
        // A null source means the button has nothing bound, so the click is ignored.
        if (follow == null) {
            return;
        }
        // unlinking applies at once, linking asks for confirmation first
        if (((Boolean) follow.getValue()).booleanValue()) {
            follow.setValue(Boolean.FALSE, this);
            return;
        }
        // Only elements 0 and 1 of the returned array are used, and only for their text.
        Track[] channels = this.session.getPair(this.channelPair);
        String first = channels[0].toString();
        String second = channels[1].toString();
        MessageDialog mb = new MessageDialog(this.owner);
        mb.setTitle("Channel Link");
        mb.setMessage("Do you want to link " + first + " and " + second + " ?");
        // The dialog changes nothing itself; the Yes listener writes TRUE and the No listener
        // writes FALSE to the same value.
        mb.addOkButton("Yes", new LinkYesListener(this, follow));
        mb.addCancelButton("No", new LinkNoListener(this, follow));
        mb.show();
    }
  }

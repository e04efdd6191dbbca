/*
 * Shows either an EqPanel graph or a MeterPanel for the selected track, with mode, info, band and
 * RTA controls in a column on the left. update binds the controls to the track and the mixer
 * panner, disables those that have no source, and chooses the display through selectMode. When the
 * track has a sample, an output and a fallbackSignal, the band selector edits that signal and this
 * panel listens to it, so each change runs selectMode again; invalidate removes that listener.
 * layout stacks the top controls downward and the RTA controls upward from the bottom, and both
 * displays fill the space to their right.
 */
package lorviDex.view;

import lorviDex.band.Token;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ValueListener;
import lorviDex.panel2.StripPanel;
import lorviDex.selector.OptionSelector;
import lorviDex.selector.SignalSourceSelector;
import lorviDex.settings2.Settings;
import lorviDex.text.NamedValue;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.ui.GameRoot;

public final class RtaPanel extends StripPanel implements ValueListener {
    /** Band mode selector. */
    private final OptionSelector bandSelector;
    /**
     * Toggle bound to the track effect's main parameter and labeled with the effect's name.
     */
    private final ToggleButton infoLabel;
    private final Label rtaButton;
    private final ToggleButton modeButton;
    private final ToggleButton sourceButton;
    private final SignalSourceSelector rangeSlider;
    private final ToggleButton postButton;
    /** The RTA frequency response graph. */
    public final EqPanel graph;
    /** Meter shown for single-band modes. */
    private final MeterPanel scale;

    /**
     * Kept for selectMode and for removing the listener in invalidate.
     */
    private Track track;

    /** Available EQ modes for this track. */
    private Token[] bands;

    /**
     * Initializes the RTA panel with all display and control widgets.
     */
    public RtaPanel(GameRoot context) {
        super(context);
        this.rtaButton = new Label(owner, "RTA");
        this.modeButton = new ToggleButton(owner, strings.labels.modeTitle());
        this.infoLabel = new ToggleButton(owner, "");
        this.bandSelector = new OptionSelector(owner);
        this.rangeSlider = new SignalSourceSelector(owner);
        this.sourceButton = new ToggleButton(owner, strings.labels.sourceTitle());
        this.postButton = new ToggleButton(owner, "Post");
        MixerBase mixer = resources.mixer;
        graph = new EqPanel(context, mixer);
        scale = new MeterPanel(context);

        addChild(graph);
        addChild(scale);
        addChild(bandSelector);
        addChild(modeButton);
        addChild(infoLabel);
        addChild(rtaButton);
        addChild(rangeSlider);
        addChild(sourceButton);
        addChild(postButton);
    }

    /**
     * Configures the panel for the given track and switches between RTA and meter modes.
     */
    @Override
    public void update(Track selected, MixerBase mixer) {
        track = selected;
        boolean hasSample = selected.hasSample();
        boolean hasOutput = selected.output != null;
        // A track with neither a sample nor an output has nothing to show.
        if (!hasSample && !hasOutput) {
            enabled = false;
            return;
        }
        enabled = true;
        bands = selected.getEqModes();
        // The only case where the band selector stays usable and the mode can change later.
        if (hasOutput && hasSample && selected.fallbackSignal != null) {
            bandSelector.bindSource(selected.fallbackSignal);
            NamedValue[] options = new NamedValue[bands.length];
            for (int i = 0; i < bands.length; i++) {
                options[i] = NamedValue.of(bands[i].toString());
            }
            bandSelector.setOptions(options);
            selected.fallbackSignal.addListener(this);
            // The initial mode follows the signal's current value.
            selectMode((Integer) selected.fallbackSignal.getValue());
        } else {
            bandSelector.setEnabled(false);
            if (hasSample) {
                // Sample-only tracks use mode 0 and output-only tracks use mode 1; selectMode
                // ignores either index if bands is too short.
                selectMode(0);
            } else {
                selectMode(1);
            }
        }
        // Without a panner, every RTA control is disabled instead of bound.
        if (mixer.panner != null) {
            rangeSlider.bind(mixer.panner.rangeParam, mixer.panner.getLabels(mixer));
            sourceButton.bindSourceNoSave(mixer.panner.enableParam);
            postButton.bindSourceNoSave(mixer.panner.modeParam);
        } else {
            rtaButton.setEnabled(false);
            rangeSlider.setEnabled(false);
            sourceButton.setEnabled(false);
            postButton.setEnabled(false);
        }
        if (selected.hasEffect()) {
            String name = selected.effect.getLabel();
            infoLabel.bindSourceNoSave(selected.effect.main);
            infoLabel.setText(name);
        } else {
            infoLabel.setEnabled(false);
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (track != null && track.fallbackSignal != null) {
            track.fallbackSignal.removeListener(this);
        }
    }
    /** Band selector index changed -- switches graph or meter mode. */
    @Override
    public void dataChanged(Object source, Object oldValue, Object newValue) {
        selectMode((Integer) source);
    }

    @Override
    public void layout() {
        float pad = Dimens.padding;
        float ctrlWidth = Dimens.base;
        float rowHeight = Dimens.rowHeight;
        float sliderHeight = Dimens.rowHeight;
        float xPos = x + pad;
        float yPos = y + pad;
        modeButton.place(xPos, yPos, ctrlWidth, rowHeight);
        yPos += modeButton.height + pad;
        // Disabled controls are skipped, so they leave no gap.
        if (infoLabel.enabled) {
            infoLabel.place(xPos, yPos, ctrlWidth, rowHeight);
            yPos += rowHeight + pad;
        }
        if (bandSelector.enabled) {
            bandSelector.place(xPos, yPos, ctrlWidth, rowHeight);
        }
        // Bottom control height is capped by a quarter of the leftover height. With height 400,
        // rowHeight 40 and pad 8, avail = (400 - 120 - 16) / 4 = 66, so it stays 40; with height
        // 200, avail = 16 and the controls shrink to 16.
        float avail = (height - rowHeight * 3.0f - pad * 2.0f) / 4.0f;
        sliderHeight = Math.min(sliderHeight, avail);
        float bottomY = y + height - sliderHeight - pad;
        postButton.place(xPos, bottomY, ctrlWidth, sliderHeight);
        bottomY -= sliderHeight + pad;
        sourceButton.place(xPos, bottomY, ctrlWidth, sliderHeight);
        bottomY -= sliderHeight + pad;
        rangeSlider.place(xPos, bottomY, ctrlWidth, sliderHeight);
        // The RTA label sits half a row above the range selector.
        bottomY -= rowHeight * 0.5f;
        rtaButton.place(xPos, bottomY, ctrlWidth, Dimens.labelHeight);
        float graphX = xPos + ctrlWidth + pad;
        // width - graphX + x is the width remaining to the right of the control column; both
        // displays share this area, and selectMode disables one of them.
        graph.place(graphX, y, width - graphX + x, height);
        scale.place(graphX, y, width - graphX + x, height);
    }

    /** No-op. */
    @Override
    public void setListener(ClickListener listener) {}

    /**
     * Switches between the meter and the graph for the selected mode.
     */
    private void selectMode(Integer index) {
        int idx = index.intValue();
        // Out-of-range indices leave the current display unchanged.
        if (idx < 0 || idx >= bands.length) return;
        Settings prefs = resources.settings;

        int bandCount = bands[idx].length;
        // All three are invalidated before any is rebound for the new mode.
        graph.invalidate();
        scale.invalidate();
        modeButton.invalidate();
        // A single-band mode uses the meter, and the mode button follows the output summary.
        if (bandCount == 1) {
            graph.setEnabled(false);
            scale.setSource(track);
            modeButton.bindSourceNoSave(track.output.summary);
        } else {
            scale.setEnabled(false);
            // Multi-band modes use the graph, configured from the track and settings, and the mode
            // button follows the sample's owner.
            graph.setBandsFrom(track, prefs);
            modeButton.bindSourceNoSave(track.sample.owner);
        }
    }
}

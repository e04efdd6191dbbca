/*
 * Control panel for the RTA display: averaging choice, offset slider, signal source and post
 * toggle. It holds two observable values. Changes to averagingCount are forwarded to the graph's
 * smoothers through dataChanged, and changes to averagingValue are copied into the graph's offset
 * by OffsetBinding. bind loads both values from settings and wires the other controls to the mixer
 * panner's parameters; invalidate writes them back only if bind enabled the panel. createDrawable
 * arranges the children in a single vertical column.
 */
package lorviDex.rta3;

import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.selector.OptionSelector;
import lorviDex.selector.SignalSourceSelector;
import lorviDex.sensing.DelayControl;
import lorviDex.settings2.Settings;
import lorviDex.sliders.ArcSlider;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

/**
 * RTA-specific controls display showing averaging, offset, and source settings.
 */
public final class RtaControls extends GroupPanel implements ValueListener {
    private final Label averagingLabel;
    private final OptionSelector averagingSlider;
    private final SignalSourceSelector sourceSlider;
    private final ArcSlider enableSwitch;
    private final Label sourceLabel;
    private final ToggleButton postButton;
    /**
     * Holds the RTA offset in dB, edited through enableSwitch and saved as settings.rtaOffset.
     */
    private final Value averagingValue;
    /**
     * Holds the averaging step, starting at 1, edited through averagingSlider and saved as
     * settings.rtaAveraging.
     */
    private final ObservableValue averagingCount;
    private final Settings settings;
    /** Back-reference to the paired averaging widget. */
    final AveragingBars averagingGraph;

    /** Synchronizes the averaging count to the graph's smoothing setting. */
    @Override
    public final void dataChanged(Object source, Object oldValue, Object newValue) {
        // The new count arrives in the source argument.
        notifyAveraging((Integer) source);
    }

    public RtaControls(GameRoot context, Settings settings, AveragingBars graph) {
        super(context);
        this.averagingLabel = new Label(owner, "Averaging");
        this.averagingSlider = new OptionSelector(owner);
        this.sourceSlider = new SignalSourceSelector(owner);
        this.enableSwitch = new ArcSlider(owner);
        this.sourceLabel = new Label(owner, "Source");
        this.postButton = new ToggleButton(owner, "Post");
        this.averagingValue = ObservableValue.of(0.0F);
        this.averagingCount = ObservableValue.of(1);
        this.settings = settings;
        this.averagingGraph = graph;
        this.averagingSlider.setTitle(averagingLabel.getText());
        this.averagingCount.addListener(this);
        // Offset changes reach the graph only through this binding.
        this.averagingValue.addListener(new OffsetBinding(this));
        addChild(enableSwitch);
        addChild(averagingLabel);
        addChild(averagingSlider);
        addChild(sourceLabel);
        addChild(sourceSlider);
        addChild(postButton);
    }

    /**
     * Binds to the mixer's panner; loads averaging, offset, and range settings.
     */
    public final void bind(MixerBase mixer) {
        if (mixer.panner == null) {
            enabled = false;
            return;
        }
        // The slider edits averagingValue through RtaOffsetSlider, which maps positions 0 to 1
        // onto -20 to +20 dB.
        enableSwitch.bindItemWithRange(averagingValue, new RtaOffsetSlider(this));
        postButton.bindSourceNoSave(mixer.panner.modeParam);
        sourceSlider.bind(mixer.panner.rangeParam, mixer.panner.getLabels(mixer));
        // Both values are loaded from settings before the averaging selector is bound to
        // averagingCount.
        averagingValue.setValue(settings.rtaOffset, null);
        averagingCount.setValue(settings.rtaAveraging, null);
        averagingSlider.bind(averagingCount, DelayControl.delayOptions());
        // Pushes the loaded count to the graph directly, so its smoothing matches the selector
        // from the start.
        notifyAveraging((Integer) averagingCount.getValue());
        // Set last, because invalidate treats an enabled panel as one whose values came from
        // settings.
        enabled = true;
    }

    @Override
    public final void invalidate() {
        // Writes both values back to settings only when bind loaded them, so the initial 1 and 0
        // are never stored.
        super.invalidate();
        if (enabled) {
            settings.rtaAveraging = (Integer) averagingCount.getValue();
            settings.rtaOffset = (Float) averagingValue.getValue();
        }
    }

    @Override
    public final LayoutItem createDrawable() {
        // The column order differs from the addChild order: the offset slider comes last.
        LinearLayout layout = new VerticalLayout(0, Dimens.padding);
        layout.addChild(averagingLabel);
        layout.addChild(averagingSlider);
        layout.addChild(sourceLabel);
        layout.addChild(sourceSlider);
        layout.addChild(postButton);
        layout.addChild(enableSwitch);
        layout.prepare();
        return layout;
    }

    /** Pushes the averaging setting to the graph. */
    private void notifyAveraging(Integer count) {
        // With no graph, the averaging setting only updates the selector.
        if (averagingGraph != null) {
            averagingGraph.setSmoothing(count);
        }
    }
}

/*
 * Shows a mid/side effect with three toggles, five level knobs and a meter view, bound to probes 0
 * to 7 of the parameter. update binds the controls and hooks meterView to the automation buffer at
 * this slot's offset. layout builds three columns: enable and M/S-input toggles, the meter with
 * its labels above the knob row, and the M/S-output toggle. Spacers separate the columns. The tree
 * is fitted into the panel's bounds and then outlined with the title bar.
 */
package lorviDex.mix2;

import lorviDex.bind.BooleanToFloatBinding;
import lorviDex.toggle.ToggleButton;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.ui.GameRoot;
import lorviDex.compressor.SourceWatcher;
import lorviDex.widget.HighlightWidget;
import lorviDex.sliders.ArcSlider;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.options2.Option;
import lorviDex.grid.LayoutBase;
import lorviDex.menu.SpacerWidget;
import lorviDex.text2.Label;
import lorviDex.listeners.Dimens;
import lorviDex.observable.Value;

public final class MidSideEffectPanel extends LayoutBase {
    private final ToggleButton enableToggle = new ToggleButton(owner, "On");
    private final ToggleButton msInputToggle = new ToggleButton(owner, "M/S Input");
    private final ToggleButton msOutputToggle = new ToggleButton(owner, "M/S Output");
    private final ArcSlider levelKnob1 = new ArcSlider(owner);
    private final ArcSlider levelKnob2 = new ArcSlider(owner);
    private final ArcSlider levelKnob3 = new ArcSlider(owner);
    private final ArcSlider levelKnob4 = new ArcSlider(owner);
    private final ArcSlider levelKnob5 = new ArcSlider(owner);
    /**
     * These two labels are fixed captions shown under the meter view; update never binds them.
     */
    private final Label monoSwitch = new Label(owner, "Mono", 1);
    private final Label phase180Switch = new Label(owner, "180", 2);
    private final SourceWatcher meterView = new SourceWatcher(owner);
    private final HighlightWidget titleBar = new HighlightWidget(owner);

    public MidSideEffectPanel(GameRoot game) {
        super(game);

        addChild(titleBar);
        addChild(enableToggle);
        addChild(msInputToggle);
        addChild(msOutputToggle);
        addChild(levelKnob1);
        addChild(levelKnob2);
        addChild(levelKnob3);
        addChild(levelKnob4);
        addChild(levelKnob5);
        addChild(meterView);
        addChild(monoSwitch);
        addChild(phase180Switch);
    }

    @Override
    public final void update(Parameter params, int index, int mode) {
        Option[] opts = params.options;
        // The three toggles take probes 0 to 2 and the knobs take probes 3 to 7 in order, so the
        // parameter needs at least eight probes and options.
        enableToggle.bindSourceNoSave(new BooleanToFloatBinding(params.probes[0]));
        msInputToggle.bindSourceNoSave(new BooleanToFloatBinding(params.probes[1]));
        msOutputToggle.bindSourceNoSave(new BooleanToFloatBinding(params.probes[2]));
        levelKnob1.bindItemWithRange(params.probes[3], opts[3].control);
        levelKnob2.bindItemWithRange(params.probes[4], opts[4].control);
        levelKnob3.bindItemWithRange(params.probes[5], opts[5].control);
        levelKnob4.bindItemWithRange(params.probes[6], opts[6].control);
        levelKnob5.bindItemWithRange(params.probes[7], opts[7].control);

        AbstractLayer as = resources.mixer.automation;
        SourceWatcher d = this.meterView;
        Value v = as.buffer;
        // The watcher's listener is added to the buffer on every update call, and the watcher
        // reads from that buffer.
        v.addListener(d.listener);
        // Each slot takes ten buffer entries, so slot 2 starts at 20. MultibandPanel2 uses the
        // same stride for its filter views.
        d.index = index * 10;
        d.source = v;
    }

    @Override
    public final void layout() {
        float gap = Dimens.spacing;
        LinearLayout root = new HorizontalLayout(0, gap);

        LinearLayout leftPanel = new VerticalLayout(4, gap);
        leftPanel.addChild(enableToggle);
        leftPanel.addChild(msInputToggle);
        leftPanel.prepare();
        root.addChild(leftPanel);
        root.addChild(new SpacerWidget(owner));

        LinearLayout center = new VerticalLayout(2, 0.0F);
        LinearLayout centerLeft = new VerticalLayout(0, 0.0F);
        centerLeft.crossMode = 1;
        centerLeft.addChild(meterView);
        BorderLayout labels = new BorderLayout(0);
        labels.left = monoSwitch;
        labels.right = phase180Switch;
        // The label row's height is fixed before it is added, so the column measures it correctly
        // when prepared.
        labels.updatePreferredHeight();
        centerLeft.addChild(labels);
        centerLeft.prepare();
        // The width is set after prepare, so the meter column ends up exactly three cells wide
        // whatever prepare worked out.
        centerLeft.setPreferredWidth(Dimens.cellWidth * 3);
        center.addChild(centerLeft);
        LinearLayout knobRow = new HorizontalLayout(4, gap);
        knobRow.addChild(levelKnob1);
        knobRow.addChild(levelKnob2);
        knobRow.addChild(levelKnob3);
        knobRow.addChild(levelKnob4);
        knobRow.addChild(levelKnob5);
        knobRow.prepare();
        center.addChild(knobRow);
        center.prepare();
        root.addChild(center);
        root.addChild(new SpacerWidget(owner));

        LinearLayout rightPanel = new VerticalLayout(4, gap);
        // A leading spacer pushes the M/S-output toggle down in its column.
        rightPanel.addChild(new SpacerWidget(owner));
        rightPanel.addChild(msOutputToggle);
        rightPanel.prepare();
        root.addChild(rightPanel);

        root.prepare();
        new FitWrapper(root).place(x, y, width, height);
        // The outline is drawn after placement, so it follows the root's final fitted bounds.
        titleBar.drawOutline(root);
    }
}

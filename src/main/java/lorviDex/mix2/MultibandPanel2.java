/*
 * Shows a multiband section: six gain knobs, two toggles, four meter strips and two filter views,
 * all placed at absolute positions. The filter views are created on the first update, because they
 * need the session's dynamics meter scale. layout places them, so update has to run before layout.
 * update binds knobs and toggles to probes 0 to 7, gives each meter the level scale and its slot
 * output, and points the filter views at the slot's buffer entries.
 */
package lorviDex.mix2;

import lorviDex.bind.BooleanToFloatBinding;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.GameRoot;
import lorviDex.widget.HighlightWidget;
import lorviDex.sliders.ArcSlider;
import lorviDex.knob.FixedItem;
import lorviDex.knob.ItemStrip;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.options2.Option;
import lorviDex.grid.LayoutBase;
import lorviDex.mixer.MixerBase;
import lorviDex.scales.MeterScale;
import lorviDex.listeners.Dimens;
import lorviDex.observable.Value;

public final class MultibandPanel2 extends LayoutBase {
    private final ArcSlider gainKnob1 = new ArcSlider(owner);
    private final ArcSlider gainKnob2 = new ArcSlider(owner);
    private final ArcSlider gainKnob3 = new ArcSlider(owner);
    private final ArcSlider gainKnob4 = new ArcSlider(owner);
    private final ArcSlider gainKnob5 = new ArcSlider(owner);
    private final ArcSlider gainKnob6 = new ArcSlider(owner);
    private final ToggleButton stereoLinkToggle = new ToggleButton(owner, "Stereo link");
    private final ToggleButton autoGainToggle = new ToggleButton(owner, "Auto gain");
    /**
     * The strips start without a scale; update supplies one through setValues on every call.
     */
    private final ItemStrip[] bandMeters = new ItemStrip[4];
    private final HighlightWidget sectionBar1 = new HighlightWidget(owner);
    private final HighlightWidget sectionBar2 = new HighlightWidget(owner);
    private final HighlightWidget sectionBar3 = new HighlightWidget(owner);
    /**
     * Both entries stay null until the first update.
     */
    private final FixedItem[] filterViews = new FixedItem[2];

    public MultibandPanel2(GameRoot game) {
        super(game);

        addChild(sectionBar1);
        addChild(sectionBar2);
        addChild(sectionBar3);
        addChild(gainKnob1);
        addChild(gainKnob2);
        addChild(gainKnob3);
        addChild(gainKnob4);
        addChild(gainKnob5);
        addChild(gainKnob6);
        addChild(stereoLinkToggle);
        addChild(autoGainToggle);
        for (int i = 0; i < bandMeters.length; i++) {
            bandMeters[i] = new ItemStrip(game, null);
            addChild(bandMeters[i]);
        }
    }

    @Override
    public final void update(Parameter preset, int slotIndex, int renderFlags) {
        MixerBase session = resources.mixer;
        AbstractLayer automation = session.automation;
        MeterScale sp = session.levelSource.dynamicsMeter;
        // Existing entries are skipped, so each view is created and added as a child only once.
        for (int i = 0; i < filterViews.length; i++) {
            if (filterViews[i] != null) {
                continue;
            }
            filterViews[i] = new FixedItem(owner, sp);
            addChild(filterViews[i]);
        }

        Option[] opts = preset.options;
        // The knobs take probes 0 to 5 and the toggles take probes 6 and 7, so the preset needs at
        // least eight probes.
        gainKnob1.bindItemWithRange(preset.probes[0], opts[0].control);
        gainKnob2.bindItemWithRange(preset.probes[1], opts[1].control);
        gainKnob3.bindItemWithRange(preset.probes[2], opts[2].control);
        gainKnob4.bindItemWithRange(preset.probes[3], opts[3].control);
        gainKnob5.bindItemWithRange(preset.probes[4], opts[4].control);
        gainKnob6.bindItemWithRange(preset.probes[5], opts[5].control);
        stereoLinkToggle.bindSourceNoSave(new BooleanToFloatBinding(preset.probes[6]));
        autoGainToggle.bindSourceNoSave(new BooleanToFloatBinding(preset.probes[7]));

        MeterScale meterValueSource = resources.mixer.levelSource.scale;
        // Four outputs per slot: slot 2 drives the strips from outputs 8 to 11.
        int outBase = slotIndex << 2;
        for (int b = 0; b < bandMeters.length; b++) {
            bandMeters[b].setValues(meterValueSource);
            bandMeters[b].setSource(automation.outputs[outBase + b]);
        }

        Value filterSource = automation.buffer;
        // Ten buffer entries per slot, and the two filter views read the first two. Slot 3 reads
        // entries 30 and 31.
        int filterOffset = slotIndex * 10;
        filterViews[0].setSource(filterSource, filterOffset);
        filterViews[1].setSource(filterSource, filterOffset + 1);
    }

    @Override
    public final void layout() {
        float meterH = Dimens.base;
        float meterW = Dimens.rowHeight;
        float gap = Dimens.spacing * 2;
        float knobDiameter = Dimens.itemHeight;
        float meterBarW = Dimens.meterWidth;

        // The total width covers six meterH-wide columns (the toggle column, the knob1/knob2
        // column and four single knobs), six bars (four meters and two filter views), and twelve
        // gaps. This width centres the block horizontally.
        float meterTotalW = meterH * 6 + 6 * meterBarW + 12 * gap;
        // Despite its name, this value is used as a height: two stacked meterW rows plus one gap.
        // Every bar spans it.
        float contentWidth = 2 * meterW + gap;
        // Centring example: height 200 and contentWidth 60 give contentY 70.
        float contentY = (height * 0.5f) - contentWidth * 0.5f;
        float contentX = (width * 0.5f) - meterTotalW * 0.5f;

        // The section bar gets one extra gap of height, beyond the bars, to frame them.
        sectionBar1.place(contentX, contentY, meterTotalW, contentWidth + gap);

        float x = contentX + gap;
        float y = contentY + gap;
        // second row of toggles/knobs, and the vertically centred knob row
        float lowerY = y + meterW + gap;
        // The lone row of knobs 3 to 6 starts half a row plus one gap below the top row.
        float knobRowY = 0.5f * meterW + gap + y;
        bandMeters[0].place(x, y, meterBarW, contentWidth);
        // Each x += moves the cursor in the same expression that uses it. Neighbouring bars sit
        // half a gap apart, and other columns a full gap apart.
        bandMeters[1].place(x += gap * 0.5f + meterBarW, y, meterBarW, contentWidth);
        // The toggles share one column, the link toggle on the top row and auto gain on the lower
        // row. knob1 and knob2 pair up the same way in the next column.
        stereoLinkToggle.place(x += gap * 0.5f + meterBarW, y, meterH, knobDiameter);
        autoGainToggle.place(x, lowerY, meterH, knobDiameter);
        gainKnob1.place(x += gap + meterH, y, meterH, meterW);
        gainKnob2.place(x, lowerY, meterH, meterW);
        filterViews[0].place(x += gap + meterH, y, meterBarW, contentWidth);
        filterViews[1].place(x += gap * 0.5f + meterBarW, y, meterBarW, contentWidth);
        gainKnob3.place(x += gap * 0.5f + meterBarW, knobRowY, meterH, meterW);
        gainKnob4.place(x += gap + meterH, knobRowY, meterH, meterW);
        gainKnob5.place(x += gap + meterH, knobRowY, meterH, meterW);
        gainKnob6.place(x += gap + meterH, knobRowY, meterH, meterW);
        bandMeters[2].place(x += gap + meterH, y, meterBarW, contentWidth);
        bandMeters[3].place(x += gap * 0.5f + meterBarW, y, meterBarW, contentWidth);
    }
}

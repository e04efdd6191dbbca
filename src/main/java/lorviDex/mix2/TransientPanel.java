package lorviDex.mix2;

import lorviDex.widget.HighlightWidget;
import lorviDex.sliders.ArcSlider;
import lorviDex.text2.Label;
import lorviDex.scales.MeterScale;
import lorviDex.knob.ItemStrip;
import lorviDex.options2.Option;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.grid.LayoutBase;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;

/**
 * Two framed rows, each holding a band strip, attack, sustain and gain sliders, and a second band
 * strip. Labels "A" and "B" sit above the frames.
 */
public final class TransientPanel extends LayoutBase {

    private final ArcSlider attack1;					// Attack slider for the first band
    private final ArcSlider sustain1;					// Sustain slider for the first band
    private final ArcSlider gain1;						// Gain slider for the first band
    private final ArcSlider attack2;					// Attack slider for the second band
    private final ArcSlider sustain2;					// Sustain slider for the second band
    private final ArcSlider gain2;						// Gain slider for the second band
    /**
     * There are always four strips. The top row shows strips 0 and 2, and the bottom row shows
     * strips 1 and 3.
     */
    private final ItemStrip[] bands;					// Array of ItemStrip instances for displaying band data

    private final Label labelA;							// Label for the first band group (displays "A")
    private final Label labelB;							// Label for the second band group (displays "B")

    private final HighlightWidget topFrame;					// Frame for the top row
    private final HighlightWidget bottomFrame;				// Frame for the bottom row

    public TransientPanel(GameRoot owner) {
        super(owner);

        // Instantiate the top frame and bottom frame
        topFrame = new HighlightWidget(owner);
        bottomFrame = new HighlightWidget(owner);
        addChild(topFrame);
        addChild(bottomFrame);

        // Create and add slider controls for the first band
        attack1 = new ArcSlider(owner);
        sustain1 = new ArcSlider(owner);
        gain1 = new ArcSlider(owner);
        addChild(attack1);
        addChild(sustain1);
        addChild(gain1);

        // Create and add slider controls for the second band
        attack2 = new ArcSlider(owner);
        sustain2 = new ArcSlider(owner);
        gain2 = new ArcSlider(owner);
        addChild(attack2);
        addChild(sustain2);
        addChild(gain2);

        // Create and add labels for the two band groups
        labelA = new Label(owner, "A", 1);
        labelB = new Label(owner, "B", 1);
        addChild(labelA);
        addChild(labelB);

        // Initialize four band visualizers and add them as children
        int i = 0;
        bands = new ItemStrip[4];
        while (i < bands.length) {
            // i has already been incremented here, so i - 1 is the strip just created.
            bands[i++] = new ItemStrip(owner, null);
            addChild(bands[i - 1]);
        }
    }

    // Binds the sliders to the parameter's options and the band strips
    // to the automation outputs of the given index.
    @Override
    public final void update(Parameter param, int currentIdx, int max) {
        // Needs at least six probes and six options. Entries 0-2 drive the top row and entries 3-5
        // the bottom row.
        Option[] options = param.options;
        attack1.bind(param.probes[0], options[0].control, "Attack");
        sustain1.bind(param.probes[1], options[1].control, "Sustain");
        gain1.bind(param.probes[2], options[2].control, "Gain");
        attack2.bind(param.probes[3], options[3].control, "Attack");
        sustain2.bind(param.probes[4], options[4].control, "Sustain");
        gain2.bind(param.probes[5], options[5].control, "Gain");
        AbstractLayer automation = resources.mixer.automation;
        MeterScale data = resources.mixer.levelSource.scale;
        int offset = 0;
        while (offset < bands.length) {
            bands[offset].setValues(data);
            // Each index owns four consecutive outputs, so currentIdx 2 binds outputs 8 to 11.
            // offset is incremented only after the sum is formed.
            bands[offset].setSource(automation.outputs[(currentIdx << 2) + offset++]);
        }
    }

    // Perform layout of all panel widgets.
    // Dynamically sizes the labels, sliders, frames, and band visualizers,
    // then positions them within the panel.
    @Override
    public final void layout() {
        // Read base dimensions.
        float base = Dimens.base;            // Width of the sliders
        float fixedH = Dimens.base;            // Height of the sliders and band strips
        float element = Dimens.columnWidth;            // Width of the band strips
        float margin = Dimens.spacing * 3.0F;       // A margin derived from the spacing

        // Calculate the horizontal gap between elements.
        float cellPadding = 3.0F * base;
        float knobSize = 2.0F * element;
        // This is negative whenever three slider widths exceed two strip widths, which pulls the
        // gap below width / 12.
        float deviceGap = knobSize - cellPadding;
        float ratio = 12.0F;
        // The gap never drops below three spacings. Example: base 40, element 20 and width 680
        // give (680 - 80) / 12 = 50.
        float computedGap = Math.max(margin, (width + deviceGap) / ratio);

        // Calculate overall frame and element dimensions:
        float frameWidth = cellPadding + 4.0F * computedGap + knobSize + 2.0F * Dimens.spacing;
        float frameHeight = 2.0F * Dimens.spacing + fixedH;
        float minVerticalSpacing = 2.0F * frameHeight;
        // Whatever height the two frames leave is split into fifths, with eight spacings as the
        // floor.
        float marginBetweenFrames = Math.max(8.0F * Dimens.spacing, (height - minVerticalSpacing) / 5.0F);

        // Compute positions for the first frame (top row).
        float topX = width * 0.5F - frameWidth * 0.5F;
        float elementHeight = 0.25F * fixedH;
        // Centres the two frames and the margin between them vertically.
        float topY = height * 0.5F - (minVerticalSpacing + marginBetweenFrames) * 0.5F;
        // The label sits directly above its frame and is a quarter of the slider height tall.
        labelA.place(topX, topY - elementHeight, base, elementHeight);

        topFrame.place(topX, topY, frameWidth, frameHeight);

        // Compute starting positions for the widgets within the top frame.
        float currentX = topX + Dimens.spacing;
        float currentY = topY + Dimens.spacing;
        // After a strip the cursor advances by the strip width plus one gap. After a slider it
        // advances by the slider width plus one gap.
        float sliderAdvance = element + computedGap;
        float gapAdvance = computedGap + base;

        // Place widgets in the top frame.
        bands[0].place(currentX, currentY, element, fixedH);
        currentX += sliderAdvance;

        attack1.place(currentX, currentY, base, fixedH);
        currentX += gapAdvance;

        sustain1.place(currentX, currentY, base, fixedH);
        currentX += gapAdvance;

        gain1.place(currentX, currentY, base, fixedH);
        currentX += gapAdvance;

        bands[2].place(currentX, currentY, element, fixedH);

        // Compute positions for the second frame (bottom row).
        float bottomX = topX;
        // The bottom frame starts one margin, one frame height and one spacing below the top
        // frame.
        float bottomY = topY + Dimens.spacing + (marginBetweenFrames + frameHeight);

        labelB.place(bottomX, bottomY - elementHeight, base, elementHeight);
        bottomFrame.place(bottomX, bottomY, frameWidth, frameHeight);

        currentX = bottomX + Dimens.spacing;
        currentY = bottomY + Dimens.spacing;

        bands[1].place(currentX, currentY, element, fixedH);
        currentX += sliderAdvance;

        attack2.place(currentX, currentY, base, fixedH);
        currentX += gapAdvance;

        sustain2.place(currentX, currentY, base, fixedH);
        currentX += gapAdvance;

        gain2.place(currentX, currentY, base, fixedH);
        currentX += gapAdvance;

        bands[3].place(currentX, currentY, element, fixedH);
    }

}

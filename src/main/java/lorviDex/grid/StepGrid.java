/*
 * Shows one parameter's options as a grid of controls, with two knob strips on either side. update
 * builds a widget per option, points the four strips at a block of automation outputs, then runs a
 * GridRefresh so knobs plus items become the children. layout centers the items in columns of
 * three and sets the strips around them.
 */
package lorviDex.grid;

import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.sliders.ArcSlider;
import lorviDex.knob.ItemStrip;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.observable.Value;
import lorviDex.options2.Option;
import lorviDex.toggle.SliderWidget;

import java.util.ArrayList;
import java.util.List;

public final class StepGrid extends LayoutBase {
    final ItemStrip[] knobs = new ItemStrip[4];
    private List items;

    public StepGrid(GameRoot root) {
        super(root);

        MixerBase mixer = this.resources.mixer;
        for (int i = 0; i < this.knobs.length; i++) {
            this.knobs[i] = new ItemStrip(root, mixer);
        }
    }

    @Override
    public final void update(Parameter parameter, int groupIndex, int step) {
        List entries = new ArrayList();

        for (int i = 0; i < parameter.options.length; i++) {
            BaseWidget slider;
            Option option = parameter.options[i];
            if (option == null) continue;

            // Two-choice options get a toggle, everything else an arc slider.
            if (option.choices != null && option.choices.length == 2) {
                String label = option.control.getLabel();
                SliderWidget statusToggle = new SliderWidget(this.owner, label);
                // probes is indexed in step with options; a missing probe leaves the toggle
                // disabled and unbound.
                Value source = parameter.probes[i];

                if (source == null) {
                    statusToggle.enabled = false;
                } else {
                    statusToggle.enabled = true;
                    statusToggle.source = source;
                    statusToggle.scale = source.getRange();
                    source.addListener(statusToggle);
                    // Shows the current value at once instead of waiting for the first change; the
                    // cast expects a Float.
                    statusToggle.showValue((Float) source.getValue());
                }

                slider = statusToggle;
            } else {
                ArcSlider arcSlider = new ArcSlider(this.owner);
                arcSlider.bindItem(parameter.probes[i]);
                slider = arcSlider;
            }

            entries.add(slider);
        }

        this.items = entries;

        AbstractLayer abstractLayer = this.resources.mixer.automation;
        // Each group owns four consecutive outputs; group 2 gives baseIndex 8, so the strips show
        // outputs 8 to 11.
        int baseIndex = groupIndex << 2;

        for (int i = 0; i < this.knobs.length; i++) {
            this.knobs[i].setSource(abstractLayer.outputs[baseIndex + i]);
        }

        new GridRefresh(this, entries).runNow();
    }

    @Override
    public final void layout() {
        int count = this.items.size();
        // With 7 items, columns is 3, holding 3, 3 and 1 items.
        int columns = (int) Math.ceil((double) count / 3.0);

        float sidePadding = (Dimens.base * 2.0F) + (Dimens.spacing * 3.0F);
        float availableHeight = this.height - (Dimens.rowHeight * 3.0F);
        // Three cell rows and four equal gaps share the height, so rowHeight here is the gap, not
        // the cell height.
        float rowHeight = availableHeight / 4.0F;

        float columnSpacing = (this.width - (Dimens.cellWidth * (float) columns) - (2.0F * sidePadding)) / (float) (columns + 1);
        // Centers the columns. With width 1000, cellWidth 100, base 40 and spacing 10, sidePadding
        // is 110 and columnSpacing is (1000 - 300 - 220) / 4 = 120, so the first column starts at
        // x + 500 - 270 = x + 230.
        float cellX = this.x + 0.5F * this.width - (((float) columns * Dimens.cellWidth) + (float) (columns - 1) * columnSpacing) * 0.5F;
        float cellY = this.y + rowHeight;

        // Three cells per column, filled top to bottom.
        for (int index = 0; index < count; index++) {
            if (index > 0) {
                if (index % 3 == 0) {
                    cellX += Dimens.cellWidth + columnSpacing;
                    cellY = this.y + rowHeight;
                } else {
                    cellY += rowHeight + Dimens.rowHeight;
                }
            }

            BaseWidget item = (BaseWidget) this.items.get(index);
            item.setBounds(cellX, cellY, Dimens.cellWidth, Dimens.rowHeight);
        }

        float knobY = this.y + 3.0F * Dimens.spacing;
        // After the loop cellX is the last column's x, so these strips sit just right of it.
        float rightColumnX = cellX + (Dimens.cellWidth + Dimens.spacing);
        float knobSize = this.height - (Dimens.spacing * 6.0F);
        this.knobs[2].setBounds(rightColumnX, knobY, Dimens.base, knobSize);
        this.knobs[3].setBounds(rightColumnX + (Dimens.base + Dimens.spacing), knobY, Dimens.base, knobSize);

        // Reads the first item, so update must have produced at least one. sidePadding fits two
        // strips of width base with spacing between them, leaving two spacings before the first
        // column.
        float leftColumnX = ((BaseWidget) this.items.get(0)).x - sidePadding;
        float topKnobY = this.y + Dimens.spacing;
        this.knobs[0].setBounds(leftColumnX, topKnobY, Dimens.base, knobSize);
        this.knobs[1].setBounds(leftColumnX + (Dimens.spacing + Dimens.base), topKnobY, Dimens.base, knobSize);
    }
}

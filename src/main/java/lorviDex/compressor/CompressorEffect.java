/*
 * Shows one compressor effect slot: four gain strips, an active toggle, three arc sliders, a limit
 * and comp pair, and a meter. applyParams binds every control to one effect's probes and options,
 * using only one half for the dual variant. createDrawable arranges the controls in a head row, a
 * control row and a footer row. The highlight widget is handed to the outer BoundsForwarder
 * together with the padded layout.
 */
package lorviDex.compressor;

import lorviDex.bind.BooleanToFloatBinding;
import lorviDex.toggle.ToggleButton;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.binding4.FloatControl;
import lorviDex.effects4.DualLeisureComp;
import lorviDex.widget.HighlightWidget;
import lorviDex.sliders.ArcSlider;
import lorviDex.geometry2.LayoutItem;
import lorviDex.knob.IndexedItem;
import lorviDex.knob.ItemStrip;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.options2.Option;
import lorviDex.parameters.DbScale;
import lorviDex.scales.MeterScale;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.menu.SpacerWidget;

public final class CompressorEffect extends GroupPanel {
	private final ItemStrip[] sections = new ItemStrip[4];
	private final ToggleButton activeToggle = new ToggleButton(owner, "Active");
	private final ArcSlider inGain = new ArcSlider(owner);
	private final ArcSlider threshold = new ArcSlider(owner);
	private final ArcSlider time = new ArcSlider(owner);
	private final ToggleButton limit = new ToggleButton(owner, "Limit");
	private final ToggleButton comp = new ToggleButton(owner, "Comp");
	private final HighlightWidget sidechain = new HighlightWidget(owner);
	private final IndexedItem meter;

	public CompressorEffect(GameRoot root, MeterScale table) {
		super(root);
		this.meter = new IndexedItem(root, table, (byte) 0);
		this.addChild(sidechain);
		this.addChild(activeToggle);
		this.addChild(inGain);
		this.addChild(threshold);
		this.addChild(limit);
		this.addChild(time);
		this.addChild(comp);
		this.addChild(meter);

		DbScale conversionTable = new DbScale();

		for (int i = 0; i < this.sections.length; i++) {
			ItemStrip section = new ItemStrip(root, null);
			section.setValues(conversionTable);
			this.addChild(section);
			this.sections[i] = section;
		}
	}

	public final void applyParams(Parameter effect, AbstractLayer layer, int slotIndex, boolean isLast) {
		Option[] options = effect.options;
		// Each slot owns four consecutive outputs, so slot 2 starts at output 8.
		int offset = slotIndex << 2;

		int index;

		// The dual variant only uses the first and third section
		if (effect instanceof DualLeisureComp) {
			this.sections[1].setEnabled(false);
			this.sections[3].setEnabled(false);
			// The second half of a dual effect reads its parameters from the upper half of the
			// options and its outputs from offset + 1 and offset + 3. For slot 2 that is outputs 9
			// and 11.
			index = isLast ? options.length / 2 : 0;
			int sourceIndex = isLast ? offset + 1 : offset;

			this.sections[0].setSource(layer.outputs[sourceIndex]);
			this.sections[2].setSource(layer.outputs[sourceIndex + 2]);
		} else {
			index = 0;

			for (int i = 0; i < this.sections.length; i++) {
				this.sections[i].setSource(layer.outputs[offset + i]);
			}
		}

		// Parameters follow in a fixed order from index: active, input gain, time, the shared
		// comp/limit parameter, then threshold.
		this.activeToggle.bindSourceNoSave(new BooleanToFloatBinding(effect.probes[index]));

		index++;
		bindParam(this.inGain, effect.probes, options, index);

		index++;
		bindParam(this.time, effect.probes, options, index);

		index++;
		// Both toggles bind the same probe with different binding arguments, so one parameter is
		// shown as two buttons.
		this.comp.bindSourceNoSave(new BooleanToFloatBinding(effect.probes[index], 0F, 1F));
		this.limit.bindSourceNoSave(new BooleanToFloatBinding(effect.probes[index], 1F));

		index++;
		bindParam(this.threshold, effect.probes, options, index);

		// Each slot spans ten meter entries, and the second half is one past the first, so slot 2
		// reads entry 20 or 21.
		int meterIndex = isLast ? (slotIndex * 10) + 1 : slotIndex * 10;
		this.meter.setSource(layer.buffer, meterIndex);
	}

	private static void bindParam(ArcSlider knob, FloatControl[] probes, Option[] options, int index) {
		knob.bindItemWithRange(probes[index], options[index].control);
	}

	@Override
	public final LayoutItem createDrawable() {
		float gap = Dimens.spacing;
		LinearLayout root = new HorizontalLayout(0, gap * 3F);
		root.crossMode = 2;

		LinearLayout head = new HorizontalLayout(0, gap);
		head.crossMode = 1;
		head.addChild(this.sections[0]);
		head.addChild(this.sections[1]);
		root.addChild(head.prepare());

		LinearLayout row = new HorizontalLayout(4, 0F);
		row.addChild(this.activeToggle);
		row.addChild(this.inGain);
		row.addChild(new SpacerWidget(this.owner));

		// The meter is made twice as tall as one toggle so it lines up with the stacked limit and
		// comp buttons.
		meter.setPreferredHeight(this.limit.getPreferredSize().y * 2F);
		row.addChild(this.meter);
		row.addChild(new SpacerWidget(this.owner));

		row.addChild(this.time);
		row.addChild(this.threshold);

		LinearLayout toggles = new VerticalLayout(0, 0F);
		toggles.addChild(this.limit);
		toggles.addChild(this.comp);
		row.addChild(toggles.prepare());

		root.addChild(row.prepare());

		LinearLayout footer = new HorizontalLayout(0, gap);
		footer.crossMode = 1;
		footer.addChild(this.sections[2]);
		footer.addChild(this.sections[3]);
		root.addChild(footer.prepare());

		root.prepare();
		// The root takes the control row's height after preparing, so the head and footer strips
		// do not add to its preferred height.
		root.setPreferredHeight(row.getPreferredSize().y);
		return new FitWrapper(new BoundsForwarder(new PaddedBox(root).refreshPreferredSize(), this.sidechain));
	}
}

/*
 * Shows one multiband compressor slot: four gain strips, an active toggle, four arc sliders, a
 * column of band buttons and a meter. applyParams binds every control to one effect's probes and
 * options, using one half for the dual variant. The band button texts are blank at construction
 * and are filled from the options at bind time. createDrawable arranges the controls in head,
 * control and footer rows, with the highlight widget passed to the outer BoundsForwarder.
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
import lorviDex.effects4.DualUltimoComp;
import lorviDex.widget.HighlightWidget;
import lorviDex.sliders.ArcSlider;
import lorviDex.text2.Label;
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

public final class MultibandEffect extends GroupPanel {
	private final ItemStrip[] sections = new ItemStrip[4];
	private final Label ratio = new Label(owner, "Ratio");
	private final ToggleButton active = new ToggleButton(owner, "Active");
	private final ArcSlider threshold = new ArcSlider(owner);
	private final ArcSlider time = new ArcSlider(owner);
	private final ArcSlider release = new ArcSlider(owner);
	private final ArcSlider makeup = new ArcSlider(owner);
	/**
	 * There are five buttons, so the band option may list at most five choices.
	 */
	private final ToggleButton[] bandLabels = new ToggleButton[5];
	private final HighlightWidget sidechain = new HighlightWidget(owner);
	private final IndexedItem meter;

	public MultibandEffect(GameRoot root, MeterScale table) {
		super(root);
		this.meter = new IndexedItem(root, table);
		this.addChild(this.sidechain);
		this.addChild(this.active);
		this.addChild(this.threshold);
		this.addChild(this.time);
		this.addChild(this.ratio);
		this.addChild(this.release);
		this.addChild(this.makeup);
		this.addChild(this.meter);

		for (int i = 0; i < this.bandLabels.length; i++) {
			ToggleButton radioButton = new ToggleButton(root, "");
			radioButton.setPreferredHeight(Dimens.itemHeight * 0.5F);
			this.addChild(radioButton);
			this.bandLabels[i] = radioButton;
		}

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
		// Four outputs per slot, so slot 3 starts at output 12.
		int offset = slotIndex << 2;

		int index;

		// The dual variant only uses the first and third section
		if (effect instanceof DualUltimoComp) {
			this.sections[1].setEnabled(false);
			this.sections[3].setEnabled(false);
			// For the second half of a dual effect the options split in two. With 12 options it
			// starts at index 6 and reads outputs offset + 1 and offset + 3.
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

		// The band choice sits five places after the active switch, so with index 6 it is option
		// 11.
		int bandIndex = index + 5;
		String[] bandNames = options[bandIndex].choices;
		FloatControl bandParam = effect.probes[bandIndex];

		for (int i = 0; i < bandNames.length; i++) {
			ToggleButton radioButton = this.bandLabels[i];
			radioButton.setText(bandNames[i]);
			// Each button binds the single band parameter with its own position i as the binding
			// argument, so all the buttons drive the same value.
			radioButton.bindSourceNoSave(new BooleanToFloatBinding(bandParam, i));
		}

		this.active.bindSourceNoSave(new BooleanToFloatBinding(effect.probes[index]));

		// Threshold, time, release and makeup follow the active switch at index + 1 to index + 4,
		// leaving the band choice at index + 5.
		index++;
		bindParam(this.threshold, effect.probes, options, index);

		index++;
		bindParam(this.time, effect.probes, options, index);

		index++;
		bindParam(this.release, effect.probes, options, index);

		index++;
		bindParam(this.makeup, effect.probes, options, index);

		// Ten meter entries per slot, with the second half one past the first, so slot 3 reads
		// entry 30 or 31.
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
		head.addChild(sections[0]);
		head.addChild(sections[1]);
		root.addChild(head.prepare());

		LinearLayout row = new HorizontalLayout(4, 0F);
		row.addChild(threshold);
		row.addChild(time);

		LinearLayout col2 = new VerticalLayout(0, 0F);
		col2.addChild(release);
		col2.addChild(makeup);
		row.addChild(col2.prepare());

		LinearLayout col1 = new VerticalLayout(0, 0F);
		col1.addChild(ratio);

		for (ToggleButton radioButton : bandLabels) {
			col1.addChild(radioButton);
		}

		row.addChild(col1.prepare());

		// The meter is sized after the band column is prepared, so it takes that column's height.
		meter.setPreferredHeight(col1.getPreferredSize().y);
		row.addChild(new SpacerWidget(this.owner));
		row.addChild(meter);

		root.addChild(row.prepare());

		LinearLayout footer = new HorizontalLayout(0, gap);
		footer.crossMode = 1;
		footer.addChild(sections[2]);
		footer.addChild(sections[3]);
		root.addChild(footer.prepare());

		root.prepare();
		// The root keeps the control row's height, so the section strips above and below do not
		// add to its preferred height.
		root.setPreferredHeight(row.getPreferredSize().y);
		return new FitWrapper(new BoundsForwarder(new PaddedBox(root).refreshPreferredSize(), sidechain));
	}
}

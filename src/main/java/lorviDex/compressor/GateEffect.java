/*
 * Gate panel built on the dynamics base. It adds two gain strips: the left one above the controls,
 * and the meter with the right one below. applyParams calls layoutControls before setting the
 * strip and meter sources.
 */
package lorviDex.compressor;

import lorviDex.chart.LinearLayout;
import lorviDex.knob.ItemStrip;
import lorviDex.channels.AbstractLayer;
import lorviDex.channels.Parameter;
import lorviDex.parameters.DbScale;
import lorviDex.scales.MeterScale;
import lorviDex.ui.GameRoot;

public final class GateEffect extends DynamicsEffectBase {
	private final ItemStrip leftGain = new ItemStrip(owner, null);
	private final ItemStrip rightGain = new ItemStrip(owner, null);

	public GateEffect(GameRoot root, MeterScale table) {
		super(root, table);
		this.addChild(this.leftGain);
		this.addChild(this.rightGain);

		DbScale conversionTable = new DbScale();
		this.leftGain.setValues(conversionTable);
		this.rightGain.setValues(conversionTable);
	}

	public final void applyParams(Parameter effect, AbstractLayer layer, int slotIndex, boolean isLast) {
		super.layoutControls(effect, isLast);
		int offset = slotIndex << 2;
		// The two strips read outputs two apart: for slot 1 that is 4 and 6, or 5 and 7 for the
		// second half.
		int sourceIndex = isLast ? offset + 1 : offset;

		this.leftGain.setSource(layer.outputs[sourceIndex]);
		this.rightGain.setSource(layer.outputs[sourceIndex + 2]);

		int meterIndex = isLast ? (slotIndex * 10) + 1 : slotIndex * 10;
		this.inner.setSource(layer.buffer, meterIndex);
	}

	@Override
	protected final void addHead(LinearLayout content) {
		content.addChild(this.leftGain);
	}

	@Override
	protected final void addTail(LinearLayout content) {
		content.addChild(this.inner);
		content.addChild(this.rightGain);
	}
}

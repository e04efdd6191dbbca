package lorviDex.envelope;

import lorviDex.label.SendLabelFormatter;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;
import lorviDex.processor.ChannelParams;
import lorviDex.synth.ChannelBuilderBase;
import lorviDex.synth2.SynthModule;

/**
 * The 28-band graphic EQ of a mix or matrix: summary is its on switch and items hold one gain per
 * band. The console's slots for it are not known; they take the free slots after the filter
 * section's last one (rowHeight() + 6 + 15 + 13): the switch at +14 and the bands from +15 on.
 */
public final class CurveBands extends ChannelParams {

	public CurveBands(ChannelBuilderBase builder) {
		ValueFactory root = ((SynthModule) builder.project).root;
		int first = builder.params.rowHeight() + 6 + 15 + 14;
		summary = root.createBoolean(SendLabelFormatter.joinIndexes(builder.params.baseIndex(), first), false);
		builder.clock.register(summary);
		items = new Value[28];
		for (int i = 0; i < items.length; i++) {
			items[i] = root.createFloat(SendLabelFormatter.joinIndexes(builder.params.baseIndex(), first + 1 + i), 0f,
					builder.device.weightRange);
			builder.clock.register(items[i]);
		}
	}
}

/*
 * Builds one filter band from six observable values created at fixed offsets past the builder's
 * row height and registered with its clock; three of them fill the inherited main, sub and footer
 * fields. applyScores draws a bandpass curve from sub alone and reports main's flag. computeScore
 * reads sub's step through the Device, and every band gets the same weight.
 */
package lorviDex.envelope;

import lorviDex.synth.ChannelBuilderBase;
import lorviDex.filter3.FilterBank;
import lorviDex.label.SendLabelFormatter;
import lorviDex.model.BandBase;
import lorviDex.param.SwitchableParameter;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.synth2.SynthModule;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;

public final class FilterSection2 extends BandBase {

	public Value mode;
	public Value bypass;
	public Value cutoff;

	public FilterSection2(ChannelBuilderBase builder, boolean locked) {
		Value header;
		ValueFactory voices = ((SynthModule) builder.project).root;
		// Offsets from rowHeight() + 21 are footer 2, main 3, sub 4, cutoff 11, bypass 12 and mode
		// 13.
		main = header = (voices).createBoolean(SendLabelFormatter.joinIndexes(
				builder.params.baseIndex(),
				builder.params.rowHeight() + 6 + 15 + 3), false);
		builder.clock.register(header);
		ValueFactory transport = ((SynthModule) builder.project).root;
		sub = header = (transport).createFloat(SendLabelFormatter.joinIndexes(
				builder.params.baseIndex(),
				builder.params.rowHeight() + 6 + 15 + 4), 0f,
				builder.device.range);
		builder.clock.register(header);
		ValueFactory engine = ((SynthModule) builder.project).root;
		footer = header = (engine).createBoolean(SendLabelFormatter.joinIndexes(
				builder.params.baseIndex(),
				builder.params.rowHeight() + 6 + 15 + 2), false);
		builder.clock.register(header);
		ValueFactory controller = ((SynthModule) builder.project).root;
		mode = header = (controller).createInt(SendLabelFormatter.joinIndexes(
				builder.params.baseIndex(),
				builder.params.rowHeight() + 6 + 15 + 13), 2);
		builder.clock.register(header);
		ValueFactory router = ((SynthModule) builder.project).root;
		bypass = header = (router).createBoolean(SendLabelFormatter.joinIndexes(
				builder.params.baseIndex(),
				builder.params.rowHeight() + 6 + 15 + 12), false);
		builder.clock.register(header);
		// cutoff uses a SwitchableParameter over the builder's device instead of the device range
		// that sub uses.
		ValueRange range = new SwitchableParameter(builder.device);
		ValueFactory state = ((SynthModule) builder.project).root;
		cutoff = header = (state).createFloat(SendLabelFormatter.joinIndexes(
				builder.params.baseIndex(),
				builder.params.rowHeight() + 6 + 15 + 11), 0f, range);
		builder.clock.register(header);
		// Unless locked, mode replaces its default of 2 with 7 right after registration.
		if (!locked)
			mode.setValue(7, null);
	}

	public static void renderCurve(Value control, FilterBank bank,
			float[] output) {
		ValueRange range = control.getRange();
		float scaledStep = range.fromStep((Float) control.getValue());
		float value = range.denormalize(scaledStep);
		// Raises the value by a tenth of a decade, so 1000 becomes about 1259 before the bandpass
		// is drawn.
		float center = (float) Math.pow(10, Math.log10(value) + 0.1);
		bank.bandpassResponse(center, output, 1f);
	}

	@Override
	public final boolean applyScores(FilterBank bank, float[] output, int index) {
		// The index argument does not matter here; each call draws sub's curve.
		renderCurve(sub, bank, output);
		return ((Boolean) main.getValue()).booleanValue();
	}

	@Override
	public final float computeScore(Device range, int index) {
		return range.fallbackParam.fromStep((Float) sub.getValue());
	}

	@Override
	public final float computeWeight(Device range, int index) {
		// Constant, unlike EnvelopeShape, which derives the weight from the upper step.
		return 0.5f;
	}

}

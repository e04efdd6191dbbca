/*
 * Builds four bands of observable values from the mixer's root factory, each placed by the
 * builder's base index and row layout and registered with the builder's clock; only the two inner
 * bands get a center value. applyScores draws one band as a shelf or second-order response in a
 * FilterBank. computeScore and computeWeight read the band's lower and upper steps back through a
 * Device's ranges.
 */
package lorviDex.envelope;

import lorviDex.band.BandGroup;
import lorviDex.band.BandSpec;
import lorviDex.synth.ChannelBuilderBase;
import lorviDex.filter3.FilterBank;
import lorviDex.label.SendLabelFormatter;
import lorviDex.mixer.MixerBase;
import lorviDex.param.ModuleParameters;
import lorviDex.device.Device;
import lorviDex.range.ValueRange;
import lorviDex.observable.Value;
import lorviDex.observable.ValueFactory;

final public class EnvelopeShape extends BandGroup {

	public EnvelopeShape(ChannelBuilderBase builder) {
		MixerBase mixer = builder.project;
		ValueFactory f = mixer.root;
		// The owner flag sits at offset rowHeight() + 7 in this builder's block and starts false.
		// applyScores returns its value for every band.
		builder.clock.register(
				owner = f.createBoolean(SendLabelFormatter.joinIndexes(builder.params.baseIndex(),
						builder.params.rowHeight() + 6 + 1), false));
		ModuleParameters params = (ModuleParameters) mixer.levelSource;
		BandSpec[] specs = new BandSpec[4];
		// Band 0 uses the low-cut range and band 3 the high-cut range for its lower value, while
		// both inner bands share fallbackParam.
		ValueRange[] ranges = new ValueRange[] { params.lowCutScale,
				params.fallbackParam, params.fallbackParam,
				params.highCutScale };
		for (int index = 0; index < 4; index++) {
			BandSpec spec = new EmptyCurve();
			// For each band, lower sits at rowStep(index), upper one slot after it and center two
			// slots after it; upper starts at 0.5 and lower at 0.
			spec.upper = f.createFloat(SendLabelFormatter.joinIndexes(builder.params.baseIndex(),
					builder.params.rowStep(index) + 1), 0.5f,
					params.levelParam);
			builder.clock.register(spec.upper);
			spec.lower = f.createFloat(
					SendLabelFormatter.joinIndexes(builder.params.baseIndex(), builder.params
							.rowStep(index)), 0f, ranges[index]);
			builder.clock.register(spec.lower);
			// the outer bands are shelves and have no width control
			if (index != 0 && index != 3) {
				spec.center = f.createFloat(
						SendLabelFormatter.joinIndexes(builder.params.baseIndex(),
								builder.params.rowStep(index) + 2), 1f,
						params.qRange);
				builder.clock.register(spec.center);
			}
			specs[index] = spec;
		}
		this.specs = specs;
		for (int i = 0; i < specs.length; i++)
			applyBand(i, null);
	}

	@Override
	public final boolean applyScores(FilterBank filterBank, float[] output,
			int bandIndex) {
		BandSpec spec = specs[bandIndex];
		int type;
		// Shelves apply to the outer bands and to any band whose extra value is 1. Index 0 gives
		// the low shelf (0) and the last index the inverse shelf (2), while an inner band still
		// gets type 1, which reads its center.
		if (spec.center == null
				|| (spec.extra != null && (Integer) spec.extra.getValue() == 1))
			if (bandIndex == 0)
				type = 0;
			else if (++bandIndex == specs.length)
				type = 2;
			else
				type = 1;
		else
			type = 1;
		ValueRange range = spec.lower.getRange();
		float min = range.denormalize(range.fromStep((Float) spec.lower
				.getValue()));
		range = spec.upper.getRange();
		float max = range.denormalize(range.fromStep((Float) spec.upper
				.getValue()));
		switch (type) {
		case 0:
			// min moves up a tenth of a decade here, so 100 becomes about 125.9, and down for the
			// inverse shelf, where 100 becomes about 79.4.
			filterBank.shelfResponse(
					(float) Math.pow(10, Math.log10(min) + 0.1), max, 1f,
					output);
			break;
		case 2:
			filterBank.shelfResponseInverse(
					(float) Math.pow(10, Math.log10(min) - 0.1), max, 1f,
					output);
			break;
		default:
			range = spec.center.getRange();
			float scaledStep = range
					.fromStep((Float) spec.center.getValue());
			float centerFrequency = range.denormalize(scaledStep);
			// The center value is scaled by 1.6, so a center of 2 is passed as 3.2.
			filterBank.secondOrderResponse(min, max, centerFrequency * 1.6f,
					output, 1.0d);
		}
		return (Boolean) owner.getValue();
	}

	@Override
	public final float computeScore(Device range, int index) {
		Value spec = specs[index].lower;
		float score = range.fallbackParam.fromStep((Float) spec.getValue());
		return score;
	}

	@Override
	public final float computeWeight(Device range, int index) {
		float weight = range.levelParam.fromStep((Float) specs[index].upper.getValue());
		// Inverted so that a larger upper step gives a smaller weight: a fromStep result of 0.25
		// yields 0.75.
		return 1f - weight;
	}
}

/*
 * Maps a group and type index to a new effect instance, using one switch per group, and records
 * the type index in the result's rank. Groups below 4 accept types 0 to 38 and all others accept 0
 * to 19. Any other type leaves the result null. Every successful call builds a fresh object, so no
 * two callers share an instance.
 */
package lorviDex.effects4;

import lorviDex.channels.Mapper;
import lorviDex.channels.Parameter;

/**
 * Creates effects by slot group and type index. Slots below 4 use the full
 * type list, the remaining slots a shorter one with different indices.
 */
public final class EffectFactory implements Mapper {

	@Override
	public final Parameter lookup(final int group, final int type) {
		Parameter result = null;

		// Groups 0 to 3, and any negative group, select this list; the group value has no further
		// effect, so lookup(0, t) and lookup(3, t) return the same class.
		if (group < 4) {
			switch (type) {
			case 0:
				result = new HallReverb();
				break;
			case 1:
				result = new PlateReverb();
				break;
			case 2:
				result = new VintageReverb();
				break;
			case 3:
				result = new VintageRoom();
				break;
			case 4:
				result = new Ambience();
				break;
			case 5:
				result = new GatedReverb();
				break;
			case 6:
				result = new ReverseReverb();
				break;
			case 7:
				result = new StereoDelay();
				break;
			case 8:
				result = new ThreeTapDelay();
				break;
			case 9:
				result = new StereoChorus();
				break;
			case 10:
				result = new StereoFlanger();
				break;
			case 11:
				result = new StereoPhaser();
				break;
			case 12:
				result = new MoodFilter();
				break;
			case 13:
				result = new RotarySpeaker();
				break;
			case 14:
				result = new TremoloPanner();
				break;
			case 15:
				result = new DelayChamber();
				break;
			case 16:
				result = new ChorusChamber();
				break;
			case 17:
				result = new FlangerChamber();
				break;
			case 18:
				result = new DelayChorus();
				break;
			case 19:
				result = new DelayFlanger();
				break;
			case 20:
				// The four equalizer types are all IndexedPreset, told apart only by their
				// constructor arguments, so the class alone does not identify the type; rank does.
				result = new IndexedPreset(2, "Dual GEQ");
				break;
			case 21:
				result = new IndexedPreset(1, "Stereo GEQ");
				break;
			case 22:
				result = new IndexedPreset(2, "Dual TruEQ");
				break;
			case 23:
				result = new IndexedPreset(1, "Stereo TruEQ");
				break;
			case 24:
				result = new DualDeEsser();
				break;
			case 25:
				result = new StereoDeEsser();
				break;
			case 26:
				result = new WaveDesigner();
				break;
			case 27:
				result = new PrecisionLimiter();
				break;
			case 28:
				result = new DualEnhancer();
				break;
			case 29:
				result = new StereoEnhancer();
				break;
			case 30:
				result = new DualExiter();
				break;
			case 31:
				result = new StereoExiter();
				break;
			case 32:
				result = new StereoImager();
				break;
			case 33:
				result = new DualGuitarAmp();
				break;
			case 34:
				result = new StereoGuitarAmp();
				break;
			case 35:
				result = new DualTubeStage();
				break;
			case 36:
				result = new StereoTubeStage();
				break;
			case 37:
				result = new DualPitchShifter();
				break;
			case 38:
				result = new StereoPitch();
				break;
			}

			// rank is the index within this group's list, so one class can carry different ranks:
			// StereoPhaser gets 11 here and 17 in the other group.
			if (result != null) {
				result.rank = type;
			}

		} else {
			// Cases 0 to 16 repeat types 20 to 36 of the list above in the same order, shifted
			// down by 20.
			switch (type) {
			case 0:
				result = new IndexedPreset(2, "Dual GEQ");
				break;
			case 1:
				result = new IndexedPreset(1, "Stereo GEQ");
				break;
			case 2:
				result = new IndexedPreset(2, "Dual TruEQ");
				break;
			case 3:
				result = new IndexedPreset(1, "Stereo TruEQ");
				break;
			case 4:
				result = new DualDeEsser();
				break;
			case 5:
				result = new StereoDeEsser();
				break;
			case 6:
				result = new WaveDesigner();
				break;
			case 7:
				result = new PrecisionLimiter();
				break;
			case 8:
				result = new DualEnhancer();
				break;
			case 9:
				result = new StereoEnhancer();
				break;
			case 10:
				result = new DualExiter();
				break;
			case 11:
				result = new StereoExiter();
				break;
			case 12:
				result = new StereoImager();
				break;
			case 13:
				result = new DualGuitarAmp();
				break;
			case 14:
				result = new StereoGuitarAmp();
				break;
			case 15:
				result = new DualTubeStage();
				break;
			case 16:
				result = new StereoTubeStage();
				break;
			case 17:
				// The last three types come from earlier in the first list: StereoPhaser (11),
				// MoodFilter (12) and TremoloPanner (14).
				result = new StereoPhaser();
				break;
			case 18:
				result = new MoodFilter();
				break;
			case 19:
				result = new TremoloPanner();
				break;
			}

			if (result != null) {
				result.rank = type;
			}
		}

		// A type outside the group's range returns null, so callers must check before using the
		// result.
		return result;
	}

}

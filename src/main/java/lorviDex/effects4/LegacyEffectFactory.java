/*
 * Maps a group and type index to a new effect in the same way as EffectFactory, but over longer
 * lists: 61 types (0 to 60) for groups below 4 and 34 types (0 to 33) for the rest. The returned
 * object's rank holds the requested type index, and an unknown type yields null. Indices do not
 * carry over between the two factories. Type 1 for groups below 4 is Ambience here but PlateReverb
 * in EffectFactory, so a stored type index only has meaning together with the factory that
 * produced it.
 */
package lorviDex.effects4;

import lorviDex.channels.Mapper;
import lorviDex.channels.Parameter;

/**
 * Creates effects by slot group and type index, using the longer type list.
 */
public final class LegacyEffectFactory implements Mapper {

	@Override
	public final Parameter lookup(final int group, final int type) {
		Parameter result = null;

		// Any group from 0 to 3, and any negative group, selects this list.
		if (group < 4) {
			switch (type) {
			case 0:
				result = new HallReverb();
				break;
			case 1:
				// Ambience sits at index 1 here, which shifts most reverb indices relative to
				// EffectFactory.
				result = new Ambience();
				break;
			case 2:
				result = new RichPlateReverb();
				break;
			case 3:
				result = new RoomReverb();
				break;
			case 4:
				result = new ChamberReverb();
				break;
			case 5:
				result = new PlateReverb();
				break;
			case 6:
				result = new VintageReverb();
				break;
			case 7:
				result = new VintageRoom();
				break;
			case 8:
				result = new GatedReverb();
				break;
			case 9:
				result = new ReverseReverb();
				break;
			case 10:
				result = new StereoDelay();
				break;
			case 11:
				result = new ThreeTapDelay();
				break;
			case 12:
				// Several classes are created only by this factory, among them RhythmDelay,
				// DimensionC, Suboctaver, ModulationDelay, the Xtec equalizers, the compressors
				// and Combinator.
				result = new RhythmDelay();
				break;
			case 13:
				result = new StereoChorus();
				break;
			case 14:
				result = new StereoFlanger();
				break;
			case 15:
				result = new StereoPhaser();
				break;
			case 16:
				result = new DimensionC();
				break;
			case 17:
				result = new MoodFilter();
				break;
			case 18:
				result = new RotarySpeaker();
				break;
			case 19:
				result = new TremoloPanner();
				break;
			case 20:
				result = new Suboctaver();
				break;
			case 21:
				result = new DelayChamber();
				break;
			case 22:
				result = new ChorusChamber();
				break;
			case 23:
				result = new FlangerChamber();
				break;
			case 24:
				result = new DelayChorus();
				break;
			case 25:
				result = new DelayFlanger();
				break;
			case 26:
				result = new ModulationDelay();
				break;
			case 27:
				// Types 27 to 38 reappear, in the same order, as types 0 to 11 of the other group.
				result = new IndexedPreset(2, "Dual GEQ");
				break;
			case 28:
				result = new IndexedPreset(1, "Stereo GEQ");
				break;
			case 29:
				result = new IndexedPreset(2, "Dual TruEQ");
				break;
			case 30:
				result = new IndexedPreset(1, "Stereo TruEQ");
				break;
			case 31:
				result = new DualDeEsser();
				break;
			case 32:
				result = new StereoDeEsser();
				break;
			case 33:
				result = new StereoXtecEq1();
				break;
			case 34:
				result = new DualXtecEq1();
				break;
			case 35:
				result = new StereoXtecEq5();
				break;
			case 36:
				result = new DualXtecEq5();
				break;
			case 37:
				result = new WaveDesigner();
				break;
			case 38:
				result = new PrecisionLimiter();
				break;
			case 39:
				// Combinator and DualCombinator, at 39 and 40, are offered only to groups below 4.
				result = new Combinator();
				break;
			case 40:
				result = new DualCombinator();
				break;
			case 41:
				// From FairComp at 41 through StereoTubeStage at 58, this list matches the other
				// group's types 12 to 29, an offset of 29.
				result = new FairComp();
				break;
			case 42:
				result = new MsFairComp();
				break;
			case 43:
				result = new DualFairComp();
				break;
			case 44:
				result = new LeisureComp();
				break;
			case 45:
				result = new DualLeisureComp();
				break;
			case 46:
				result = new UltimoComp();
				break;
			case 47:
				result = new DualUltimoComp();
				break;
			case 48:
				result = new DualEnhancer();
				break;
			case 49:
				result = new StereoEnhancer();
				break;
			case 50:
				result = new DualExiter();
				break;
			case 51:
				result = new StereoExiter();
				break;
			case 52:
				result = new StereoImager();
				break;
			case 53:
				result = new EdisonEx1();
				break;
			case 54:
				result = new SoundMaxer();
				break;
			case 55:
				result = new DualGuitarAmp();
				break;
			case 56:
				result = new StereoGuitarAmp();
				break;
			case 57:
				result = new DualTubeStage();
				break;
			case 58:
				result = new StereoTubeStage();
				break;
			case 59:
				// The pitch types at 59 and 60 close this list and have no entry in the other
				// group.
				result = new DualPitchShifter();
				break;
			case 60:
				result = new StereoPitch();
				break;
			}

			// The null check skips the rank assignment for types above 60 or below 0.
			if (result != null) {
				result.rank = type;
			}

		} else {
			// Groups 4 and above use their own numbering; for example FairComp is 12 here but 41
			// above.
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
				result = new StereoXtecEq1();
				break;
			case 7:
				result = new DualXtecEq1();
				break;
			case 8:
				result = new StereoXtecEq5();
				break;
			case 9:
				result = new DualXtecEq5();
				break;
			case 10:
				result = new WaveDesigner();
				break;
			case 11:
				result = new PrecisionLimiter();
				break;
			case 12:
				result = new FairComp();
				break;
			case 13:
				result = new MsFairComp();
				break;
			case 14:
				result = new DualFairComp();
				break;
			case 15:
				result = new LeisureComp();
				break;
			case 16:
				result = new DualLeisureComp();
				break;
			case 17:
				result = new UltimoComp();
				break;
			case 18:
				result = new DualUltimoComp();
				break;
			case 19:
				result = new DualEnhancer();
				break;
			case 20:
				result = new StereoEnhancer();
				break;
			case 21:
				result = new DualExiter();
				break;
			case 22:
				result = new StereoExiter();
				break;
			case 23:
				result = new StereoImager();
				break;
			case 24:
				result = new EdisonEx1();
				break;
			case 25:
				result = new SoundMaxer();
				break;
			case 26:
				result = new DualGuitarAmp();
				break;
			case 27:
				result = new StereoGuitarAmp();
				break;
			case 28:
				result = new DualTubeStage();
				break;
			case 29:
				result = new StereoTubeStage();
				break;
			case 30:
				// StereoPhaser, MoodFilter, TremoloPanner and Suboctaver close this list, taken
				// from indices 15, 17, 19 and 20 of the first list.
				result = new StereoPhaser();
				break;
			case 31:
				result = new MoodFilter();
				break;
			case 32:
				result = new TremoloPanner();
				break;
			case 33:
				result = new Suboctaver();
				break;
			}

			if (result != null) {
				result.rank = type;
			}
		}

		// Returns null for any type outside 0 to 60 or 0 to 33, depending on the group. EffectBank
		// reads the label of each lookup result without a check, so its group sizes must stay
		// within these counts.
		return result;
	}

}

/*
 * Translates an integer effect rank into a newly built effect parameter object and records that
 * rank on it. lookup switches over ranks 0 to 60 and constructs a different effect class for each
 * rank, except ranks 27 to 30, which share IndexedPreset with different arguments. Any other rank,
 * whether negative or above 60, yields null. Each call constructs a fresh object, so two lookups
 * of the same rank return distinct instances that can be configured independently. A caller that
 * scans ranks upward until null, as EffectSet.createSlot does, therefore sees exactly 61 effects.
 */
package lorviDex.effects3;

import lorviDex.channels.Mapper;
import lorviDex.channels.Parameter;
import lorviDex.effects4.Ambience;
import lorviDex.effects4.ChamberReverb;
import lorviDex.effects4.ChorusChamber;
import lorviDex.effects4.Combinator;
import lorviDex.effects4.DelayChamber;
import lorviDex.effects4.DelayChorus;
import lorviDex.effects4.DelayFlanger;
import lorviDex.effects4.DimensionC;
import lorviDex.effects4.DualCombinator;
import lorviDex.effects4.DualDeEsser;
import lorviDex.effects4.DualEnhancer;
import lorviDex.effects4.DualExiter;
import lorviDex.effects4.DualFairComp;
import lorviDex.effects4.DualGuitarAmp;
import lorviDex.effects4.DualLeisureComp;
import lorviDex.effects4.DualPitchShifter;
import lorviDex.effects4.DualTubeStage;
import lorviDex.effects4.DualUltimoComp;
import lorviDex.effects4.DualXtecEq1;
import lorviDex.effects4.DualXtecEq5;
import lorviDex.effects4.EdisonEx1;
import lorviDex.effects4.FairComp;
import lorviDex.effects4.FlangerChamber;
import lorviDex.effects4.GatedReverb;
import lorviDex.effects4.HallReverb;
import lorviDex.effects4.IndexedPreset;
import lorviDex.effects4.LeisureComp;
import lorviDex.effects4.ModulationDelay;
import lorviDex.effects4.MoodFilter;
import lorviDex.effects4.MsFairComp;
import lorviDex.effects4.PlateReverb;
import lorviDex.effects4.PrecisionLimiter;
import lorviDex.effects4.ReverseReverb;
import lorviDex.effects4.RhythmDelay;
import lorviDex.effects4.RichPlateReverb;
import lorviDex.effects4.RoomReverb;
import lorviDex.effects4.RotarySpeaker;
import lorviDex.effects4.SoundMaxer;
import lorviDex.effects4.StereoChorus;
import lorviDex.effects4.StereoDeEsser;
import lorviDex.effects4.StereoDelay;
import lorviDex.effects4.StereoEnhancer;
import lorviDex.effects4.StereoExiter;
import lorviDex.effects4.StereoFlanger;
import lorviDex.effects4.StereoGuitarAmp;
import lorviDex.effects4.StereoImager;
import lorviDex.effects4.StereoPhaser;
import lorviDex.effects4.StereoPitch;
import lorviDex.effects4.StereoTubeStage;
import lorviDex.effects4.StereoXtecEq1;
import lorviDex.effects4.StereoXtecEq5;
import lorviDex.effects4.Suboctaver;
import lorviDex.effects4.ThreeTapDelay;
import lorviDex.effects4.TremoloPanner;
import lorviDex.effects4.UltimoComp;
import lorviDex.effects4.VintageReverb;
import lorviDex.effects4.VintageRoom;
import lorviDex.effects4.WaveDesigner;

/**
 * Has no fields, so one instance can be shared by every caller of lookup.
 */
public final class EffectFactory implements Mapper
{
    /**
     * The width argument is never read and only rank chooses the result, which is why EffectSet
     * can pass -1 when it only needs labels.
     */
    @Override
    public Parameter lookup(int width, int rank)
    {
        Parameter output;
        // The case order fixes which number means which effect: EffectSet.createSlot builds its
        // name list by rank, so entry i of that list is the label of case i, and moving or
        // inserting a case renumbers every effect after it.
        switch (rank)
        {
            case  0: output = new HallReverb(); break;
            case  1: output = new Ambience(); break;
            case  2: output = new RichPlateReverb(); break;
            case  3: output = new RoomReverb(); break;
            case  4: output = new ChamberReverb(); break;
            case  5: output = new PlateReverb(); break;
            case  6: output = new VintageReverb(); break;
            case  7: output = new VintageRoom(); break;
            case  8: output = new GatedReverb(); break;
            case  9: output = new ReverseReverb(); break;
            case 10: output = new StereoDelay(); break;
            case 11: output = new ThreeTapDelay(); break;
            case 12: output = new RhythmDelay(); break;
            case 13: output = new StereoChorus(); break;
            case 14: output = new StereoFlanger(); break;
            case 15: output = new StereoPhaser(); break;
            case 16: output = new DimensionC(); break;
            case 17: output = new MoodFilter(); break;
            case 18: output = new RotarySpeaker(); break;
            case 19: output = new TremoloPanner(); break;
            case 20: output = new Suboctaver(); break;
            case 21: output = new DelayChamber(); break;
            case 22: output = new ChorusChamber(); break;
            case 23: output = new FlangerChamber(); break;
            case 24: output = new DelayChorus(); break;
            case 25: output = new DelayFlanger(); break;
            case 26: output = new ModulationDelay(); break;
            // Ranks 27 to 30 reuse IndexedPreset instead of a dedicated class; the first argument
            // is 2 for the two Dual labels and 1 for the two Stereo labels.
            case 27: output = new IndexedPreset(2, "Dual GEQ"); break;
            case 28: output = new IndexedPreset(1, "Stereo GEQ"); break;
            case 29: output = new IndexedPreset(2, "Dual TruEQ"); break;
            case 30: output = new IndexedPreset(1, "Stereo TruEQ"); break;
            case 31: output = new DualDeEsser(); break;
            case 32: output = new StereoDeEsser(); break;
            case 33: output = new StereoXtecEq1(); break;
            case 34: output = new DualXtecEq1(); break;
            case 35: output = new StereoXtecEq5(); break;
            case 36: output = new DualXtecEq5(); break;
            case 37: output = new WaveDesigner(); break;
            case 38: output = new PrecisionLimiter(); break;
            case 39: output = new Combinator(); break;
            case 40: output = new DualCombinator(); break;
            case 41: output = new FairComp(); break;
            case 42: output = new MsFairComp(); break;
            case 43: output = new DualFairComp(); break;
            case 44: output = new LeisureComp(); break;
            case 45: output = new DualLeisureComp(); break;
            case 46: output = new UltimoComp(); break;
            case 47: output = new DualUltimoComp(); break;
            case 48: output = new DualEnhancer(); break;
            case 49: output = new StereoEnhancer(); break;
            case 50: output = new DualExiter(); break;
            case 51: output = new StereoExiter(); break;
            case 52: output = new StereoImager(); break;
            case 53: output = new EdisonEx1(); break;
            case 54: output = new SoundMaxer(); break;
            case 55: output = new DualGuitarAmp(); break;
            case 56: output = new StereoGuitarAmp(); break;
            case 57: output = new DualTubeStage(); break;
            case 58: output = new StereoTubeStage(); break;
            case 59: output = new DualPitchShifter(); break;
            case 60: output = new StereoPitch(); break;
            // Any rank outside 0 to 60 lands here. Returning null rather than throwing lets
            // callers probe ranks: lookup(-1, 61) returns null and ends EffectSet's name scan.
            default: output = null; break;
        }
        // The null check keeps an unknown rank from throwing. On a hit, the instance's rank field
        // is overwritten with the requested rank, so lookup(-1, 27) returns an IndexedPreset whose
        // rank is 27.
        if (output != null) output.rank = rank;
        return output;
    }
}

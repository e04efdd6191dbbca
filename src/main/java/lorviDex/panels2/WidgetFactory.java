/*
 * Chooses an editor panel for an effect's parameter set. It tests the runtime type in a fixed
 * order and returns a new panel built with the given root. Only MeterPanel also receives the
 * settings, and the compressor families each get a scale object to match their kind. Types not
 * listed here give null.
 */
package lorviDex.panels2;

import lorviDex.channels.Parameter;
import lorviDex.copy2.ProcessorFactory;
import lorviDex.effects4.Ambience;
import lorviDex.effects4.ChamberReverb;
import lorviDex.effects4.Combinator;
import lorviDex.effects4.DualCombinator;
import lorviDex.effects4.DualLeisureComp;
import lorviDex.effects4.DualUltimoComp;
import lorviDex.effects4.EdisonEx1;
import lorviDex.effects4.HallReverb;
import lorviDex.effects4.LeisureComp;
import lorviDex.effects4.MsFairComp;
import lorviDex.effects4.PlateReverb;
import lorviDex.effects4.ReverseReverb;
import lorviDex.effects4.RhythmDelay;
import lorviDex.effects4.RichPlateReverb;
import lorviDex.effects4.RoomReverb;
import lorviDex.effects4.SoundMaxer;
import lorviDex.effects4.StereoDeEsser;
import lorviDex.effects4.StereoDelay;
import lorviDex.effects4.PrecisionLimiter;
import lorviDex.effects4.ThreeTapDelay;
import lorviDex.effects4.UltimoComp;
import lorviDex.effects4.VintageReverb;
import lorviDex.effects4.VintageRoom;
import lorviDex.effects4.WaveDesigner;
import lorviDex.effects4.DualDeEsser;
import lorviDex.effects4.DualFairComp;
import lorviDex.effects4.FairComp;
import lorviDex.effects4.IndexedPreset;
import lorviDex.effects4.GatedReverb;
import lorviDex.grid.LayoutBase;
import lorviDex.mix2.ChannelPairPanel;
import lorviDex.mix2.ChannelPairLevelPanel;
import lorviDex.mix2.ChannelPairGainPanel;
import lorviDex.mix2.ChannelPanel;
import lorviDex.mix2.DynamicsPanel;
import lorviDex.mix2.MidSideEffectPanel;
import lorviDex.mix2.MidSidePanel;
import lorviDex.mix2.MidSidePanel2;
import lorviDex.mix2.MeterPanel;
import lorviDex.mix2.MultibandPanel;
import lorviDex.mix2.MultibandPanel2;
import lorviDex.mix2.BandGroupPanel;
import lorviDex.mix2.ChannelMatrixPanel;
import lorviDex.mix2.SectionPanel;
import lorviDex.mix2.StackPanel;
import lorviDex.mix2.ContourPanel;
import lorviDex.mix2.LevelPanel;
import lorviDex.mix2.VintagePanel;
import lorviDex.mix2.MixPanel;
import lorviDex.mix2.TransientPanel;
import lorviDex.parameters.FaderScaleTable;
import lorviDex.parameters.MeterScale;
import lorviDex.parameters.RatioScale;
import lorviDex.settings2.Settings;
import lorviDex.ui.GameRoot;

public final class WidgetFactory extends ProcessorFactory {

	@Override
	public final LayoutBase createTask(Parameter param, GameRoot javaPw,
			Settings settings) {
		// The tests run top to bottom and the first match wins, so a subtype of an earlier type
		// gets the earlier panel. These six reverbs share a BandGroupPanel built from the
		// parameter itself.
		if (param instanceof PlateReverb
				|| param instanceof RichPlateReverb
				|| param instanceof RoomReverb
				|| param instanceof ChamberReverb
				|| param instanceof HallReverb
				|| param instanceof Ambience) {
			return new BandGroupPanel(javaPw, param);
		}
		if (param instanceof VintageRoom) {
			return new MixPanel(javaPw);
		}
		if (param instanceof VintageReverb) {
			return new VintagePanel(javaPw);
		}

		// Gated and reverse reverb also use BandGroupPanel, but with the fixed arguments (6, 4)
		// and (6, 3) instead of the parameter.
		if (param instanceof GatedReverb) {
			return new BandGroupPanel(javaPw, 6, 4);
		}
		if (param instanceof ReverseReverb) {
			return new BandGroupPanel(javaPw, 6, 3);
		}

		// The three delay types each get their own panel: stereo uses SectionPanel, three-tap
		// MultibandPanel and rhythm ChannelMatrixPanel.
		if (param instanceof StereoDelay) {
			return new SectionPanel(javaPw);
		}

		if (param instanceof ThreeTapDelay) {
			return new MultibandPanel(javaPw);
		}
		if (param instanceof RhythmDelay) {
			return new ChannelMatrixPanel(javaPw);
		}

		// The only branch that passes settings through.
		if (param instanceof IndexedPreset) {
			return new MeterPanel(javaPw, settings);
		}

		// The fair compressors share a new RatioScale: single gets StackPanel, dual
		// ChannelPairPanel and mid-side MidSidePanel2.
		if (param instanceof FairComp) {
			return new StackPanel(javaPw, new RatioScale());
		}
		if (param instanceof DualFairComp) {
			return new ChannelPairPanel(javaPw, new RatioScale());
		}
		if (param instanceof MsFairComp) {
			return new MidSidePanel2(javaPw, new RatioScale());
		}

		// Both de-essers share one panel type.
		if (param instanceof DualDeEsser || param instanceof StereoDeEsser) {
			return new MidSidePanel(javaPw);
		}

		// Both combinators get the mix2 DynamicsPanel.
		if (param instanceof Combinator || param instanceof DualCombinator) {
			return new DynamicsPanel(javaPw);
		}

		if (param instanceof PrecisionLimiter) {
			return new MultibandPanel2(javaPw);
		}
		if (param instanceof WaveDesigner) {
			return new TransientPanel(javaPw);
		}

		if (param instanceof SoundMaxer) {
			return new ChannelPanel(javaPw);
		}

		if (param instanceof EdisonEx1) {
			return new MidSideEffectPanel(javaPw);
		}

		// The Ultimo compressors get a FaderScaleTable and the Leisure compressors a MeterScale.
		// In each family the single form uses a one-channel panel and the dual form a channel-pair
		// panel.
		if (param instanceof UltimoComp) {
			return new LevelPanel(javaPw, new FaderScaleTable());
		}
		if (param instanceof DualUltimoComp) {
			return new ChannelPairGainPanel(javaPw, new FaderScaleTable());
		}
		if (param instanceof LeisureComp) {
			return new ContourPanel(javaPw, new MeterScale());
		}
		if (param instanceof DualLeisureComp) {
			return new ChannelPairLevelPanel(javaPw, new MeterScale());
		}

		// Any other parameter type falls through to null, so the caller gets no panel.
		return null;
	}

}

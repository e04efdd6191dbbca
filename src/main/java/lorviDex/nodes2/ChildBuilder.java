/*
 * Assembles the full track list for a mix by walking the strip kinds of the mix's StripSetBase in
 * a fixed order and asking one node per kind for as many tracks as that kind counts. Each node is
 * a Stepper that yields one Track per createTrack call, so a single node instance serves a whole
 * loop. The array order is inputs, auxes, FX returns, FX sends, stereo FX sends, groups, stereo
 * groups, mixes, stereo mixes, matrices, stereo matrices, mains, stereo mains, then DCAs.
 */
package lorviDex.nodes2;

import lorviDex.mix.MixCodec;
import lorviDex.selection2.ScopeSelection;
import lorviDex.stepper.ProviderBase;
import lorviDex.stepper.Stepper;
import lorviDex.mixmodel.StripSetBase;
import lorviDex.track.Track;
import lorviDex.text.ObjectArrayBuilder;

public final class ChildBuilder extends ProviderBase {

	public ChildBuilder(MixCodec project, ScopeSelection selection) {
		super(project, selection);
	}

	@Override
	public final Track[] getTracks() {
		MixCodec mix = (MixCodec) project;
		StripSetBase strips = (StripSetBase) mix.channelTypes;
		// Capacity comes from countChannels, while the loops below add the sum of the per-kind
		// counts.
		ObjectArrayBuilder builder =
			new ObjectArrayBuilder(
				Track.class, strips.countChannels());

		// Inputs start at position 0 rather than at an offset read from strips.
		Stepper stepper = new PrimNode(this, 0);
		for (int i = 0; i < strips.inputs.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		// Tracks of the auxes kind come from TextureNode; AuxNode is used further down for the
		// mixes kind.
		stepper = new TextureNode(this, strips.auxes.offset);
		for (int i = 0; i < strips.auxes.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		stepper = new FxRetNode(this, strips.fxReturns.offset);
		for (int i = 0; i < strips.fxReturns.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		stepper = new FxNode(this, strips.fxSends.offset);
		for (int i = 0; i < strips.fxSends.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		// Each stereo kind begins right after its mono kind: with fxSends.offset 20 and count 4
		// the StFxNode starts at 24. The same rule places stereo groups, mixes, matrices and
		// mains.
		stepper = new StFxNode(this, strips.fxSends.offset + strips.fxSends.count);
		for (int i = 0; i < strips.fxSendStrip.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		stepper = new GroupNode(this, strips.groups.offset);
		for (int i = 0; i < strips.groups.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		stepper = new StGroupNode(this, strips.groups.offset + strips.groups.count);
		for (int i = 0; i < strips.groupStrip.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		stepper = new AuxNode(this, strips.mixes.offset);
		for (int i = 0; i < strips.mixes.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		stepper = new StAuxNode(this, strips.mixes.offset + strips.mixes.count);
		for (int i = 0; i < strips.mixStrip.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		stepper = new MtxNode(this, strips.matrices.offset);
		for (int i = 0; i < strips.matrices.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		stepper = new StMtxNode(this, strips.matrices.offset + strips.matrices.count);
		for (int i = 0; i < strips.matrixStrip.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		stepper = new MatrixNode(this, strips.mains.offset);
		for (int i = 0; i < strips.mains.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		stepper = new StMatrixNode(this, strips.mains.offset + strips.mains.count);
		for (int i = 0; i < strips.mainStrip.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		stepper = new DcaNode(this, strips.dcas.offset);
		for (int i = 0; i < strips.dcas.count; i++) {
			Track track = stepper.createTrack();
			builder.add(track);
		}

		// A kind whose count is 0 adds nothing; the cast works because the builder was created
		// with Track.class.
		return (Track[]) builder.elements;
	}
}

/*
 * Builds the mixer's full track list from its strip layout. Each section gets one factory created
 * at that section's offset. Each createTrack call advances its factory, so tracks in one section
 * get consecutive positions and addresses. The array order is fixed: inputs, auxes, FX returns,
 * mixes, mix strips, FX sends, groups, matrices, the LR strip, then DCAs.
 */
package lorviDex.channels5;

import lorviDex.mixmodel.StripSetBase;
import lorviDex.mixer.MixerBase;
import lorviDex.stepper.ProviderBase;
import lorviDex.stepper.Stepper;
import lorviDex.selection2.ScopeSelection;
import lorviDex.track.Track;
import lorviDex.text.ObjectArrayBuilder;

public final class ChannelList extends ProviderBase {

    public ChannelList(MixerBase project, ScopeSelection scope) {
        super(project, scope);
    }

    @Override
    public final Track[] getTracks() {
        StripSetBase MS = (StripSetBase) ((MixerBase) project).channelTypes;
        // Capacity comes from countChannels, while the builder receives one track per loop pass
        // plus the single LR track.
        ObjectArrayBuilder t = new ObjectArrayBuilder(Track.class, MS.countChannels());
        Stepper factory;

        // Inputs start at position 0 rather than at a section offset.
        factory = new MixBase(this, 0);
        for (int i = 0; i < MS.inputs.count; i++) {
            t.add(factory.createTrack());
        }

        factory = new StChannel(this, MS.auxes.offset);
        for (int i = 0; i < MS.auxes.count; i++) {
            t.add(factory.createTrack());
        }

        factory = new FxChannel(this, MS.fxReturns.offset);
        for (int i = 0; i < MS.fxReturns.count; i++) {
            t.add(factory.createTrack());
        }

        factory = new MixChannel(this, MS.mixes.offset);
        for (int i = 0; i < MS.mixes.count; i++) {
            t.add(factory.createTrack());
        }

        factory = new MixGroupBase(this, MS.mixStrip.offset);
        for (int i = 0; i < MS.mixStrip.count; i++) {
            t.add(factory.createTrack());
        }

        factory = new SendChannel(this, MS.fxSends.offset);
        for (int i = 0; i < MS.fxSends.count; i++) {
            t.add(factory.createTrack());
        }

        factory = new GroupChannel(this, MS.groupStrip.offset);
        for (int i = 0; i < MS.groupStrip.count; i++) {
            t.add(factory.createTrack());
        }

        factory = new MatrixChannel(this, MS.matrixStrip.offset);
        for (int i = 0; i < MS.matrixStrip.count; i++) {
            t.add(factory.createTrack());
        }

        // Exactly one LR track is added, using only the mains offset and never its count.
        factory = new LrChannel(this, MS.mains.offset);
        t.add(factory.createTrack());

        factory = new MainChannel(this, MS.dcas.offset);
        for (int i = 0; i < MS.dcas.count; i++) {
            t.add(factory.createTrack());
        }


        return (Track[]) t.elements;
    }
}

/*
 * A Track whose factory methods build nothing: every create method ignores its Request and returns
 * null, getOutputs and nameAt also return null, and isMultiChannel reports false. ChannelBuilder
 * and FxSendBuilder each create one per track and assign its public fields, such as layer, node
 * and pan, directly. The parts therefore come from the builder rather than from these methods.
 */
package lorviDex.stub;

import lorviDex.band.BandArray;
import lorviDex.band.BandGroup;
import lorviDex.model.BandBase;
import lorviDex.model.BaseSlot;
import lorviDex.model.Bounds;
import lorviDex.model.Channel;
import lorviDex.model.Limits;
import lorviDex.model.Sheet;
import lorviDex.model.Toggle;
import lorviDex.mixer.MixerBase;
import lorviDex.observable.Value;
import lorviDex.params.Request;
import lorviDex.track.Layer;
import lorviDex.track.Track;
import lorviDex.track2.TrackBase;

public final class NullPatch
extends Track {
    /**
     * Layers are set by the builders instead: ChannelBuilder uses a Layer built from its index,
     * and FxSendBuilder uses one built from -1.
     */
    @Override
    public final Layer createLayer(Request request) {
        return null;
    }

    @Override
    public final BandArray getOutputs(MixerBase mixerBase) {
        return null;
    }

    @Override
    public final String nameAt(int index) {
        return null;
    }

    @Override
    public final BandBase createEffect(Request request) {
        return null;
    }

    @Override
    public final BaseSlot createNode(Request request) {
        return null;
    }

    @Override
    public final Sheet createGain(Request request) {
        return null;
    }

    @Override
    public final Channel createPan(Request request) {
        return null;
    }

    @Override
    public final BandGroup createSample(Request request) {
        return null;
    }

    @Override
    public final BandArray createOutput(Request request) {
        return null;
    }

    @Override
    public final TrackBase createMeter(Request request) {
        return null;
    }

    @Override
    public final Toggle createWave(Request request) {
        return null;
    }

    @Override
    public final Bounds createFilter(Request request) {
        return null;
    }

    /**
     * Fixed false. Nothing in this class reads the fields that a builder assigned.
     */
    @Override
    public final boolean isMultiChannel() {
        return false;
    }

    @Override
    public final Limits createEnvelope(Request request) {
        return null;
    }

    @Override
    public final Value createSignal(Request request) {
        return null;
    }
}

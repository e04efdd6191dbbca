/*
 * DCA strip factory that builds each track directly instead of going through the MixBase hooks.
 * Each track gets a SilentVoice with a visible layer, a DCA-labelled strip, an aux return and a
 * clock-gated parameter.
 */
package lorviDex.channels5;

import lorviDex.mixer4.AuxReturn;
import lorviDex.mixer4.ChannelStrip;
import lorviDex.options.Options;
import lorviDex.stepper.ProviderBase;
import lorviDex.track.Layer;
import lorviDex.track.Track;
import lorviDex.voice.SilentVoice;

public final class MainChannel extends BaseChannel {

    public MainChannel(ProviderBase project, int position) {
        super(project, position);
        index2 = 205;
    }

    @Override
    public final Track createTrack() {
        Track t = new SilentVoice();

        t.layer = new Layer(index);
        t.layer.visible = true;
        t.layer.level = index2;

        t.node = new ChannelStrip(this, "DCA " + label, true);
        t.meter = new AuxReturn(this, new Options(null));
        // The first DCA gets 21/19/205 and the next 21/19/206, because advance runs afterwards.
        t.signal = createParam("21/19/" + index2);

        // advance must come last, so the label and index2 used above belong to this track.
        advance();
        return t;
    }
}

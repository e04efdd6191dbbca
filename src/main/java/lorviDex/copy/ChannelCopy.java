/*
 * Channel version of BatchCopy in which each "/copy" command also carries a settings word. When
 * bit 10 of the flags is set, a second step copies two wave values from the source channel to the
 * target channel directly.
 */
package lorviDex.copy;

import lorviDex.codec.Codec;
import lorviDex.fxclip.ChannelSource;
import lorviDex.mixer.MixerBase;
import lorviDex.sync4.SyncWaiter;
import lorviDex.text.BitUtils;
import lorviDex.track.Track;

import java.util.List;
import java.util.concurrent.TimeoutException;

public final class ChannelCopy extends BatchCopy {
    private final int flags;

    public ChannelCopy(ChannelSource model, int src, List indexes, int flags) {
        super(model, "channel", src, indexes);
        this.flags = flags;
    }

    @Override
    protected final void copyAt(int index) throws TimeoutException {
        // 0x400 is bit 10. It is cleared from the word sent to the device and handled below
        // instead, so flags 0x405 send 0x005.
        int flags = this.flags & ~0x400;
        ChannelCopy self = this;
        owner.newCopyHandle().performWithTimeout(() -> self.copyChannelTo(index, flags));
        if (BitUtils.testBit(this.flags, 10)) {
            MixerBase model = owner.owner;
            Track from = model.channels[channel];
            Track to = model.channels[index];
            // Without a wave on both channels, only the command copy takes place.
            if (to.wave == null || from.wave == null) return;
            SyncWaiter window = model.createPanel();
            // Each value is applied only when both sides have it; an interrupt skips any apply
            // that has not yet run.
            try {
                if (to.wave.switchValue != null && from.wave.switchValue != null)
                    window.apply(to.wave.switchValue, from.wave.switchValue.getValue());
                if (to.wave.switchLabel != null && from.wave.switchLabel != null)
                    window.apply(to.wave.switchLabel, from.wave.switchLabel.getValue());
            } catch (InterruptedException e) {
                // ignore
            }
        }
    }

    // copy data from source to slot(s)
    private void copyChannelTo(int i, int settings) {
        byte[] cmd = Codec.encodeStringIntIntInt("/copy", tag, channel, i, settings);
        owner.channelStore.sendBytes(cmd);
    }
}

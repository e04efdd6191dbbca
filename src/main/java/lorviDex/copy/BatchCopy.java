/*
 * Sends one "/copy" command per target index, for a fixed source channel and tag, from a
 * background BatchCopyRunner thread. Each command goes out through the owner's connection inside a
 * timed wait on the owner's copy-state value. A TimeoutException from that wait ends the batch.
 * Subclasses override copyAt to send other command shapes.
 */
package lorviDex.copy;

import lorviDex.codec.Codec;
import lorviDex.fxclip.ChannelSource;
import lorviDex.option.Listener;

import java.util.List;
import java.util.concurrent.TimeoutException;

public class BatchCopy implements CopyCallback {

    protected final ChannelSource owner;
    protected final String tag;
    protected final int channel;
    protected final List indices;

    public BatchCopy(ChannelSource model, String type, int src, List indexes) {
        owner = model;
        tag = type;
        channel = src;
        indices = indexes;
    }

    @Override
    public final void finish(Listener callback) {
        new Thread(new BatchCopyRunner(this, callback), "BatchCopy").start();
    }

    protected void copyAt(int i) throws TimeoutException {
        BatchCopy self = this;
        owner.newCopyHandle().performWithTimeout(() -> self.copyItem(i));
    }

    // copy slot or channel to slot target
    private void copyItem(int i) {
        // The command carries the tag, the source channel and the target index i.
        byte[] cmd = Codec.encodeStringIntInt("/copy", tag, channel, i);
        owner.channelStore.sendBytes(cmd);
    }
}

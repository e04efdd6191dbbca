package lorviDex.session;

import lorviDex.in.DefaultHandler;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ItemRegistry;
import lorviDex.sendqueue.SendQueue;

import java.net.InetAddress;

/**
 * Never sends: sendBytes and stop do nothing, isOffline is always true, and the getters return
 * null, so callers must allow null.
 */
public final class DefaultConnection extends Connection {
    private MixerBase context;

    public DefaultConnection() {
        this.handler = new DefaultHandler();
    }

    @Override
    public final void init(MixerBase mixer, Settings settings) {
        // settings is ignored; only the mixer is kept.
        this.context = mixer;
    }

    @Override
    public final void sendBytes(byte[] data) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final SendQueue getSendLoop() {
        return null;
    }

    @Override
    public final InetAddress getAddress() {
        return null;
    }

    @Override
    public final boolean isOffline() {
        return true;
    }

    @Override
    public final ItemRegistry getCodec() {
        return null;
    }
}

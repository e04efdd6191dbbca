package lorviDex.session;

import lorviDex.in.BaseHandler;
import lorviDex.mixer.MixerBase;
import lorviDex.model2.ItemRegistry;
import lorviDex.observable.Value;
import lorviDex.sendqueue.SendQueue;

import java.net.InetAddress;

/**
 * Messages go to one listener under this object's lock; with no listener they are dropped.
 */
public abstract class Connection implements MessageListener {
    private MessageListener listener;
    protected BaseHandler handler;
    /**
     * The settings the session was started with; with ordered set, a connection loss reconnects
     * without asking.
     */
    public Settings settings;

    public final BaseHandler getHandler() {
        return this.handler;
    }

    public final void setListener(MessageListener listener) {
        // Same lock as onMessage, so a change waits for any delivery in progress.
        synchronized (this) {
            this.listener = listener;
        }
    }

    @Override
    public final void onMessage(String text) {
        synchronized (this) {
            if (this.listener != null) {
                this.listener.onMessage(text);
            }

        }
    }

    @Override
    public final void onMessage(String label, boolean flag) {
        synchronized (this) {
            if (this.listener != null) {
                this.listener.onMessage(label, flag);
            }

        }
    }

    /**
     * Does nothing by default; subclasses override to react to items.
     */
    public void onItem(Value item) {
    }

    public abstract void init(MixerBase mixer, Settings settings);

    public abstract void sendBytes(byte[] data);

    public abstract void stop();

    public abstract SendQueue getSendLoop();

    public abstract InetAddress getAddress();

    public abstract boolean isOffline();

    public abstract ItemRegistry getCodec();
}

package lorviDex.session;

/**
 * Holds only the latest message of each kind until a sink is set, then replays them; earlier ones
 * are overwritten.
 */
public final class DeferredNotifier implements MessageListener {
    private MessageListener sink;
    private String pendingMsg;
    private String pendingLabel;
    private boolean pendingFlag;

    public DeferredNotifier() {
        this.pendingMsg = null;
        this.pendingLabel = null;
        this.pendingFlag = false;
    }

    @Override
    public final void onMessage(String text) {
        if (this.sink != null) {
            this.sink.onMessage(text);
        } else {
            this.pendingMsg = text;
        }

    }

    @Override
    public final void onMessage(String label, boolean flag) {
        if (this.sink != null) {
            this.sink.onMessage(label, flag);
        } else {
            this.pendingLabel = label;
            this.pendingFlag = flag;
        }

    }

    public final void setSink(MessageListener sink) {
        // A null sink resumes buffering.
        this.sink = sink;
        if (sink != null) {
            // The plain message is replayed before the labelled one, whatever order they arrived
            // in.
            if (this.pendingMsg != null) {
                sink.onMessage(this.pendingMsg);
                this.pendingMsg = null;
            }

            if (this.pendingLabel != null) {
                sink.onMessage(this.pendingLabel, this.pendingFlag);
                this.pendingLabel = null;
            }

        }
    }
}

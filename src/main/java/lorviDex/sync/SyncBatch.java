package lorviDex.sync;

import lorviDex.config.MixerConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered SyncRequests plus the config that sized them.
 */
public final class SyncBatch {
    final List messages;
    final MixerConfig config;

    public SyncBatch(final MixerConfig config) {
        messages = new ArrayList();
        this.config = config;
    }
}

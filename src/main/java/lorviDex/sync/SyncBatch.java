/*
 * Pairs the ordered request list for one sync run with the strip configuration whose counts size
 * it.
 */
package lorviDex.sync;

import lorviDex.mixmodel.StripSetBase;

import java.util.ArrayList;
import java.util.List;

public final class SyncBatch {
    final List messages;
    final StripSetBase config;

    public SyncBatch(final StripSetBase config) {
        messages = new ArrayList();
        this.config = config;
    }
}

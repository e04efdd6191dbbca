/*
 * Common entry point for copy jobs, which report through the given Listener.
 */
package lorviDex.copy;

import lorviDex.option.Listener;

public interface CopyCallback {
    void finish(Listener callback);
}

/*
 * Holds process-wide static references to an executor and a device, both null until assigned.
 */
package lorviDex.registry;

import lorviDex.exec.Executor;
import lorviDex.host.Device;

final public class AppState {
    public static Executor session = null;
    public static Device tracker = null;
}

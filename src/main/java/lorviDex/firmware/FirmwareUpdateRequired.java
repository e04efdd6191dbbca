/*
 * Thrown by NamedProfile.findMatch when the mixer firmware must be updated before a strip can
 * match.
 */
package lorviDex.firmware;

import lorviDex.error.LightweightException;

public final class FirmwareUpdateRequired extends LightweightException {
    public FirmwareUpdateRequired() {
        super("Firmware not supported - please update your mixer");
    }
}

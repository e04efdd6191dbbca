/*
 * Thrown by NamedProfile.findMatch when no module strip fits the firmware version.
 */
package lorviDex.firmware;

import lorviDex.error.LightweightException;

public final class FirmwareNotSupported extends LightweightException {
    public FirmwareNotSupported() {
        super("Firmware not supported");
    }
}

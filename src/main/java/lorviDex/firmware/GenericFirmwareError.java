/*
 * Firmware error with no message of its own, declared by Device.open.
 */
package lorviDex.firmware;

import lorviDex.error.LightweightException;

public final class GenericFirmwareError extends LightweightException {
}

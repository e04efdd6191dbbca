/*
 * Base Device that keeps a fixed name and a next Device, and offers findMatch to pick the module
 * strip whose listed versions fit a firmware version. findMatch tries the strips in order and
 * returns the first one that fits. If none fits, it throws FirmwareUpdateRequired or
 * FirmwareNotSupported depending on how the last strip failed.
 */
package lorviDex.firmware;

import lorviDex.module.ModuleStrip;
import lorviDex.version.Version;

public abstract class NamedProfile implements Device {
    /**
     * Starts as the profile itself until setNext replaces it.
     */
    protected Device next = this;
    public final String name;

    protected NamedProfile(String str) {
        this.name = str;
    }

    @Override // lorviDex.firmware.Device
    public final String getName() {
        return this.name;
    }

    public final void setNext(Device device) {
        this.next = device;
    }

    protected static ModuleStrip findMatch(ModuleStrip[] moduleStripArr, Version version) throws FirmwareNotSupported, FirmwareUpdateRequired {
        // The outcome of the last strip decides the exception: -1 update required, 1 not supported
        int status = 0;
        for (ModuleStrip moduleStrip : moduleStripArr) {
            status = -1;
            try {
                Version[] effects = moduleStrip.getEffects();
                int i2 = 0;
                for (Version version2 : effects) {
                    int compareVersion = version2.compareVersion(version);
                    // An exact match on any listed version returns this strip at once.
                    if (compareVersion == 0) {
                        return moduleStrip;
                    }
                    if (i2 == 0) {
                        i2 = compareVersion;
                    } else if (i2 != compareVersion) {
                        throw new FirmwareNotSupported();
                    }
                }
                // Example: if strip A compares -1 and -1 it fails as update required, and if strip
                // B then compares 1 and -1 it fails as not supported, so FirmwareNotSupported is
                // thrown. A strip with an empty version list is returned, and an empty strip array
                // throws FirmwareNotSupported.
                if (i2 != 1) {
                    if (i2 == -1) {
                        throw new FirmwareUpdateRequired();
                    }
                    return moduleStrip;
                }
                throw new FirmwareNotSupported();
            } catch (FirmwareNotSupported unused) {
                status = 1;
            } catch (FirmwareUpdateRequired unused2) {
            }
        }
        if (status == -1) {
            throw new FirmwareUpdateRequired();
        }
        throw new FirmwareNotSupported();
    }
}

package lorviDex.host;

import lorviDex.devices.DeviceHost;
import lorviDex.exec.Executor;
import lorviDex.logging.Logger;
import lorviDex.text.NamedValue;

import java.net.InetAddress;

/**
 * Interface between a host and a device.
 */
public interface Device {

    // ── Threading ───────────────────────────────────────────────

    /**
     * Returns the device's executor for submitting work.
     */
    Executor getExecutor();

    /**
     * Returns the logger of this device.
     */
    Logger getLayout();


    // ── Session ─────────────────────────────────────────────────

    /**
     * Returns the storage root for settings files, or null without storage.
     */
    String getRootPath();

    /** The address that datagrams without their own destination go to. */
    InetAddress getTargetAddress();

    /** The host running this device. */
    HostContext getHost();

    /** The session of this device. */
    DeviceHost getSession();

    /** Options of this device. */
    NamedValue[] getOptions();
}

package lorviDex.host;

import lorviDex.devices.DeviceHost;
import lorviDex.exec.Executor;
import lorviDex.render.RenderBackend;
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
     * Returns the render backend of this device.
     */
    RenderBackend getLayout();


    // ── Session ─────────────────────────────────────────────────

    /**
     * Returns the display name for this device.
     */
    String getName();

    /** The network address of this device. */
    InetAddress getAddress();

    /** The host running this device. */
    HostContext getHost();

    /** The session of this device. */
    DeviceHost getSession();

    /** Options of this device. */
    NamedValue[] getOptions();
}

package lorviDex.host;

import lorviDex.events.ChoiceView;
import lorviDex.listeners.ClickListener;
import lorviDex.log2.LogSink;
import lorviDex.settings2.SettingsInfo;

/**
 * Host-side operations available to a device.
 */
public interface HostContext {

    /**
     * Opens a ChoiceView.
     */
    ChoiceView openChannel(String method, String labels, String mouseEvents, String layerEvents);

    /**
     * Returns the log backend.
     */
    LogSink getBackend();

    /**
     * Sets the mode for this host.
     */
    void setMode(int mode);

    /**
     * Sets the filter for this host.
     */
    void setFilter(SettingsInfo info);

    /**
     * Logs a message.
     */
    void log(String message, Object[] itemarray, int status, ClickListener listener);

    /**
     * Reinitializes the host.
     */
    void reset();

}

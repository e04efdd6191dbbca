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
     * Shows the options under a title with one selected; the listener gets the chosen index.
     */
    void showOptions(String title, Object[] options, int selected, ClickListener listener);

    /**
     * Reinitializes the host.
     */
    void reset();

}

package lorviDex.transport2;

import lorviDex.module.NetworkEntry;

/**
 * Callback interface for received messages and text lines.
 */
public interface MessageListener {

    /**
     * Called when a message is received.
     */
    void onMessage(NetworkEntry message);

    /**
     * Called with a line of text.
     */
    void onText(String line);

    /**
     * Called with a found console to open.
     */
    void openConnection(NetworkEntry entry);
}

package lorviDex.settings2;

/**
 * Listener for document change events.
 */
public interface DocumentListener {
    /**
     * Called when a document changes.
     *
     * @param document The document that changed
     */
    void onDocumentChanged(Document document);
}

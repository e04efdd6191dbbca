/*
 * Open and close notifications that Connection sends from tick and onClosed.
 */
package lorviDex.session4;

public interface ConnectionLifecycle {
    void onOpen();
    void onClose();
}

/*
 * Shows network error and timeout dialogs for the engine and sends their Reconnect buttons to
 * ReconnectListener. Each dialog field holds the dialog now on screen, and that dialog's close
 * listener clears it, so a second dialog of the same kind is not opened while one is showing. An
 * error closes any open timeout dialog first. A timeout is dropped while a timeout dialog is open
 * or after Ignore was picked, and when the setting read in autoReconnect is on it reconnects
 * without asking.
 */
package lorviDex.importer;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;
import lorviDex.panels.BasePanel;
import lorviDex.panels.MessageDialog;
import lorviDex.session.MessageListener;
import lorviDex.session.Settings;
import lorviDex.session2.MixerSession;

public final class NetworkErrorHandler implements MessageListener
{
    final GameEngine host;
    /**
     * Set by the Ignore button, and nothing here resets it, so from then on every timeout returns
     * at once, including auto reconnect.
     */
    private boolean ignored;
    /**
     * Package-visible so ReconnectListener can clear it after the reconnect steps.
     */
    BasePanel errorDialog;
    private BasePanel timeoutDialog;

    public NetworkErrorHandler(GameEngine context)
    {
        this.host = context;
    }

    @Override
    public final void onMessage(String error)
    {
        if (timeoutDialog != null)
            timeoutDialog.close();

        // A second error while one dialog is open is dropped, not queued.
        if (errorDialog != null)
            return;

        // Any exception while building or showing the dialog is swallowed here.
        try {
            MessageDialog dialog = MessageDialog.createError(host.world, "Network error", error);

            dialog.addOkButton("Reconnect", new ReconnectListener(this));
            dialog.clickable = false;
            dialog.closeListener = this::clearErrorDialog;
            errorDialog = dialog;
            dialog.show();
        } catch (Exception e) {
        }
    }
    
    private void clearErrorDialog()
    {
        errorDialog = null;
    }

    @Override
    public final void onMessage(String error, boolean canReconnect)
    {
        if (ignored)
            return;

        if (timeoutDialog != null)
            return;

        // With auto reconnect on, the Reconnect steps run at once instead of the dialog.
        if (canReconnect && autoReconnect()) {
            new ReconnectListener(this).onClick(0);
            return;
        }

        try {
            MessageDialog dialog = MessageDialog.createError(host.world, "Network timeout", error);

            dialog.clickable = false;
            if (canReconnect)
                dialog.addOkButton("Reconnect", new ReconnectListener(this));
            dialog.addCancelButton("Ignore", this::ignore);
            dialog.clickable = false;
            dialog.closeListener = this::clearTimeoutDialog;
            timeoutDialog = dialog;
            dialog.show();
        } catch (Exception e) {
        }
    }

    private void ignore(int index)
    {
        ignored = true;
    }
    
    private void clearTimeoutDialog()
    {
        timeoutDialog = null;
    }

    private boolean autoReconnect()
    {
        MixerSession session = host.getService();
        // A null session, mixer or settings makes auto reconnect count as off.
        Settings settings = session == null || session.mixer == null ? null : session.mixer.getHost().settings;
        return settings != null && settings.ordered;
    }

    final Activity2 getCurrentScreen()
    {
        // The activity at index 1 of the engine; ReconnectListener switches back to it when there
        // is no session or no host address.
        return host.getActivityAt(1);
    }
}

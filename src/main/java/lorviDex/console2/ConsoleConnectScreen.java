/*
 * Connects to one chosen console and, on success, moves on to the sync screen. onCreate registers
 * the screen with the connection and starts a ConnectTask thread; openConnection opens the mixer
 * through the device service, and connectTo loads stored settings, initializes the display and
 * switches activity. Firmware problems, error texts and channel failures each end in a dialog, and
 * most of those lead to onBack, which stops polling, disconnects and returns to the activity at
 * index 1.
 */
package lorviDex.console2;

import lorviDex.devson.DevsonObject;
import lorviDex.module.NetworkEntry;
import lorviDex.engine.GameEngine;
import lorviDex.error.ChannelUnavailableException;
import lorviDex.firmware.Device;
import lorviDex.firmware.FirmwareNotSupported;
import lorviDex.firmware.FirmwareUpdateRequired;
import lorviDex.firmware.GenericFirmwareError;
import lorviDex.launcher.LauncherSettings;
import lorviDex.log2.LogFacade;
import lorviDex.mixer.MixerBase;
import lorviDex.panels.MessageDialog;
import lorviDex.registry.AppState;
import lorviDex.selection2.ScopeList;
import lorviDex.settings2.Settings;
import lorviDex.settings5.RestrictionPolicy;
import lorviDex.storage.FileStorage;
import lorviDex.transport2.ListenerSupport;
import lorviDex.transport2.MessageListener;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ConsoleConnectScreen extends AbstractSyncScreen implements MessageListener {

    private ConnectingView connectingView;
    private NetworkEntry target;
    private ListenerSupport connection;
    /**
     * Taken from the engine's service when the instance is created, before the constructor body
     * runs.
     */
    private Device detector = context.service;
    /**
     * Set by openConnection and left set afterwards; only onCreate and onText clear it, so a
     * second open is ignored until then.
     */
    private boolean connecting = false;

    public ConsoleConnectScreen(GameEngine context, ScopeList mixIds,
            LauncherSettings settings, NetworkEntry target, ListenerSupport connection) {
        super(context, 4, mixIds, settings);
        this.target = target;
        this.connection = connection;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // initialize ui
        config.logInfo("Connecting");
        config.logDebug(null);
        connecting = false;
        // nothing to connect to
        if (target == null || target.address == null && target.peer == null) {
            // Reached when there is no target or, since && binds tighter than ||, when the target
            // has neither an address nor a peer.
            context.back();
            return;
        }
        // we have address to connect
        connectingView = new ConnectingView(config);
        // no connection handed over: create one
        if (connection == null) {
            // A connection handed over from the search screen is reused; only when none was passed
            // is one resolved from the launcher's extra settings.
            DevsonObject device = settings.extraSettings;
            connection = detector.resolveHandle(device);
        }
        // Registered before the connect thread starts, so the screen is already a listener when
        // the attempt begins.
        connection.onRawSys(this);
        // connect
        new Thread(new ConnectTask(this, connection, target), "ConsoleConnect").start();
        config.setSelection(connectingView);
    }

    @Override
    public void onExit () {
        // Only detaches and stops polling; unlike onBack it leaves the connection connected.
        if (connection != null) {
            connection.removeListener(this);
            connection.stopPolling();
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean onBack() {
        if (connection != null) {
            connection.stopPolling();
            connection.disconnect();
        }
        context.switchActivity(context.getActivityAt(1), false);
        return true;
    }

    @Override
    public void onMessage(NetworkEntry source) {}

    @Override
    public void onText(String message) {
        // Clearing the flag lets a later openConnection run again; the dialog is posted to the
        // session executor rather than shown from the calling thread.
        connecting = false;
        AppState.session.execute(() -> showConnectionError(message));
    }

    private void showConnectionError(String message) {
        MessageDialog dialog = MessageDialog.createError(config, "Connection error", message);
        dialog.clickable = false;
        dialog.addOkButton("Ok", (result) -> {
            onConnectionErrorOk(result);
        });
        dialog.show();
    }

    private void onConnectionErrorOk(int result) {
        onBack();
    }

    /**
     * Opens the mixer of the found console; unsupported or outdated
     * firmware is reported in a dialog.
     */
    @Override
    public void openConnection(NetworkEntry source) {
        if (connecting)
            return;
        connecting = true;
        // open connection
        MixerBase settings;
        try {
            // Each of the three firmware exceptions below shows a dialog and returns without
            // connecting.
            settings = detector.open(source, connection, false);
        } catch (FirmwareNotSupported x) {
            //open by key despite the unsupported firmware
            settings = detector.openByName(source.key, connection, false);
            MessageDialog dialog = new MessageDialog(config);
            dialog.setTitle("Warning");
            dialog.clickable = false;
            dialog.setMessage(source.label + "\nThis firmware is not (yet) supported!" +
                "\nContinue anyway?");
            // Yes continues through FirmwareWarningListener, which calls connectTo with the mixer
            // opened by key; No goes back.
            dialog.addOkButton("Yes", new FirmwareWarningListener(this, settings, source));
            dialog.addCancelButton("No", (result) -> {
                onWarningDismiss(result);
            });
            dialog.show();
            return;
        } catch (FirmwareUpdateRequired x) {
            MessageDialog dialog = new MessageDialog(config);
            dialog.setTitle("Firmware mismatch");
            dialog.setMessage("Firmware " + source.label
                + " is too old. Please upgrade your mixer firmware.");
            dialog.addOkButton("Ok", (result) -> {
                onOldFirmwareOk(result);
            });
            dialog.show();
            return;
        } catch (GenericFirmwareError x) {
            MessageDialog dialog = MessageDialog.createError(config, "Not supported", x.getMessage());
            dialog.addOkButton("On", (result) -> {
                onUnsupportedRetry(result);
            });
            dialog.show();
            return;
        }
        connectTo(settings, source);
    }

    private void onWarningDismiss(int result) {
        onBack();
    }

    private void onUnsupportedRetry(int result) {
        onBack();
    }

    private void onOldFirmwareOk(int result) {
        onBack();
    }

    /**
     * Loads the settings of the mixer, binds them and switches
     * to the sync screen.
     */
    final void connectTo(MixerBase base, NetworkEntry source) {
        //attach host
        base.attachHost(source.peer);
        // A fresh Settings object; a missing settings file leaves it as created, while other read
        // errors are only logged.
        Settings settings = new Settings();
        try {
            settings.loadRestricted(new FileStorage(base.channelTypes), new RestrictionPolicy(context.host));
        } catch (FileNotFoundException x) {
        } catch (IOException x) {
            LogFacade.log("Could not load settings for "+ source.key, 0);
        }
        // Without a display the method stops after logging, so no sync screen is started and no
        // dialog is shown.
        if (display == null) {
            LogFacade.log("Service not available", 0);
            return;
        }
        try {
            // The host only receives the settings after the display has initialized with them; a
            // ChannelUnavailableException skips that step and goes back.
            display.initialize(settings, base, mixIds);
            context.host.setSettings(settings);
        } catch (ChannelUnavailableException x) {
            MessageDialog.createError(config, "Mix target error", x.getMessage())
                .show();
            onBack();
            return;
        }
        //start activity
        ConsoleSyncScreen sync = new ConsoleSyncScreen(context, mixIds, this.settings);
        context.switchActivity(sync, false);
    }

}

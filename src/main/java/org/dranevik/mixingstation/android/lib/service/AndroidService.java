/*
 * Runs a background Android service that owns a Session and keeps the CPU, screen or Wi-Fi awake
 * while it is in use. onCreate either stops the service when AppState.tracker is null or creates
 * the Session. onStartCommand puts the service in the foreground with an ongoing notification. A
 * bound client reaches this instance through ServiceBinder and calls connect, which fills the
 * Session from a GameEngine and takes the locks. onDestroy releases the Session and the locks
 * through releaseLocks.
 */
package org.dranevik.mixingstation.android.lib.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.IBinder;
import android.os.PowerManager;

import lorviDex.network.DefaultNetworkCallback;
import lorviDex.registry.AppState;
import org.dranevik.mixingstation.R;
import lorviDex.session3.Session;
import lorviDex.session3.SessionProvider;
import lorviDex.launcher.LauncherSettings;
import lorviDex.engine.GameEngine;
import org.dranevik.mixingstation.android.lib.AndroidPlatform;

public class AndroidService extends Service implements SessionProvider {

    public static final boolean belowJellyBean = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;

    public static final boolean belowLollipop = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;

    @SuppressWarnings("WeakerAccess")
    public static final boolean belowLollipopMr1 = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1;

    public static final boolean belowMarshmallow = Build.VERSION.SDK_INT < Build.VERSION_CODES.M;


    /**
     * Set only in onCreate and left null when onCreate stops the service early; getSession returns
     * it as is.
     */
    @SuppressWarnings("WeakerAccess")
    public Session controller;

    /**
     * Both locks are set by connect and cleared by releaseLocks, and both stay null when
     * powerSavingMode is 3.
     */
    private PowerManager.WakeLock wakeLock;
    @SuppressWarnings("WeakerAccess")
    public WifiManager.WifiLock wifiLock;

    /**
     * onBind returns this same binder on every bind, so all clients share one service instance.
     */
    private final IBinder binder = new ServiceBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        if (Debug.isDebuggerConnected()) {
            Debug.waitForDebugger();
        }

        final boolean eggUnlocked = AppState.tracker != null;

        // Without AppState.tracker no Session is made; stopSelf ends the service and controller
        // stays null.
        if (!eggUnlocked) {
            stopSelf();
            return;
        }

        // On newer platforms a callback is registered for networks that use Wi-Fi transport.
        if (!AndroidPlatform.isPreLollipop) {
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

                NetworkRequest networkRequest = builder.build();
                // Registration failures are swallowed so that creation still reaches the Session
                // below.
                try {
                    connectivityManager.registerNetworkCallback(networkRequest, new DefaultNetworkCallback());
                } catch (IllegalArgumentException ignored) {
                } catch (SecurityException ignored) {
                }
            }
        }

        this.controller = new Session();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An explicit intent to the launcher activity; SINGLE_TOP with CLEAR_TOP brings back the
        // running activity instead of stacking a new copy.
        Intent notificationIntent = new Intent();

        ComponentName componentName = new ComponentName(getPackageName(), "org.dranevik.mixingstation.android.lib.AndroidLauncher");

        notificationIntent.setComponent(componentName);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        Notification notification;

        // Older platforms build with the legacy getNotification call.
        if (AndroidPlatform.isPreJellyBean) {
            Notification.Builder builder = new Notification.Builder(this);
            builder.setOngoing(true);
            builder.setContentTitle(getText(R.string.app_name));
            builder.setWhen(0);
            builder.setContentText("Click to return to the app");
            builder.setContentIntent(pendingIntent);
            builder.setSmallIcon(R.drawable.ic_notification);
            notification = builder.getNotification();
        } else {
            Notification.Builder builder = new Notification.Builder(this)
                    .setOngoing(true)
                    .setContentTitle(getText(R.string.app_name))
                    .setWhen(0)
                    .setContentText("Click to return to the app")
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.ic_notification);

            // On these platforms a notification must name a registered channel, so the ID passed
            // to setChannelId has to match the one created here.
            if (AndroidPlatform.isPostNougat) {
                if (AndroidPlatform.isPostNougat) {
                    String CHANNEL_ID = "MSNotifications";
                    String CHANNEL_NAME = "Mixing Station";


                    final int importance = NotificationManager.IMPORTANCE_DEFAULT;
                    NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
                    mChannel.setDescription("Notification related to the Mixing Station background service which connects to the mixer");
                    NotificationManager mNotificationManager =
                            getSystemService(NotificationManager.class);
                    // Register the channel with the system. You can't change the importance
                    // or other notification behaviors after this.
                    mNotificationManager.createNotificationChannel(mChannel);
                }
                builder.setChannelId("MSNotifications");
            }

            notification = builder.build();
        }

        // Promotes the service to the foreground with the ongoing notification so it keeps running
        // while the app is in the background.
        startForeground(133758, notification);

        // With START_STICKY the system may restart the service with a null intent; the locks are
        // then released and the notification removed while the service stays alive.
        if (intent == null) {
            releaseLocks();
            stopForeground(true);
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // controller is null when onCreate stopped the service early.
        if (controller != null) {
            controller.release();
        }
        releaseLocks();
        stopForeground(true);
    }

    @Override
    public final Session getSession() {
        return this.controller;
    }

    @Override
    public final void connect(final LauncherSettings settings, final GameEngine selection) {
        // Needs the Session from onCreate and a non-null selection; its host and service are
        // copied into the Session.
        controller.selection = selection;
        controller.store = selection.host;
        controller.layout = selection.service;

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Example: mode 0 keeps the screen bright, 2 keeps only the CPU awake, 3 takes no locks,
        // and 1 or any other value keeps the screen dim.
        switch (settings.powerSavingMode) {
            case 0:
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "MSGdx");
                break;
            case 2:
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MSGdx");
                break;
            // Returns before the Wi-Fi lock too, so nothing is held in this mode.
            case 3:
                this.wakeLock = null;
                return;
            default:
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "MSGdx");
                break;
        }

        // WifiManager is taken from the application context rather than from the service.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "MSGdx");
        wifiLock.acquire();

        this.wakeLock.acquire();
    }

    /**
     * Nulling each field makes a second call do nothing, for example a null-intent restart
     * followed by onDestroy.
     */
    private void releaseLocks() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }

        if (wifiLock != null) {
            wifiLock.release();
            wifiLock = null;
        }
    }
}

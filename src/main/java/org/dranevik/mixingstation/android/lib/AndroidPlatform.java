/*
 * Supplies device services to the shared runtime: a main-thread executor, a logger that drops
 * everything, a storage root, the local network address, a device host and keep-awake options. The
 * launcher fills the package-private permissions, context and listener fields. Any result that
 * reads those fields depends on the launcher having set them first.
 */
package org.dranevik.mixingstation.android.lib;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import lorviDex.androiddevice.AndroidDeviceHost;
import lorviDex.devices.DeviceHost;
import lorviDex.exec.Executor;
import lorviDex.host.Device;
import lorviDex.host.HostContext;
import lorviDex.logging.Logger;
import lorviDex.network.NetworkUtils;
import lorviDex.text.NamedValue;

import java.net.InetAddress;

public final class AndroidPlatform implements Device {
	
	public static final boolean isPreJellyBean = Build.VERSION.SDK_INT < 16;
    public static final boolean isPreLollipop = Build.VERSION.SDK_INT < 21;
    public static final boolean isPreLollipopMr1 = Build.VERSION.SDK_INT < 22;
    public static final boolean isPreMarshmallow = Build.VERSION.SDK_INT < 23;
    /**
     * True from API 26 upward; the launcher uses it to pick startForegroundService.
     */
    public static final boolean isPostNougat = Build.VERSION.SDK_INT > 25;
	
	/**
	 * True only when the manufacturer string matches and the model either equals the full name or
	 * begins with "KF".
	 */
	public static boolean isKindleFire() {
		return Build.MANUFACTURER.equals("Amazon") && 
				(Build.MODEL.equals("Kindle Fire") || 
				Build.MODEL.startsWith("KF"));
	}

	HostContext listener;
	Context context;

	@Override
	public final Executor getExecutor() {
		// Each call builds a new Handler on the main looper, so every task runs on the main
		// thread.
		return new HandlerExecutor(new Handler(Looper.getMainLooper()));
	}

	PermissionHelper permissions;

	@Override
	public final Logger getLayout() {
		return new SilentLogger();
	}

	@Override
	public final String getRootPath() {
        // Null until the launcher sets permissions, and while storage access is not granted.
        // Mounted media gives a folder under external storage, removed media gives the app's
        // internal files directory, and any other state gives null.
        if(permissions == null || !permissions.hasStoragePermission()) return null;
        
		final String state = Environment.getExternalStorageState();
		
		if(state.equals(Environment.MEDIA_MOUNTED)) return Environment.getExternalStorageDirectory() + "/MixingStation";
		if(state.equals(Environment.MEDIA_REMOVED)) return context.getFilesDir().getAbsolutePath();
		
		return null;
	}

	@Override
	public final InetAddress getTargetAddress() {
		return NetworkUtils.findLocalAddress(context);
	}

	@Override
	public final HostContext getHost() {
		return listener;
	}

	@Override
	public final DeviceHost getSession() {
		return new AndroidDeviceHost(context);
	}

	@Override
	public final NamedValue[] getOptions() {
		// Values 0 to 3 follow the list order of the labels.
		return new NamedValue[] {
				NamedValue.of("Keep screen on", Integer.valueOf(0)),
				NamedValue.of("Keep screen dimmed", Integer.valueOf(1)),
				NamedValue.of("Keep CPU on", Integer.valueOf(2)),
				NamedValue.of("None", Integer.valueOf(3))
		};
	}

}

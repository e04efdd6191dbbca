package lorviDex.usbsupport;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import lorviDex.usbevents.DeviceEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reports USB devices coming and going to its listener, each change once: from the attach and
 * detach broadcasts, from a scan, and from a poll thread that compares the device list once a
 * second. A device is reported only once the app may open it; for one it may not, permission is
 * asked once, and the poll reports it when granted.
 */
public final class UsbEventWatcher {
	private static final String ACTION_USB_PERMISSION = "lorviDex.usbsupport.USB_PERMISSION";

	public final Context context;
	public final UsbManager usbManager;
	public PollThread pollThread = new PollThread();
	private final DeviceEventListener listener;
	/** The devices reported attached and not yet detached. */
	private final List known = new ArrayList();
	/** The devices permission was asked for. */
	private final List asked = new ArrayList();

	public final BroadcastReceiver attachReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
			if (device != null) {
				attached(device);
			}
		}
	};

	public final BroadcastReceiver detachReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			UsbDevice device = (UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
			if (device != null) {
				detached(device);
			}
		}
	};

	public UsbEventWatcher(Context context, UsbManager usbManager, DeviceEventListener listener) {
		this.context = context;
		this.usbManager = usbManager;
		this.listener = listener;
	}

	/**
	 * Reports the devices attached now and the ones gone since the last scan.
	 */
	public final synchronized void scanDevices() {
		List current = new ArrayList(usbManager.getDeviceList().values());
		for (Iterator it = new ArrayList(known).iterator(); it.hasNext();) {
			UsbDevice device = (UsbDevice) it.next();
			if (!current.contains(device)) {
				detached(device);
			}
		}
		for (Iterator it = current.iterator(); it.hasNext();) {
			attached((UsbDevice) it.next());
		}
	}

	private synchronized void attached(UsbDevice device) {
		if (known.contains(device)) {
			return;
		}
		if (!usbManager.hasPermission(device)) {
			if (!asked.contains(device)) {
				asked.add(device);
				Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
				usbManager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE));
			}
			return;
		}
		known.add(device);
		listener.onAttached(device);
	}

	private synchronized void detached(UsbDevice device) {
		asked.remove(device);
		if (known.remove(device)) {
			listener.onDetached(device);
		}
	}

	/**
	 * Scans once a second while running; an interrupt ends the wait early.
	 */
	public final class PollThread extends Thread {
		public volatile boolean running = false;

		PollThread() {
			super("USB device poll");
			setDaemon(true);
		}

		/** A thread that has run once can't start again: polling goes on in a new one. */
		public final void startPolling() {
			if (running) {
				return;
			}
			if (getState() != State.NEW) {
				(pollThread = new PollThread()).startPolling();
				return;
			}
			running = true;
			start();
		}

		@Override
		public void run() {
			while (running) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
				}
				if (running) {
					scanDevices();
				}
			}
		}
	}
}

package lorviDex.usbsupport;

import android.hardware.usb.UsbConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The interface descriptors that carry USB MIDI, each as {interface class, interface subclass}.
 * One shared list, built once.
 */
public final class UsbDescriptorCache {
	/** Subclass of the audio class for MIDI streaming interfaces. */
	public static final int SUBCLASS_MIDI_STREAMING = 3;

	public static final UsbDescriptorCache instance = new UsbDescriptorCache();

	private final List descriptors;

	private UsbDescriptorCache() {
		List list = new ArrayList();
		list.add(new int[] { UsbConstants.USB_CLASS_AUDIO, SUBCLASS_MIDI_STREAMING });
		descriptors = Collections.unmodifiableList(list);
	}

	public final List getDescriptors() {
		return descriptors;
	}
}

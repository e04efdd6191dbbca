/*
 * Tracks USB devices, turning each attached one into input forwarders and output senders that are
 * announced to a DeviceListener and withdrawn on detach or shutdown. openAll starts the watcher's
 * polling thread, registers attach and detach receivers and scans devices already present;
 * closeAll reverses this and releases everything held. Per-device handlers live in two maps keyed
 * by UsbDevice, which getInputs and getOutputs flatten into new lists.
 */
package lorviDex.usb;

import android.content.Context;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import lorviDex.devices.DeviceListener;
import lorviDex.devices.DeviceProvider;
import lorviDex.midi.ControlSender;
import lorviDex.midi.Forwarder;
import lorviDex.usbevents.DeviceEventListener;
import lorviDex.usbmidi.MidiInputConnection;
import lorviDex.usbsupport.UsbDescriptorCache;
import lorviDex.usbsupport.UsbEndpointFinder;
import lorviDex.usbsupport.UsbEventWatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class UsbDeviceMonitor implements DeviceEventListener, DeviceProvider {

    private final DeviceListener handlerRegistry;
    private final UsbManager usbManager;
    private final UsbEventWatcher deviceReceiver;
    /**
     * Maps a UsbDevice to its list of Forwarder; a device has an entry only when at least one
     * input endpoint was found.
     */
    private final Map interfaceHandlers = new HashMap<>();
    /**
     * Maps a UsbDevice to its list of ControlSender; entries exist only for devices with at least
     * one output.
     */
    private final Map endpointHandlers = new HashMap<>();

    public UsbDeviceMonitor(Context context, DeviceListener registry) {
        this.handlerRegistry = registry;
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.deviceReceiver = new UsbEventWatcher(context, this.usbManager, this);
    }

    @Override
    public final void openAll() {
        UsbEventWatcher receiver = this.deviceReceiver;
        // Without a USB manager, nothing is started or registered.
        if (receiver.usbManager == null) {
            return;
        }
        receiver.pollThread.startPolling();
        receiver.context.registerReceiver(receiver.attachReceiver,
                new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        receiver.context.registerReceiver(receiver.detachReceiver,
                new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED));
        receiver.scanDevices();
    }

    @Override
    public final void closeAll() {
        UsbEventWatcher receiver = this.deviceReceiver;
        // Clears the running flag and also interrupts, so a thread blocked in a sleep or wait
        // wakes and sees the flag.
        receiver.pollThread.running = false;
        receiver.pollThread.interrupt();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, as when closeAll runs without openAll or runs twice.
        try {
            receiver.context.unregisterReceiver(receiver.attachReceiver);
        } catch (IllegalArgumentException ignored) {
        }

        try {
            receiver.context.unregisterReceiver(receiver.detachReceiver);
        } catch (IllegalArgumentException ignored) {
        }

        // releaseInterfaces reads the map but does not change it, so its keys can be walked
        // directly; the entries are cleared after the loop.
        Iterator keyIter = this.interfaceHandlers.keySet().iterator();
        while (keyIter.hasNext()) {
            Object key = keyIter.next();
            this.releaseInterfaces((UsbDevice) key);
        }
        this.interfaceHandlers.clear();

        keyIter = this.endpointHandlers.keySet().iterator();
        while (keyIter.hasNext()) {
            Object key = keyIter.next();
            this.releaseEndpoints((UsbDevice) key);
        }
        this.endpointHandlers.clear();
    }

    @Override
    public final Collection getInputs() {
        // The combined order follows HashMap iteration and is unspecified.
        List devices = new ArrayList();
        Iterator valueIter = this.interfaceHandlers.values().iterator();
        while (valueIter.hasNext()) {
            Object value = valueIter.next();
            List inputs = (List) value;
            devices.addAll(inputs);
        }
        return devices;
    }

    @Override
    public final Collection getOutputs() {
        List devices = new ArrayList();
        Iterator valueIter = this.endpointHandlers.values().iterator();
        while (valueIter.hasNext()) {
            Object value = valueIter.next();
            List outputs = (List) value;
            devices.addAll(outputs);
        }
        return devices;
    }

    @Override
    public final void onAttached(UsbDevice device) {

        // openDevice returns null when the device cannot be opened, for example without
        // permission, and such a device is ignored.
        UsbDeviceConnection connection = this.usbManager.openDevice(device);
        if (connection == null) {
            return;
        }

        List descriptors = UsbDescriptorCache.instance.getDescriptors();
        List handlers = new ArrayList();

        int interfaceCount = device.getInterfaceCount();
        for (int i = 0; i < interfaceCount; ++i) {
            UsbInterface iface = device.getInterface(i);
            // 0x80 selects IN (device-to-host) endpoints
            UsbEndpoint endpoint = UsbEndpointFinder.findInputEndpoint(device, iface, 0x80, descriptors);
            if (endpoint == null) {
                continue;
            }

            // The forwarder and its input connection point at each other: the connection is built
            // with the forwarder, then set as the forwarder's output.
            Forwarder forwarder = new Forwarder();
            MidiInputConnection inputConn = new MidiInputConnection(forwarder, device, connection, iface, endpoint);
            forwarder.setOutput(inputConn);
            handlers.add(forwarder);
        }

        // Interfaces without an input endpoint add nothing. The map entry is stored before the
        // registry hears of each forwarder.
        if (!handlers.isEmpty()) {
            this.interfaceHandlers.put(device, handlers);
            Iterator handlerIter = handlers.iterator();
            while (handlerIter.hasNext()) {
                Object handler = handlerIter.next();
                this.handlerRegistry.onInputAdded((Forwarder) handler);
            }
        }

        // Outputs are opened on the same connection and descriptor list as the inputs.
        List outputs = UsbEndpointFinder.openOutputs(device, connection, descriptors);
        if (!outputs.isEmpty()) {
            this.endpointHandlers.put(device, outputs);
            Iterator outputIter = outputs.iterator();
            while (outputIter.hasNext()) {
                Object output = outputIter.next();
                this.handlerRegistry.onOutputAdded((ControlSender) output);
            }
        } else if (handlers.isEmpty()) {
            // The connection is closed only when neither inputs nor outputs were created;
            // otherwise it stays open for the handlers built on it.
            connection.close();
        }
    }

    @Override
    public final void onDetached(UsbDevice device) {
        // Each release runs before its map removal because the release looks the device up in that
        // map.
        this.releaseInterfaces(device);
        this.interfaceHandlers.remove(device);
        this.releaseEndpoints(device);
        this.endpointHandlers.remove(device);
    }

    /**
     * Closes each forwarder, then tells the registry it is gone; the map entry is left for the
     * caller to remove.
     */
    private void releaseInterfaces(UsbDevice device) {
        List handlers = (List) this.interfaceHandlers.get(device);
        if (handlers == null) {
            return;
        }

        Iterator handlerIter = handlers.iterator();
        while (handlerIter.hasNext()) {
            Object handler = handlerIter.next();
            ((Forwarder) handler).close();
            this.handlerRegistry.onInputRemoved((Forwarder) handler);
        }
    }

    /**
     * Mirrors releaseInterfaces for the output senders and their map.
     */
    private void releaseEndpoints(UsbDevice device) {
        List outputs = (List) this.endpointHandlers.get(device);
        if (outputs == null) {
            return;
        }

        Iterator outputIter = outputs.iterator();
        while (outputIter.hasNext()) {
            Object output = outputIter.next();
            ((ControlSender) output).close();
            this.handlerRegistry.onOutputRemoved((ControlSender) output);
        }
    }
}

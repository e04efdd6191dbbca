/*
 * Owns the list of MIDI devices, numbers and registers each one, and relays endpoint events from
 * its providers to the devices and any other listeners. The providers come from the host at
 * construction, with this manager passed in as their listener, and their inputs and outputs are
 * merged again on each request. Each added device also becomes a listener, so a port that appears
 * is offered to every device, which binds it when its stored serial matches. The device list is
 * saved as a "devices" config list and read back, and an older flat "controller" list is first
 * regrouped into devices.
 */
package lorviDex.devices;

import lorviDex.config.ConfigFile;
import lorviDex.config.ConfigMap;
import lorviDex.config.DataList;
import lorviDex.control.ControlContext;
import lorviDex.control4.ControlGroup;
import lorviDex.midi.ControlSender;
import lorviDex.midi.Device;
import lorviDex.midi.Forwarder;
import lorviDex.ports.EndpointList;
import lorviDex.registry2.KeyedRegistry;
import lorviDex.settings2.Document;
import lorviDex.settings2.Option;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DeviceManager implements DeviceListener, DeviceProvider, Document {
  /**
   * Holds devices and externally added listeners alike; addDevice puts each device here and
   * removeDevice takes it out, so port callbacks reach only live devices.
   */
  public final List listeners = new ArrayList();
  private final List providers = new ArrayList();

  public final List devices = new ArrayList();
  private final KeyedRegistry storage;
  private final ControlContext scheduler;
  /**
   * Maps each device to the number in its group name; removeDevice frees that number for the next
   * addDevice.
   */
  private final Map deviceNrs = new HashMap();

  @Override
  public final Collection getInputs() {
    return buildInputList();
  }

  @Override
  public final Collection getOutputs() {
    return buildOutputList();
  }

  public DeviceManager(DeviceHost host, KeyedRegistry m, ControlContext s) {
    // Providers are fetched before storage and scheduler are set, so a callback during
    // findControllers reaches this manager with empty device and listener lists.
    providers.addAll(host.findControllers((DeviceListener)this));
    storage = m;
    scheduler = s;
  }

  public final Device createDevice() {
    return addDevice(new Device());
  }

  /**
   * Adds a device made before it was named, as createDevice adds a new one.
   */
  public final Device addDevice(Device device) {
    int deviceCount = 0;
    // A linear search for the first free number: with devices holding 0 and 2, the loop stops at 1
    // and fills the gap.
    while(deviceNrs.containsValue(Integer.valueOf(deviceCount))) {
      deviceCount++;
    }
    deviceNrs.put(device, Integer.valueOf(deviceCount));
    // The suffix is the lowest number not in use, so the third device gets midiDev-2.
    device.deviceData = new ControlGroup(scheduler, device, "midiDev-"+deviceCount);
    // The group is registered before the device joins the lists; removeDevice unregisters the same
    // group.
    storage.register(device.deviceData);
    devices.add(device);
    // From here on the device is offered each port the providers report, but not ports that
    // already exist; readFrom calls addPorts for those.
    listeners.add(device);
    return device;
  }

  public final Device getDevice(int index) {
    return (Device) devices.get(index);
  }

  public final void removeDevice(Device d) {
    // Clearing both names unbinds any bound input or output whose key is not empty, because each
    // setter fires the removal callback; reset then stops the strategy and destroys the controls.
    storage.unregister(d.deviceData);
    d.setInputName((String)null);
    d.setOutputName((String)null);
    d.reset();
    devices.remove(d);
    listeners.remove(d);
    deviceNrs.remove(d);
  }

  public final EndpointList buildInputList() {
    EndpointList list = new EndpointList();
    DeviceProvider provider;

    // Providers are queried in list order, so the merged list is grouped by provider and keeps
    // duplicates across providers.
    for(Iterator it = providers.iterator(); it.hasNext();) {
      provider = (DeviceProvider) it.next();
      list.addAll(provider.getInputs());
    }

    return list;
  }

  public final EndpointList buildOutputList() {
    EndpointList list = new EndpointList();
    DeviceProvider provider;
    for(Iterator it = providers.iterator(); it.hasNext();) {
      provider = (DeviceProvider) it.next();
      list.addAll(provider.getOutputs());
    }

    return list;
  }

  public final void addListener(DeviceListener dl) {
    listeners.add(dl);
  }

  @Override
  public final void openAll() {
    DeviceProvider provider;
    for(Iterator it = providers.iterator(); it.hasNext();) {
      provider = (DeviceProvider) it.next();
      provider.openAll();
    }
  }

  @Override
  public final void closeAll() {
    // Devices are reset before any provider closes, stopping every strategy and destroying each
    // control first; the devices' port bindings are left in place.
    Iterator devIter = devices.iterator();
    Device dev;
    while(devIter.hasNext()) {
      dev = (Device) devIter.next();
      dev.reset();
    }

    DeviceProvider provider;
    Iterator it = providers.iterator();
    while(it.hasNext()) {
      provider = (DeviceProvider) it.next();
      provider.closeAll();
    }
  }

  @Override
  public final void onOutputAdded(ControlSender output) {
    // Listeners must not be added or removed during a callback, as the ArrayList iterator would
    // throw ConcurrentModificationException.
    Iterator it = listeners.iterator();
    DeviceListener listener;
    while(it.hasNext()) {
      listener = (DeviceListener) it.next();
      listener.onOutputAdded(output);
    }
  }

  @Override
  public final void onInputAdded(Forwarder input) {
    Iterator it = listeners.iterator();
    DeviceListener listener;
    while(it.hasNext()) {
      listener = (DeviceListener) it.next();
      listener.onInputAdded(input);
    }
  }

  @Override
  public final void onInputRemoved(Forwarder input) {
    Iterator it = listeners.iterator();
    DeviceListener listener;
    while(it.hasNext()) {
      listener = (DeviceListener) it.next();
      listener.onInputRemoved(input);
    }
  }

  @Override
  public final void onOutputRemoved(ControlSender output) {
    Iterator it = listeners.iterator();
    DeviceListener del;
    while(it.hasNext()) {
      del = (DeviceListener) it.next();
      del.onOutputRemoved(output);
    }
  }

  @Override
  public final void writeTo(File file) throws IOException {
    // A file that exists is written as it is; a missing one is created first, and failure to
    // create it raises IOException.
    if(!file.exists() && !file.createNewFile()) {
      throw new IOException("Could not create file: " + file.getName());
    }

    ConfigMap cfg = new ConfigMap();
    DataList dl = new DataList();

    Iterator it = devices.iterator();
    Device dev;
    while(it.hasNext()) {
      dev = (Device) it.next();
      // Each device writes its names, serials, mode and controls through toConfig, in list order.
      dl.add(dev.toConfig());
    }

    cfg.put("devices", dl);
    ConfigFile cf = new ConfigFile(cfg);
    cf.write(file);
  }

  @Override
  public final void readFrom(File file) throws IOException {
    if(!file.exists()) {
      throw new IOException("File does not exist: " + file.getName());
    }

    // Current devices are removed before parsing, so a file that then fails to load leaves the
    // manager with no devices.
    refresh();

    try {
      ConfigMap cfg = ConfigFile.read(file);

      // Only the older format has a top-level "controller" list; a new-format file goes straight
      // to the "devices" list below.
      List l = cfg.getList("controller");
      if(l != null) {
        // convert the old single controller list into a device list
        String inputDeviceSerialNr;
        String outputDeviceSerialNr;
        String key;
        Map m = new HashMap();
        Iterator it = l.iterator();
        List list;
        ConfigMap controlEntry;

        while(it.hasNext()) {
          controlEntry = (ConfigMap) it.next();
          inputDeviceSerialNr =
            controlEntry.getString("inputDeviceSerialNr", "");
          outputDeviceSerialNr =
            controlEntry.getString("outputDeviceSerialNr", "");
          // Entries are grouped by their concatenated input and output serials, so entries with
          // "A1" and "B2" share the key "A1B2"; a missing serial counts as empty.
          key = inputDeviceSerialNr + outputDeviceSerialNr;
          list = (List) m.get(key);
          if(list == null) {
            list = new ArrayList();
            m.put(key, list);
          }
          list.add(controlEntry);
        }

        // The converted map holds only the new "devices" list, which the loader below then reads
        // as if it came from the file.
        cfg = new ConfigMap();
        DataList entryList = new DataList();
        int deviceNr = 0;
        String name;
        ConfigMap controlConfig;
        DataList deviceList;
        String inputPortSerialNr;
        String outputPortSerialNr;
        ConfigMap c;

        // HashMap iteration order decides which group becomes Device-0, Device-1 and so on, so
        // these names are not tied to the file's order.
        it = m.entrySet().iterator();
        while(it.hasNext()) {
          list = (List) ((Map.Entry) it.next()).getValue();
          // The first entry of each group supplies the device's port serials.
          controlConfig = (ConfigMap) list.get(0);
          inputPortSerialNr =
            controlConfig.getString("inputDeviceSerialNr", "");
          outputPortSerialNr =
            controlConfig.getString("outputDeviceSerialNr", "");
          name = "Device-" + deviceNr;

          deviceList = new DataList();
          c = new ConfigMap();
          c.put("name", name);
          c.put("inputPortSerialNr", inputPortSerialNr);
          c.put("outputPortSerialNr", outputPortSerialNr);
          for(int i = 0; i < list.size(); i++) {
            controlConfig = (ConfigMap) list.get(i);
            // The per-control serial fields are nulled, as the serials now live on the device
            // entry.
            controlConfig.set("inputDeviceSerialNr", null);
            controlConfig.set("outputDeviceSerialNr", null);
            deviceList.add(controlConfig);
          }
          ConfigMap cf = new ConfigMap();
          cf.put("controllers", deviceList);
          // Controls go under "cm" then "controllers", the layout Device.fromConfig reads.
          c.put("cm", cf);
          deviceNr++;
          entryList.add(c);
        }

        // create new entry with key "devices"
        cfg.put("devices", entryList);
      }

      List deviceEntries = cfg.getList("devices");
      Device dev;
      // Endpoints are gathered once and offered to each new device, so a device binds ports that
      // existed before it was created.
      EndpointList inputs = buildInputList();
      EndpointList outputs = buildOutputList();

      Iterator it = deviceEntries.iterator();
      ConfigMap cf;
      while(it.hasNext()) {
        cf = (ConfigMap) it.next();
        // createDevice gives the device its control group, which fromConfig needs before it runs.
        dev = createDevice();
        dev.fromConfig(cf);
        // addPorts must follow fromConfig, since port matching uses the serials fromConfig has
        // just read.
        dev.addPorts(inputs, outputs);
      }

      // a converted file is saved back in the new format
      if(l != null) {
        writeTo(file);
      }

    } catch(final NullPointerException e) {
      // a file without a device list, or with an entry that lacks a field, loaded nothing
      throw new IOException("Invalid device list: " + file.getName());
    }
  }

  @Override
  public final void refresh() {
    // Removes from the front until empty; each removeDevice call shrinks the list by one.
    while(devices.size() > 0) {
     removeDevice((Device)devices.get(0));
    }

    devices.clear();
  }

  @Override
  public final Option getOption() {
    return new Option(2, "Midi");
  }

  @Override
  public final int getVersion() {
    return 2;
  }

  @Override
  public final String getPath() {
    return "midiMap.mmp";
  }
}

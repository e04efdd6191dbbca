/*
 * Represents one configured MIDI device: it binds at most one input forwarder and one output
 * sender, chosen by matching their keys to stored serials, and hands every event to its current
 * surface strategy. Until a matching port appears, the shared unmapped placeholders fill in. The
 * mode picks the strategy, and switching it rebuilds the named controls in the device's control
 * group. Names, serials, mode and controls round-trip through toConfig and fromConfig, and
 * deviceData must be set before setMode, fromConfig, toConfig or reset runs.
 */
package lorviDex.midi;

import lorviDex.config.ConfigMap;
import lorviDex.config.DataList;
import lorviDex.control4.Control;
import lorviDex.control4.ControlFactory;
import lorviDex.control4.ControlGroup;
import lorviDex.devices.DeviceListener;
import lorviDex.event.EventSink;
import lorviDex.surface.AbstractSurface;
import lorviDex.surface.EmptySurface;
import lorviDex.surface.MixerSurface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class Device implements EventSink, DeviceListener {
  /**
   * Shared by all devices as the value meaning no port is bound; the setters and add callbacks
   * check for them before unbinding.
   */
  public static final Forwarder unmappedInput = new Forwarder();
  public static final ControlSender unmappedOutput = new ControlSender();

  public String name = "";
  public Forwarder input = unmappedInput;
  public ControlSender output = unmappedOutput;
  public AbstractSurface strategy = new EmptySurface(this);

  public ControlGroup deviceData;
  /**
   * The keys a port must equal to be bound; null until read from config or set, and empty after a
   * setter is given null.
   */
  private String inputSerial;
  private String outputSerial;

  /**
   * Every entry is cast to ModeListener and told when a new output is bound.
   */
  public final List listeners = new ArrayList();

  /**
   * Sinks live on the strategy rather than in the listeners list, and setMode carries them over to
   * the next strategy.
   */
  public final void addListener(EventSink s) {
    strategy.listeners.add(s);
  }

  public final void removeListener(EventSink s) {
    strategy.listeners.remove(s);
  }

  public final void setMode(int mode) {
    // toConfig saves the channel count as driverId, so asking for the mode already in effect
    // returns here without a rebuild.
    if(strategy.getChannelCount() == mode) {
      return;
    }

    AbstractSurface nextStrategy;
    if(mode == 1) {
      nextStrategy = new MixerSurface(this);
    } else {
      nextStrategy = new EmptySurface(this);
    }

    // Sinks are copied before the old strategy stops, so the new one serves the same sinks.
    nextStrategy.listeners.addAll(strategy.listeners);
    strategy.stop();

    ControlGroup cg = deviceData;
    // Named controls are removed and unnamed ones kept; i-- rechecks the slot the next control
    // shifts into, so after removing index 2 the new index 2 is tested.
    for(int i = 0; i < cg.controls.size(); i++) {
      Control c =  (Control) cg.controls.get(i);
      if(c.getName() != null) {
        cg.removeAt(i--);
      }
    }

    // The strategy is swapped before the new one starts, so events arriving from now on go to it.
    strategy = nextStrategy;



    nextStrategy.start();

    ControlGroup group = deviceData;
    Control[] controls = nextStrategy.createControls(group.host);
    for(int i = 0; i < controls.length; i++) {
      group.add(controls[i]);
    }
  }

  public final void fromConfig(ConfigMap cfg) {
    // Each key falls back to the current value, so a missing entry keeps what the device already
    // had.
    inputSerial = cfg.getString("inputPortSerialNr", inputSerial);
    outputSerial = cfg.getString("outputPortSerialNr", outputSerial);
    name = cfg.getString("name", name);

    // A missing driverId counts as mode 0, which never selects the mixer surface.
    setMode(cfg.getInt("driverId", 0));

    ConfigMap controlConfig = cfg.getMap("cm");
    ControlGroup group = deviceData;

    // A missing "cm" map or "controllers" list throws NullPointerException here, and controls
    // added before it stay in the group.
    try {
      ControlFactory factory = new ControlFactory(group.host, group.hub);
      List controllers = controlConfig.getList("controllers");
      for(int i = 0; i < controllers.size(); i++) {
        ConfigMap controlEntry = (ConfigMap) controllers.get(i);
        Control c = factory.create(controlEntry);

        // When a matching existing control is not found, the entry is skipped.
        if(c == null) {
          String controlName = controlEntry.getString("name", null);

          // no new control was created, so load into an existing control of the same name
          Iterator it = group.controls.iterator();
          while(it.hasNext()) {
            Control control = (Control) it.next();
            String currentName = control.getName();
            if(currentName != null && currentName.equals(controlName)) {
              control.load(controlEntry);
              break;
            }
          }
        } else {
          group.add(c);
        }
      }
    } catch(final NullPointerException e) {
      // for now, just ignore
    }
  }

  public final ConfigMap toConfig() {
    ConfigMap cm = new ConfigMap();

    cm.put("inputPortSerialNr", inputSerial);
    cm.put("outputPortSerialNr", outputSerial);

    cm.put("name", name);
    // The channel count is saved as driverId and read back as the mode.
    cm.put("driverId", strategy.getChannelCount());

    ConfigMap controlConfig = new ConfigMap();
    ControlGroup group = deviceData;
    DataList controllers = new DataList();
    for(int i = 0; i < group.controls.size(); i++) {
      controllers.add(((Control) group.controls.get(i)).save());
    }
    controlConfig.put("controllers", controllers);
    cm.put("cm", controlConfig);
    return cm;
  }

  public Device() {
  }

  public final void reset() {
    // Controls are destroyed but left in the group, and port bindings and sinks are kept.
    strategy.stop();

    List l = deviceData.controls;
    for(int i = 0; i < l.size(); i++) {
      ((Control) l.get(i)).destroy();
    }
  }

  public final void setInputName(String s) {
    if(s == null) {
      s = "";
    }

    // The current input is unbound only if it is a real port whose key differs from the new name;
    // nothing new is bound until a matching onInputAdded.
    if(!input.key.equals(s) && input != unmappedInput) {
      onInputRemoved(input);
    }
    inputSerial = s;
  }

  public final void setOutputName(String s) {
    if(s == null) {
      s = "";
    }

    if(!output.key.equals(s) && output != unmappedOutput) {
      onOutputRemoved(output);
    }
    outputSerial = s;
  }

  /**
   * Each match replaces the previous binding, so the last matching input and output in the lists
   * win.
   */
  public final void addPorts(Collection inputs, Collection outputs) {
    for(Iterator it = inputs.iterator(); it.hasNext();) {
      Forwarder f = (Forwarder) it.next();
      onInputAdded(f);
    }

    for(Iterator it = outputs.iterator(); it.hasNext();) {
      ControlSender s = (ControlSender) it.next();
      onOutputAdded(s);
    }
  }

  @Override
  public final void onOutputAdded(ControlSender out) {
    if(output == out) {
      return;
    }

    if(matches(outputSerial, out)) {
      if(output != unmappedOutput) {
        onOutputRemoved(output);
      }
      output = out;
      // A listener that is not a ModeListener throws ClassCastException here.
      output.setActive(true);

      for(int i = 0; i < listeners.size(); i++) {
        ((ModeListener) listeners.get(i)).onModeChanged();
      }

    }
  }

  @Override
  public final void onInputAdded(Forwarder forwarder) {
    if(input == forwarder) {
      return;
    }

    if(matches(inputSerial, forwarder)) {
      if(input != unmappedInput) {
        onInputRemoved(input);
      }

      input = forwarder;

      // The device becomes the forwarder's sink, so events from that port reach this device and
      // then its strategy.
      input.sink = this;
      for(Object listener : listeners) {
      }

      input.setActive(true);
    }
  }

  @Override
  public final void onInputRemoved(Forwarder forwarder) {
    // Only the input this device holds is detached, so each device can receive every removal.
    if(input != forwarder) {
      return;
    }

    forwarder.setActive(false);
    forwarder.sink = null;
    input = unmappedInput;

    for(Object listener : listeners) {
    }
  }

  @Override
  public final void onOutputRemoved(ControlSender sender) {
    if(output != sender) {
      return;
    }

    sender.setActive(false);
    output = unmappedOutput;

    for(Object listener : listeners) {
    }
  }

  private static boolean matches(String key, Endpoint endpoint) {
    // A null stored serial never matches, as equals(null) is false.
    return endpoint.key.equals(key);
  }

  @Override
  public final void sendParamEvent(int channel, int param, int value, int c) {
    // Each event method delegates to the current strategy, so setMode changes how all events are
    // handled.
    strategy.sendParamEvent(channel, param, value, c);
  }

  @Override
  public final void receiveParamEvent(int channel, int param, int value, int c) {
    strategy.receiveParamEvent(channel, param, value, c);
  }

  @Override
  public final void sendSysex(int a, byte[] message) {
    strategy.sendSysex(a, message);
  }

  @Override
  public final void receiveSysex(int a, byte[] message) {
    strategy.receiveSysex(a, message);
  }

  @Override
  public final void sendTimedParamEvent(int channel, int param, int value, int c) {
    strategy.sendTimedParamEvent(channel, param, value, c);
  }

  @Override
  public final void sendControlChange(int channel, int controller, int data, int c) {
    strategy.sendControlChange(channel, controller, data, c);
  }

  @Override
  public final void sendProgramChange(int channel, int data, int c, int d) {
    strategy.sendProgramChange(channel, data, c, d);
  }

  @Override
  public final void sendPitchBend(int channel, int data, int c, int d) {
    strategy.sendPitchBend(channel, data, c, d);
  }

  @Override
  public final void sendChannelEvent(int status, int data, int c) {
    strategy.sendChannelEvent(status, data, c);
  }

  @Override
  public final void receiveChannelEvent(int status, int data, int c) {
    strategy.receiveChannelEvent(status, data, c);
  }

  @Override
  public final void sendTimedEvent(int status, int data, int c) {
    strategy.sendTimedEvent(status, data, c);
  }

  @Override
  public final void receiveShortEvent(int status, int data) {
    strategy.receiveShortEvent(status, data);
  }

  @Override
  public final void sendExtendedEvent(int status, int data, int c, int d, int e) {
    strategy.sendExtendedEvent(status, data, c, d, e);
  }

  @Override
  public final void receiveExtendedEvent(int status, int data, int c, int d, int e) {
    strategy.receiveExtendedEvent(status, data, c, d, e);
  }
}

/*
 * Bridges meter traffic between the mixer and the model. Outgoing requests are encoded as
 * "/meters" string messages and queued on the SendQueue from setSendQueue, which must be set
 * before any request method runs. Incoming packets reach handleItem as byte arrays whose first
 * byte selects a layout. Mostly these hold little-endian floats from offset 4, converted to
 * decibels and written into the mixer model's observables. The state field controls how type 4
 * packets are read: selectMeter sets it to 1, start sets it to 2, and stopMeters sets it back to
 * 0.
 */
package lorviDex.meters2;

import lorviDex.automix.AutoMixGroup;
import lorviDex.sendqueue.SendQueue;
import lorviDex.codec.Codec;
import lorviDex.codec.Item;
import lorviDex.peak.ControlState;
import lorviDex.mixer8.MixerBase;
import lorviDex.observable.FloatValue;
import lorviDex.observable.PeakFloatValue;
import lorviDex.parameters.DbScale;
import lorviDex.track.Track;

import java.util.ArrayList;
import java.util.List;

public final class MeterController implements ControlState {

  /**
   * AutoMixGroup entries of channels 0 to 7, filled once by start() and read by type 48 packets.
   */
  private final List cachedMeters;
  private final lorviDex.mixer.MixerBase context;
  private final MixerBase meterSettings;
  private SendQueue connection;
  /**
   * Channel chosen by selectMeter. Type 4 packets write to it while state is 1.
   */
  private int meterIndex;
  private int state;

  public MeterController(lorviDex.mixer.MixerBase context) {
    meterIndex = 0;
    state = 0;
    cachedMeters = new ArrayList(8);
    this.context = context;
    if (context != null) {
      meterSettings = (MixerBase) context.mixerSetup.get(MixerBase.class);
      return;
    } else {
      meterSettings = null;
      return;
    }
  }

  @Override
  public final void setSendQueue(SendQueue sendqueue) {
    connection = sendqueue;
  }

  @Override
  public final void handleItem(Item item) {
    try {
      // Any packet too short for its layout throws IndexOutOfBoundsException, and the catch below
      // drops the whole packet silently.
      byte data[] = (byte[]) item.value;
      switch (data[0]) {
        case 4:
          if (state == 1) {
            // Detail meters of the selected channel
            Track selected = context.channels[meterIndex];
            if (selected.gain != null)
              selected.gain.cache.setValue(readScaledFloat(data, 8));
            if (selected.pan != null)
              selected.pan.cache.setValue(readScaledFloat(data, 12));
            selected.mainBus.setValue(readScaledFloat(data, 4));
            selected.auxBus.setValue(readScaledFloat(data, 16));
            return;
          }
          // Without a selected channel, the same packet holds four group levels at offsets 4, 8,
          // 12 and 16.
          for (int index = 0; index < 4; index++)
            context.groups[index].setValue(readScaledFloat(data, (index << 2) + 4));
          return;
        case 5:
          meterSettings.solo.levelListeners.setValue(readScaledFloat(data, 4));
          meterSettings.solo.muteListeners.setValue(readScaledFloat(data, 8));
          meterSettings.dynamics.registry.setValue(readScaledFloat(data, 20));
          return;
        case 22: {
          // Channels 32 to 47 are packed back to back: 32 at offset 28, 39 at 56, 40 at 60, and 47
          // at 88.
          int offset = 28;
          for (int index = 32; index < 40; index++) {
            context.channels[index].mainBus.setValue(readScaledFloat(data, offset));
            offset += 4;
          }
          for (int index = 40; index < 48; index++) {
            context.channels[index].mainBus.setValue(readScaledFloat(data, offset));
            offset += 4;
          }
          return;
        }
        case 27: {
          int offset = 68;
          for (int index = 0; index < 8; index++) {
            context.channels[index + 72].mainBus.setValue(readScaledFloat(data, offset));
            offset += 4;
          }
          // The loop leaves offset at 100, so channel 70 main is read from 100, its monitor bus
          // from 104, and channel 71 main from 108.
          Track track = context.channels[70];
          track.mainBus.setValue(readScaledFloat(data, offset));
          track.monitorBus.setValue(readScaledFloat(data, offset + 4));
          context.channels[71].mainBus.setValue(readScaledFloat(data, offset + 8));
          return;
        }
        case 32: {
          PeakFloatValue peaks[] = context.automation.outputs;
          for (int index = 0; index < 32; index++)
            peaks[index].setValue(readScaledFloat(data, (index << 2) + 4));
          return;
        }
        case 48: {
          // Eight raw signed bytes, two apart at 181, 183 up to 195. Before start() has filled
          // cachedMeters, get throws and the packet is dropped.
          int offset = 181;
          for (int index = 0; index < 8; index++) {
            ((AutoMixGroup) cachedMeters.get(index)).holder.setValue(data[offset]);
            offset += 2;
          }
          return;
        }
        case 49: {
          int offset = 4;
          // For the 22 channels 48 to 69, main is read from 4 to 88 and pan 100 bytes further on,
          // from 104 to 188.
          for (int index = 48; index < 70; index++) {
            Track track = context.channels[index];
            track.mainBus.setValue(readScaledFloat(data, offset));
            track.pan.cache.setValue(readScaledFloat(data, offset + 100));
            offset += 4;
          }
          // After the loop offset is 92, so channel 70 pan comes from 192, and adding 104 puts
          // channel 71 pan at 196.
          context.channels[70].pan.cache.setValue(readScaledFloat(data, offset + 100));
          FloatValue position = context.channels[71].pan.cache;
          offset += 104;
          position.setValue(readScaledFloat(data, offset));
          return;
        }
        case 50:
          if (context.panner != null) {
            // The parameter's own array is overwritten in place, then listeners are notified once
            // after all 100 values.
            float values[] = (float[]) context.panner.delayParam.getValue();
            for (int index = 0; index < 100; index++) {
              int offset = (index << 1) + 4;
              // Signed 16-bit little-endian value in 1/256 steps
              short high = (short) ((data[offset + 1] & 0xff) << 8);
              // Example: bytes 0x80 and 0xFF give high 0xFF00 as a short, which is -256; OR with
              // 128 gives -128, and dividing by 256 gives -0.5.
              values[index] = (data[offset] & 0xff | high) / 256F;
            }
            context.panner.delayParam.notifyListeners(null);
          }
          return;
        case 70:
          for (int index = 0; index < 70; index++)
            context.channels[index].mainBus.setValue(readScaledFloat(data, (index << 2) + 4));
          return;
        case 80: {
          float values[] = (float[]) context.automation.buffer.getValue();
          // Unlike the other layouts, these 80 floats are stored raw, with no decibel conversion.
          for (int index = 0; index < 80; index++)
            values[index] = readLittleEndianFloat(data, (index << 2) + 4);
          context.automation.buffer.notifyListeners(null);
          return;
        }
        case 82: {
          int slot = 0;
          for (int index = 0; index < 40; index++) {
            // slot keeps counting across both loops: channels 0 to 39 fill offsets 4 to 160, then
            // the aux buses of channels 48 to 63 fill 164 to 224.
            context.channels[index].mainBus.setValue(readScaledFloat(data, (slot << 2) + 4));
            slot++;
          }
          for (int index = 48; index < 64; index++) {
            context.channels[index].auxBus.setValue(readScaledFloat(data, (slot << 2) + 4));
            slot++;
          }
          return;
        }
        case 96:
          for (int index = 0; index < 32; index++) {
            Track track = context.channels[index];
            // Three blocks of 32 floats: main from offset 4, gain 128 bytes later, and pan 256
            // bytes later.
            int offset = (index << 2) + 4;
            track.mainBus.setValue(readScaledFloat(data, offset));
            track.gain.cache.setValue(readScaledFloat(data, offset + 128));
            track.pan.cache.setValue(readScaledFloat(data, offset + 256));
          }
          return;
        default:
          return;
      }
    } catch (IndexOutOfBoundsException e) {
      return;
    }
  }

  @Override
  public final void sendMetersEnable(boolean enable) {
    byte message[];
    if (enable)
    {
      // Enabling queues three subscriptions. Disabling queues one. Both paths then send the same
      // /meters/5 message with two zero arguments.
      byte first[] = Codec.encodeStringPair("/meters", "/meters/1");
      connection.enqueue(first);
      byte second[] = Codec.encodeStringPair("/meters", "/meters/2");
      connection.enqueue(second);
      byte third[] = Codec.encodeStringPair("/meters", "/meters/3");
      connection.enqueue(third);
    } else
    {
      message = Codec.encodeStringPair("/meters", "/meters/0");
      connection.enqueue(message);
    }
    byte reset[] = Codec.encodeStringIntInt("/meters", "/meters/5", 0, 0);
    connection.enqueue(reset);
  }

  @Override
  public final void selectMeter(int i) {
    byte message[];
    // Index 70 re-sends the full enable sequence and leaves state and meterIndex unchanged. Any
    // other index switches type 4 packets to that channel's detail.
    if (i == 70)
    {
      sendMetersEnable(true);
    } else
    {
      meterIndex = i;
      state = 1;
      message = Codec.encodeStringIntPair("/meters", "/meters/6", i);
      connection.enqueue(message);
    }
  }

  @Override
  public final void requestReset() {
    byte message[] = Codec.encodeStringPair("/meters", "/meters/4");
    connection.enqueue(message);
  }

  @Override
  public final void requestSave() {
    byte message[] = Codec.encodeStringPair("/meters", "/meters/11");
    connection.enqueue(message);
  }

  @Override
  public final void requestCalibrate() {
    byte message[] = Codec.encodeStringPair("/meters", "/meters/15");
    connection.enqueue(message);
  }

  @Override
  public final void requestDump() {
    byte message[] = Codec.encodeStringPair("/meters", "/meters/12");
    connection.enqueue(message);
  }

  @Override
  public final void requestStart() {
    byte message[] = Codec.encodeStringPair("/meters", "/meters/9");
    connection.enqueue(message);
    byte followUp[] = Codec.encodeStringPair("/meters", "/meters/14");
    connection.enqueue(followUp);
  }

  @Override
  public final void stopMeters() {
    // Besides trimming the queue, resetting state makes later type 4 packets feed the group meters
    // again.
    connection.trimToLatest();
    state = 0;
  }

  private static float readScaledFloat(byte data[], int i) {
    // Reads the float at offset i and converts it with DbScale.toDecibels.
    return DbScale.toDecibels(readLittleEndianFloat(data, i));
  }

  private static float readLittleEndianFloat(byte data[], int i) {
    // Assembles four bytes with the lowest first. For example, 00 00 80 3F becomes 0x3F800000,
    // which is 1.0f.
    return Float.intBitsToFloat((data[i] & 0xff) | ((data[i + 1] & 0xff) << 8) | ((data[i + 2] & 0xff) << 16) | ((data[i + 3] & 0xff) << 24));
  }

  @Override
  public final void start() {
    // The AutoMixGroup lookups run only on the first start, so later calls reuse the same eight
    // objects.
    if (cachedMeters.size() == 0) {
      for (int i = 0; i < 8; i++)
      {
        Track track = context.channels[i];
        Object obj = track.store.get(AutoMixGroup.class);
        cachedMeters.add(obj);
      }

    }
    byte message[] = Codec.encodeStringPair("/meters", "/meters/16");
    connection.enqueue(message);
    state = 2;
  }
}

package lorviDex.midi;

public final class ControlSender extends Endpoint {
  public final void noteOn(int channel, int note, int velocity) {
    // Only the low byte of the status survives the byte cast, so channel 3 gives 0x93. The first
    // argument yields header byte 0x09.
    sendMessage(0xFFFFFF90, (channel & 0x0F) | 0xFFFFFF90, note, velocity);
  }

  public final void controlChange(int channel, int controller, int value) {
    sendMessage(0xFFFFFFB0, (channel & 0x0F) | 0xFFFFFFB0, controller, value);
  }

  public final void sendMessage(int a, int b, int c, int d) {
    // With no port attached, the message is dropped.
    if(output == null) {
      return;
    }

    // four-byte packet: upper nibble of the command, then status and two data bytes
    byte[] buffer = {(byte) (((a >> 4) & 0x0F) | 0), (byte) b, (byte) c, (byte) d};

    output.send(buffer);
  }
}

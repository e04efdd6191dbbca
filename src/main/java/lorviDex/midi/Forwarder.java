/*
 * Relays every EventSink call with its arguments unchanged to one sink, and drops the call while
 * no sink is set. Device sets itself as the sink when it takes this forwarder as its input and
 * clears it when it lets go. Events that reach a bound forwarder therefore go to the owning
 * device, which passes them on to its surface strategy.
 */
package lorviDex.midi;

import lorviDex.event.EventSink;

public final class Forwarder extends Endpoint implements EventSink {

  /**
   * Package-private so that Device can set it when it binds this forwarder and null it on removal;
   * while it is null, incoming events are discarded.
   */
  EventSink sink;

  @Override
  public final void sendParamEvent(int status, int index, int data, int c) {
    // Each method checks for null at call time, so after the sink is cleared later events are
    // dropped rather than failing.
    if(sink != null) {
      sink.sendParamEvent(status, index, data, c);
    }
  }

  @Override
  public final void receiveParamEvent(int status, int index, int data, int c) {
    if(sink != null) {
      sink.receiveParamEvent(status, index, data, c);
    }
  }

  @Override
  public final void sendSysex(int a, byte[] message) {
    if(sink != null) {
      sink.sendSysex(a, message);
    }
  }

  @Override
  public final void receiveSysex(int a, byte[] message) {
    if(sink != null) {
      sink.receiveSysex(a, message);
    }
  }

  @Override
  public final void sendTimedParamEvent(int status, int index, int data, int c) {
    if(sink != null) {
      sink.sendTimedParamEvent(status, index, data, c);
    }
  }

  @Override
  public final void sendControlChange(int channel, int controller, int data, int c) {
    if(sink != null) {
      sink.sendControlChange(channel, controller, data, c);
    }
  }

  @Override
  public final void sendProgramChange(int channel, int data, int c, int d) {
    if(sink != null) {
      sink.sendProgramChange(channel, data, c, d);
    }
  }

  @Override
  public final void sendPitchBend(int channel, int data, int c, int d) {
    if(sink != null) {
      sink.sendPitchBend(channel, data, c, d);
    }
  }

  @Override
  public final void sendChannelEvent(int status, int data, int c) {
    if(sink != null) {
      sink.sendChannelEvent(status, data, c);
    }
  }

  @Override
  public final void receiveChannelEvent(int status, int data, int c) {
    if(sink != null) {
      sink.receiveChannelEvent(status, data, c);
    }
  }

  @Override
  public final void sendTimedEvent(int status, int data, int c) {
    if(sink != null) {
      sink.sendTimedEvent(status, data, c);
    }
  }

  @Override
  public final void receiveShortEvent(int status, int data) {
    if(sink != null) {
    sink.receiveShortEvent(status, data);
    }

  }

  @Override
  public final void sendExtendedEvent(int status, int data, int c, int d, int e) {
    if(sink != null) {
    sink.sendExtendedEvent(status, data, c, d, e);
    }

  }

  @Override
  public final void receiveExtendedEvent(int status, int data, int c, int d, int e) {
    if(sink != null) {
      sink.receiveExtendedEvent(status, data, c, d, e);
    }
  }
}

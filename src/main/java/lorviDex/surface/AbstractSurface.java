/*
 * Base for surfaces that hands each EventSink call on to every registered listener in list order,
 * holding the listener list's lock for the whole loop. Subclasses supply the controls, channel
 * count and start/stop, and may bind actions in buildLayout. Only sendControlChange may be
 * overridden, so that a subclass can filter it.
 */
package lorviDex.surface;

import lorviDex.control.ControlContext;
import lorviDex.control4.Control;
import lorviDex.event.EventSink;
import lorviDex.midi.Device;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSurface implements EventSink {
	/**
	 * Public raw list: code that adds or removes listeners must synchronize on it, or a delivery
	 * running at the same time may throw ConcurrentModificationException. An element that is not
	 * an EventSink throws ClassCastException when an event arrives.
	 */
	public final List listeners = new ArrayList();
	protected final Device host;

	protected AbstractSurface(Device hub) {
		this.host = hub;
	}

	@Override
	public final void sendParamEvent(int cable, int channel, int cmd, int arg) {
		// A listener that throws stops delivery to the listeners after it; the same holds in every
		// forwarder below.
		synchronized(this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.sendParamEvent(cable, channel, cmd, arg);
			}
		}
	}

	@Override
	public final void receiveParamEvent(int cable, int channel, int cmd, int arg) {
		synchronized(this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.receiveParamEvent(cable, channel, cmd, arg);
			}
		}
	}

	@Override
	public final void sendSysex(int cable, byte[] data) {
		// All listeners receive the same array, so a change one listener makes is seen by the
		// next.
		synchronized (this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.sendSysex(cable, data);
			}
		}
	}

	@Override
	public final void receiveSysex(int cable, byte[] data) {
		synchronized (this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.receiveSysex(cable, data);
			}
		}
	}

	@Override
	public final void sendTimedParamEvent(int cable, int channel, int cmd, int arg) {
		synchronized (this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.sendTimedParamEvent(cable, channel, cmd, arg);
			}
		}
	}

	/**
	 * Left non-final, unlike the other forwarders; MixerSurface overrides it to drop one message
	 * before it reaches the listeners.
	 */
	@Override
	public void sendControlChange(int cable, int channel, int cmd, int arg) {
		synchronized (this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.sendControlChange(cable, channel, cmd, arg);
			}
		}
	}

	@Override
	public final void sendProgramChange(int cable, int channel, int cmd, int arg) {
		synchronized (this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.sendProgramChange(cable, channel, cmd, arg);
			}
		}
	}

	@Override
	public final void sendPitchBend(int cable, int channel, int cmd, int arg) {
		synchronized (this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.sendPitchBend(cable, channel, cmd, arg);
			}
		}
	}

	@Override
	public final void sendChannelEvent(int cable, int channel, int cmd) {
		synchronized(this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.sendChannelEvent(cable, channel, cmd);
			}
		}
	}

	@Override
	public final void receiveChannelEvent(int cable, int channel, int cmd) {
		synchronized(this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.receiveChannelEvent(cable, channel, cmd);
			}
		}
	}

	@Override
	public final void sendTimedEvent(int cable, int channel, int cmd) {
		synchronized(this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.sendTimedEvent(cable, channel, cmd);
			}
		}
	}

	@Override
	public final void receiveShortEvent(int cable, int cmd) {
		synchronized(this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.receiveShortEvent(cable, cmd);
			}
		}
	}

	@Override
	public final void sendExtendedEvent(int cable, int channel, int cmd, int b2, int b3) {
		synchronized(this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.sendExtendedEvent(cable, channel, cmd, b2, b3);
			}
		}
	}

	@Override
	public final void receiveExtendedEvent(int cable, int channel, int cmd, int b2, int b3) {
		synchronized(this.listeners) {
			for (EventSink s : (List<EventSink>) this.listeners) {
				s.receiveExtendedEvent(cable, channel, cmd, b2, b3);
			}
		}
	}

	public abstract int getChannelCount();

	/**
	 * Empty by default; MixerSurface overrides it to attach actions to controls it looks up by
	 * name.
	 */
	public void buildLayout(ControlContext eventProc) {
	}

	/**
	 * Returns the surface's controls; EmptySurface gives an empty array and MixerSurface a fixed
	 * set.
	 */
	public abstract Control[] createControls(ControlContext eventProc);

	/**
	 * Lifecycle hooks; in MixerSurface they start and stop its watchdog timer.
	 */
	public abstract void start();

	public abstract void stop();
}

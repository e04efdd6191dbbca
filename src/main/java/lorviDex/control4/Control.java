package lorviDex.control4;

import lorviDex.actions.ActionList;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.ItemKind;
import lorviDex.event.EventSink;
import lorviDex.midi.ControlSender;
import lorviDex.midi.Device;
import lorviDex.midi.ModeListener;
import lorviDex.sources.ActionSource;

import java.util.List;

/**
 * Maps the midi messages of a device to a list of bound actions and sends the
 * state of these actions back to the device.
 */
public abstract class Control implements lorviDex.control.ControlListener, ActionSource,
		EventSink, ModeListener {
	/**
	 * The host of the Control which offers access to the Players, Apps or other
	 * controls.
	 */
	private final ControlContext host;
	/** The list of bound {@link Action}s. */
	protected final ActionList bindings = new ActionList();

	/** The device that is using this control as controller. */
	protected Device hub;

	/** Notified whenever this control handled an input. */
	public ControlListener listener;

	/** The name of this control. */
	public String name;

	/** The type, e.g. Fader, etc. */
	public int type;

	/** The output mode. */
	public int outputMode;

	/** Identifies the event, which can be sent. */
	public int eventType;

	/** The channel or -1, if the message is channel independent. */
	public int channel;

	/** The paramA of the message or -1, if it's independent. */
	public int paramA;

	/** The paramB of the message or -1, if it's independent. */
	public int paramB;

	/** Specifies whether paramA (0) or paramB (1) carries the value. */
	public int valueSource;

	/**
	 * Creates a new {@link Control}.
	 * 
	 * @param host
	 *            The host of the Control which offers access to the Players,
	 *            Apps or other controls.
	 * @param hub
	 *            The device that is using this control as controller.
	 */
	public Control(ControlContext host, Device hub) {
		// Channel, paramA and paramB default to -1. In matching, -1 accepts any value. In
		// sendMidi, a -1 channel or paramA suppresses output.
		this.name = "";
		this.eventType = 0;
		this.channel = -1;
		this.paramA = -1;
		this.paramB = -1;
		this.valueSource = 1;

		this.host = host;
		this.hub = hub;
		// The control registers with the hub twice. destroy() undoes both registrations. The hub
		// must not be null here.
		hub.addListener(this);
		hub.listeners.add(this);
	}

	/**
	 * Is called whenever an action was added, assigned or removed in order to
	 * update the control.
	 */
	public abstract void refresh();

	protected abstract void save(ConfigMap props);

	protected abstract void handleInput(int value);

	/**
	 * Returns whether this control is in an active state.
	 * 
	 * @return True if this control is active.
	 */
	public boolean isActive() {
		return true;
	}

	/**
	 * Gets the type of this control. Derived class specifies the button's type.
	 */
	@ItemKind
	public abstract int getType();

	/** Returns the name used to look up this control, by default none. */
	public String getName() {
		return null;
	}

	/**
	 * Gets the device that controls this control.
	 * 
	 * @return The device that controls this control.
	 */
	public final Device getHub() {
		return this.hub;
	}

	public void load(ConfigMap props) {
		// For each key, a missing entry keeps the current value, so defaults come from the
		// constructor.
		this.name = props.get("name", this.name);

		this.type = props.get("type", this.type);

		this.outputMode = props.get("outputMode", this.outputMode);

		this.eventType = props.get("eventType", this.eventType);

		this.channel = props.get("channel", this.channel);

		this.paramA = props.get("paramA", this.paramA);

		this.paramB = props.get("paramB", this.paramB);

		this.valueSource = props.get("valueSource", this.valueSource);

		loadBindings(props);
	}

	/**
	 * Actions are parsed into a temporary list and then added one by one, so each gets this
	 * control as observer and triggers a refresh. Existing bindings are kept and the new ones are
	 * appended.
	 */
	protected final void loadBindings(ConfigMap props) {
		lorviDex.action.ActionList format = this.host.getDisplayFormat();
		ActionList bindings = new ActionList();
		bindings.applyActions(props, format, this.host);

		for (Action action : (Iterable<Action>) bindings)
			addAction(action);
	}

	/** Returns the configuration. */
	public ConfigMap save() {
		ConfigMap cFld = new ConfigMap();

		// Base fields and bindings are written first. The subclass hook runs last, so a subclass
		// key with the same name overwrites a base entry.
		cFld.put("name", this.name);
		cFld.put("type", this.type);
		cFld.put("outputMode", this.outputMode);

		cFld.put("eventType", this.eventType);
		cFld.put("channel", this.channel);
		cFld.put("paramA", this.paramA);
		cFld.put("paramB", this.paramB);
		cFld.put("valueSource", this.valueSource);

		// save bindings
		this.bindings.saveTo(cFld);

		// save derived class details (e.g. further mode details)
		save(cFld);

		return cFld;
	}

	// ///////////////////////////////////////////////////
	// //////////////// Device Control ////////////////////
	// ///////////////////////////////////////////////////

	@Override
	public final void sendTimedParamEvent(int value, int channel, int paramA,
			int paramB) {
		// Event type codes: 0 Note On, 1 Note Off, 2 Control Change, 3 Pitch Bend, 4 Note On or
		// Off.
		if (matches(1, channel, paramA, paramB)) {
			dispatch(paramA, paramB);
		}
	}

	@Override
	public final void sendControlChange(int value, int channel, int paramA,
			int paramB) {
		if (matches(0, channel, paramA, paramB)) {
			dispatch(paramA, paramB);
		}
	}

	@Override
	public void sendPitchBend(int value, int channel, int paramA,
			int paramB) {
		if (matches(2, channel, paramA, paramB)) {
			dispatch(paramA, paramB);
		}
	}

	@Override
	public final void sendTimedEvent(int value, int channel, int data) {
		// Pitch bend has a single data value, so it is passed as paramA and paramB is -1.
		if (matches(3, channel, data, -1)) {
			dispatch(data, -1);
		}
	}

	@Override
	public final void sendChannelEvent(int cmd, int channel, int paramA) {
	}

	@Override
	public final void sendParamEvent(int cmd, int channel, int paramA, int paramB) {
	}

	@Override
	public final void sendExtendedEvent(int value, int cmd, int extVer,
			int paramA, int paramB) {
	}

	@Override
	public final void sendSysex(int value, byte[] data) {
	}

	@Override
	public final void receiveChannelEvent(int value, int cmd, int data) {
	}

	@Override
	public final void sendProgramChange(int value, int channel, int paramA,
			int paramB) {
	}

	@Override
	public final void receiveExtendedEvent(int value, int cmd, int channel,
			int paramA, int paramB) {
	}

	@Override
	public final void receiveSysex(int value, byte[] data) {
	}

	@Override
	public final void receiveShortEvent(int cmd, int data) {
	}

	@Override
	public final void receiveParamEvent(int value, int channel, int paramA,
			int paramB) {
	}

	private void dispatch(int paramA, int paramB) {
		// valueSource picks which message field is handed to handleInput. Any value other than 0
		// or 1 throws.
		switch (this.valueSource) {
		case 0:
			handleInput(paramA);
			break;
		case 1:
			handleInput(paramB);
			break;
		default:
			throw new RuntimeException("No source specified");
		}
	}

	final void sendMidi(int type, int channel, int paramA, int paramB) {
		if (this.hub == null)
			return;

		ControlSender cs = this.hub.output;

		// A control whose channel or paramA is -1 has no concrete target, so nothing is sent.
		if (channel == -1 || paramA == -1)
			return;

		switch (type) {
		case 0:
		// Type 4 is sent back as Note On.
		case 4:
			if (paramB == -1)
				return;
			cs.noteOn(channel, paramA, paramB);
			break;

		case 1:
			if (paramB == -1)
				return;
			// The status byte is 0x80 with the channel in the low nibble, e.g. channel 3 gives
			// 0x83.
			cs.sendMessage(0x80, channel & 0x0F | 0x80, paramA, paramB);
			break;

		case 2:
			if (paramB == -1)
				return;
			cs.controlChange(channel, paramA, paramB);
			break;

		// The 14-bit value is split into two 7-bit bytes, e.g. 8192 gives LSB 0 and MSB 64. paramB
		// is not used.
		case 3: {
			int LSB = 0x7F & (paramA);
			int MSB = 0x7F & (paramA >> 7);
			cs.sendMessage(0xE0, channel & 0x0F | 0xE0, LSB, MSB);
			break;
		}
		}
	}

	/**
	 * Note and Control Change values are 7-bit (0..127), and pitch bend is 14-bit (0..16383).
	 * Unknown event types give 0.
	 */
	final int maxValue() {
		switch (this.eventType) {
		case 0:
		case 1:
		case 4:
			return 127;
		case 2:
			return 127;
		case 3:
			return 16383;
		}

		return 0;
	}

	protected final void notifyListener() {
		if (this.listener != null)
			this.listener.changed(this);
	}

	// ///////////////////////////////////////////////////////////////////
	// Others
	// ///////////////////////////////////////////////////////////////////

	/**
	 * Gets the {@link ActionList} which contains all registered actions.
	 */
	public final ActionList getBindings() {
		return this.bindings;
	}

	/**
	 * Gets the actions at the current position.
	 * 
	 * @param pos
	 *            The position of the requested action. Must be within Bounds.
	 * @return The {@link Action}.
	 */
	@Override
	public final Action getAction(int pos) {
		return (Action) bindings.get(pos);
	}

	/**
	 * Adds an {@link Action} to the end of the list.
	 * 
	 * @param action
	 *            The {@link Action} to be added to the current field.
	 */
	@Override
	public final int addAction(Action action) {
		// Returns the index of the new entry. The refresh sends the updated state to the device.
		this.bindings.add(action);
		action.addListener(this);

		refresh();

		return this.bindings.size() - 1;
	}

	/**
	 * Replaces the {@link Action} at the given index.
	 * 
	 * @param newAction
	 *            The new {@link Action} which replaces the old action.
	 * @param index
	 *            The index to replace.
	 */
	@Override
	public final void setAction(Action newAction, int index) {
		Action action = (Action) bindings.get(index);

		// Re-setting the same instance does nothing, so it is not released.
		if (action == newAction)
			return;

		action.release();
		action.removeListener(this);

		this.bindings.set(index, newAction);
		newAction.addListener(this);

		refresh();
	}

	/**
	 * Removes the action.
	 * 
	 * @param pos
	 *            The position, at which the {@link Action} should be removed.
	 *            Must be in [0, Size[ .
	 */
	public final void removeBinding(int pos) {
		// Unlike addBinding and setBinding, this does not refresh. pos must be in [0, size).
		Action action = (Action) this.bindings.remove(pos);
		action.release();
		action.removeListener(this);
	}

	public final void clearBindings() {
		// Always removes from the front, so each action is released until the list is empty.
		while (this.bindings.size() > 0)
			this.removeBinding(0);
	}

	public final void destroy() {
		// Releases the actions and detaches from both hub registrations made in the constructor.
		this.bindings.releaseAll();
		this.hub.removeListener(this);
		this.hub.listeners.remove(this);
	}

	// ///////////////////////////////////////////////////////
	// //////////////// Action Source ////////////////////////
	// ///////////////////////////////////////////////////////

	@Override
	public final List getItems() {
		return this.bindings;
	}

	@Override
	public final void onReset() {
		refresh();
	}

	@Override
	public void onValueChanged() {
	}

	@Override
	public final void onEnabledChanged(boolean newValue) {
	}

	@Override
	public final void onModeChanged() {
		refresh();
	}

	private boolean matches(int cmd, int channel, int paramA, int paramB) {
		// event type 4 accepts both Note On and Note Off
		if (this.eventType == 4
				&& (cmd == 0 || cmd == 1))
			return matchesFilter(channel, paramA, paramB);

		if (this.eventType == cmd)
			return matchesFilter(channel, paramA, paramB);

		return false;
	}

	private boolean matchesFilter(int channel, int paramA, int paramB) {
		// The field that carries the value (paramA for valueSource 0, paramB for 1) is never
		// filtered. Every other field passes if it is configured as -1 or matches exactly.
		return (this.channel == -1 || this.channel == channel)
				&& (this.paramA == -1 || this.paramA == paramA
						|| this.valueSource == 0)
				&& (this.paramB == -1 || this.paramB == paramB
						|| this.valueSource == 1);
	}
}

package lorviDex.control;

import lorviDex.config.ConfigMap;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.range.ValueRange;

import java.util.ArrayList;
import java.util.List;

/**
 * One thing a control can do: a user setting (the "Active" switch and "Invert"), a menu of its
 * options, stored under its key, and the value operations of a control. An action is attached to
 * a context before use and released after; its listeners hear when its label (onReset), its value
 * (onValueChanged) or its active state (onEnabledChanged) change.
 */
public abstract class Action implements ControlHost {

	protected final ControlContext context;

	/** True between attach and release. */
	protected boolean bound;

	/** The "Active" switch: only active actions take reads and writes of their control. */
	public final Value active = ObservableValue.of(Boolean.TRUE);

	private final String key;
	private boolean inverted;
	private final List<ControlListener> listeners = new ArrayList<ControlListener>();

	public Action(String key, ControlContext context) {
		this.key = key;
		this.context = context;
		active.addListener(new ValueListener() {
			@Override
			public void dataChanged(Object newValue, Object sender, Object sub) {
				for (ControlListener listener : new ArrayList<ControlListener>(listeners))
					listener.onEnabledChanged(isEnabled());
			}
		});
	}

	/** The key the action is stored and created by. */
	public final String getKey() {
		return key;
	}

	public String getName() {
		return key;
	}

	public abstract String getLabel();

	/** The action's value as text. */
	public String getText() {
		return displayValue();
	}

	/** The value formatted by the value range, or empty text without one. */
	protected final String displayValue() {
		final ValueRange range = getValueRange();
		return range == null ? "" : range.format(getNormalizedValue());
	}

	/** The on/off state as text, for actions bound to a switch. */
	protected final String getStateText() {
		return isActive() ? "ON" : "OFF";
	}

	/** The range of the action's value; null for an action without one. */
	public ValueRange getValueRange() {
		return null;
	}

	/**
	 * Fills the placeholders of a control's label: [label] with the action's label and [value]
	 * with its text.
	 */
	public String formatText(String template) {
		String text = template;
		if (text.contains("[label]")) text = text.replace("[label]", getLabel());
		if (text.contains("[value]")) text = text.replace("[value]", getText());
		return text;
	}

	/** Whether the label holds a placeholder that formatText fills. */
	public boolean acceptsTemplate(String template) {
		return template.contains("[label]") || template.contains("[value]");
	}

	/** The options the action offers, as a menu whose items name the keys save and load use. */
	public abstract MenuItem buildMenu();

	public abstract void save(ConfigMap map);

	public abstract void load(ConfigMap map);

	/**
	 * The action as stored: its key, the user settings and what save writes.
	 */
	public final ConfigMap toConfig() {
		final ConfigMap map = new ConfigMap();
		map.put("key", key);
		map.put("active", isEnabled());
		map.put("invert", inverted);
		save(map);
		return map;
	}

	/** Reads what toConfig wrote; missing entries keep the current settings. */
	public final void configure(ConfigMap map) {
		active.setValue(map.getBoolean("active", isEnabled()), this);
		inverted = map.getBoolean("invert", inverted);
		load(map);
	}

	public void attach(ControlContext context) {
		bound = true;
		refresh(true, true);
	}

	public void release() {
		bound = false;
	}

	/** The action leaves its list: its listeners are dropped. */
	public final void dispose() {
		listeners.clear();
	}

	public final boolean isEnabled() {
		return Boolean.TRUE.equals(active.getValue());
	}

	public final boolean isInverted() {
		return inverted;
	}

	public final void setInverted(boolean inverted) {
		if (this.inverted == inverted) return;
		this.inverted = inverted;
		refresh(false, true);
	}

	@Override
	public final void addListener(ControlListener listener) {
		if (!listeners.contains(listener)) listeners.add(listener);
	}

	@Override
	public final void removeListener(ControlListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Tells the listeners what changed: the label (onReset) and/or the value (onValueChanged).
	 */
	public final void refresh(boolean labelChanged, boolean valueChanged) {
		for (ControlListener listener : new ArrayList<ControlListener>(listeners)) {
			if (labelChanged) listener.onReset();
			if (valueChanged) listener.onValueChanged();
		}
	}

	/** Without a raw scale of its own, the raw value is the normalized one. */
	@Override
	public float getRawValue() {
		return getNormalizedValue();
	}

	@Override
	public void setRaw(float rawValue) {
		setNormalized(rawValue);
	}
}

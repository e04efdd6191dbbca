package lorviDex.selection3;

import lorviDex.listeners.IntValueListener;
import lorviDex.listeners.ValueControl;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes mutually exclusive {@link ValueControl}s behave as a group.
 * When any of them reports a value, it is set as the common selection,
 * and every item is updated to show whether it matches that value.
 */
public final class ToggleGroup implements ValueListener, IntValueListener
{
	/**
	 * The value is cast to Integer, so the observed selection must hold Integer values.
	 */
	@Override public final void dataChanged(Object value, Object prev, Object source) {
		applySelection((Integer) value);
	}

	private final List<ValueControl> items=new ArrayList<>();
	private boolean attached =false, enabled=false;
	private final Value selection;

	/**
	 * The group registers on the selection at construction. Call detach to unregister it.
	 */
	public ToggleGroup(Value selection) {
		this.selection=selection;
		selection.addListener(this);
	}

	/**
	 * Removes this group’s listener from the selection
	 * and clears its items.
	 */
	public final void detach() {
		selection.removeListener(this);
		items.clear();
	}

	/**
	 * Turns on or off both the highlighting of the selected item and the selection through an
	 * item's own control; callers pass Settings.hlSelCh.
	 */
	public final void setEnabled(boolean on) {
		attached = on;
		enabled = on;
	}

	public final void addItem(ValueControl item) {
		item.setListener(this);
		items.add(item);
	}

	private void applySelection(Integer value) {
		// Items are updated only while attached is true. Otherwise selection changes are ignored.
		if (!attached) return;
		for (ValueControl item : items) updateItem(item,value);
	}

	private static void updateItem(ValueControl item, int value) {
		// Only an item whose own value equals the selection ends up enabled.
		item.setEnabled(item.getValue()==value);
	}

	public final void refresh() {
		applySelection((Integer) selection.getValue());
	}

	/**
	 * Input is ignored until enabled is true, and negative values never change the selection.
	 */
	@Override public final void onValue(int value){
		if (!enabled) return;
		if (value<0) return;
		selection.setValue(value,this);
	}

}

package lorviDex.actionlist;

import lorviDex.menu.ActionCollection;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;

/**
 * The selected index in the catalog entries an action editor offers. Selecting an entry sets the
 * name value to the entry's key.
 */
public final class ActionEditorModel extends ObservableValue {

	private final ActionCollection items;
	private Value nameValue;

	public ActionEditorModel(ActionCollection items) {
		super(Integer.valueOf(-1));
		this.items = items;
	}

	/** Binds the key of the selected entry; the selection starts at the entry with its key. */
	public void setNameValue(Value nameValue) {
		this.nameValue = nameValue;
		value = Integer.valueOf(indexOf((String) nameValue.getValue()));
	}

	/** The labels of the entries, in the order of their indices. */
	public String[] getOptions() {
		String[] labels = new String[items.size()];
		for (int i = 0; i < labels.length; i++) labels[i] = items.get(i).label;
		return labels;
	}

	@Override
	public void setValue(Object o, Object d) {
		super.setValue(o, d);
		int index = ((Integer) o).intValue();
		if (nameValue != null && index >= 0 && index < items.size())
			nameValue.setValue(items.get(index).name, d);
	}

	private int indexOf(String name) {
		for (int i = 0; i < items.size(); i++)
			if (items.get(i).name.equals(name)) return i;
		return -1;
	}
}

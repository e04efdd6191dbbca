/*
 * Pairs a fixed one-based slot number with an editable mute group label. The label starts from the
 * settings array and is written back to it on every change.
 */
package lorviDex.slot;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.settings2.Settings;

public final class SlotBinding extends SlotPair implements ValueListener {

	private final Settings store;
	private final int index;

	public SlotBinding(Value left, int i, Settings info) {
		super(left, ObservableValue.of(String.valueOf(i + 1)));

		this.index = i;
		this.store = info;

		// the right value shows the stored label and writes edits back to the settings
		second.setValue(store.muteGroupLabels[i], null);
		second.addListener(this);
	}

	@Override
	public final void dataChanged(Object source, Object name, Object newValue) {
		// The first argument carries the new label text.
		this.store.muteGroupLabels[this.index] = (String) source;
	}

}

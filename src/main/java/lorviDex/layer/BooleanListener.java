package lorviDex.layer;

import lorviDex.observable.ValueListener;

/**
 * Observes the link switch of the shown mix and forwards changes to the owning coordinator.
 */
final class BooleanListener implements ValueListener {
	final BindingPair owner;

	private BooleanListener(BindingPair owner) {
		this.owner = owner;
	}

	/**
	 * The byte only selects this package-visible overload.
	 */
	BooleanListener(BindingPair owner, byte unused) {
		this(owner);
	}

	public final void dataChanged(final Object value, final Object param2, final Object param3) {
		Boolean newValue = (Boolean) value;
		// Fires only on a real change, so repeating the same value does not notify listeners. This
		// listener is passed as the source.
		if (newValue.booleanValue() != this.owner.stereo) {
			this.owner.stereo = newValue;
			this.owner.index.notifyListeners(this);
		}
	}
}

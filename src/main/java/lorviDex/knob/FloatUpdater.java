package lorviDex.knob;

import lorviDex.observable.ValueListener;

/**
 * Moves the owner's value marker when its float source changes.
 * */
final class FloatUpdater implements ValueListener {

	final ToggleItem owner;
	
	FloatUpdater(ToggleItem owner) {
		this.owner = owner;
	}
		
	@Override
	public final void dataChanged(Object data, Object sender, Object args) {
		
		Float v = (Float)data;
		applyValue(v);
	}
	
	public final void applyValue(Float value) {
		
		// The owner's valueSource must be bound. Example: unit 0.25 gives an offset of 0.75.
		float v = owner.valueSource.getRange().toUnit(value);
		
		owner.offset = 1 - v;
	}
}

/*
 * Binds a control to the shared selected-layer value. A stored id of -128 moves to the next layer,
 * -127 moves to the previous one, and any other id names a fixed layer. attach reads the context's
 * layer range and listens to its selection, and release removes that listener. Selection changes
 * made elsewhere are copied into pending and refresh the control. setOn writes to the selection
 * with this action as the source, so the listener ignores that echo.
 */
package lorviDex.control2;

import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ControlContext;
import lorviDex.control.MenuItem;
import lorviDex.layer.BindingPair;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

public final class LayerSelectAction extends Action implements ValueListener {
	/**
	 * The default -128 makes a new action act as "Next Layer" until load replaces it with the
	 * saved "id" value.
	 */
	public int layer = -128;

	@Override
	public final void dataChanged( Object data, Object modifier, Object extra) {
		updateSelection( (Integer) data, modifier);
	}

	public LayerSelectAction( ControlContext context) {
		super( "selectLayer", context);
	}
	@Override
	public final String getLabel() {
		if ( layer == -128) return "Next Layer";
		if ( layer == -127) return "Prev. Layer";

		// Falls back to a one-based label when the id is out of range or no range is attached,
		// e.g. layer 2 with two layers gives "Layer 3".
		if ( layers != null && layer >= 0 && layer < layers.getCount()) {
			return layers.getLayer( layer).getName();
		}

		return "Layer "+(layer + 1);
	}

	private Value selection;
	private BindingPair layers;
	@Override
	public final void attach( ControlContext context) {
		layers = context.getRange();
		selection = layers.selectedLayer;
		selection.addListener( this);
		// Seeds pending from the current selection before any change arrives; the null source
		// keeps updateSelection from skipping it.
		updateSelection( (Integer) selection.getValue(), null);
		super.attach( context);
	}
	@Override
	public final void release() {
		super.release();
		if ( selection != null) {
			selection.removeListener( this);
			selection = null;
		}
	}

	@Override
	public final MenuItem buildMenu() {
		final MenuItem root = MenuItem.empty();
		final MenuItem layers = MenuItem.withLabel( "Layer");
		layers.label = "id";
		root.addChild( layers);

		final MenuItem prev = MenuItem.withLabel( "Previous").setValueText( -127);
		prev.kind = 1;
		layers.addChild( prev);
		final MenuItem next = MenuItem.withLabel( "Next").setValueText( -128);
		next.kind = 1;
		layers.addChild( next);

		// Lists 32 fixed layers whatever the range's count; each item's value text is the id,
		// alongside the -127 and -128 sentinels.
		for ( int n = 0; n < 32; n++) {
			final MenuItem item = MenuItem.withLabel( "Layer "+(n + 1)).setValueText( n);
			item.kind = 1;
			layers.addChild( item);
		}

		return root;
	}

	@Override
	public final float getNormalizedValue() {
		return 0.0f;
	}

	@Override
	public final float getRawValue() {
		return 0;
	}

	@Override
	public final void setNormalized( float ratio) {}

	@Override
	public final void stepUp( int ratio) {}

	@Override
	public final void setRaw( float ratio) {}

	@Override
	public final void stepDown( int ratio) {}

	@Override
	public final String getName() {
		return getKey();
	}

	@Override
	public final void save( ConfigMap pairs) {
		pairs.putInt( "id", layer);
	}

	@Override
	public final void load( ConfigMap pairs) {
		layer = pairs.getInt( "id", layer);
	}

	@Override
	public final boolean isActive() {
		if ( selection == null) return false;
		final int is = layer;
		// Next and Prev have no single layer, so they never report active.
		if ( is == -128 || is == -127) return false;
		return ( (Integer) selection.getValue()).intValue() == is;
	}
	@Override
	public final void toggle() { setOn( !isActive()); }

	@Override
	public final boolean setOn( boolean shift) {
		if ( layer == -127) { // Prev
			final int max = layers.getCount() - 1;
			final int prev = ( (Integer) selection.getValue()).intValue();
			// Wraps to the last layer, e.g. with 4 layers a selection of 0 becomes 3.
			final int goto0 = ( prev > 0) ? prev - 1 : max;
			selection.setValue( goto0, this);
			return false;

		} else if ( layer == -128) { // Next
			final int max = layers.getCount() - 1;
			final int prev = ( (Integer) selection.getValue()).intValue();
			// Wraps to the first layer, e.g. with 4 layers a selection of 3 becomes 0.
			final int goto0 = ( prev < max) ? prev + 1 : 0;
			selection.setValue( goto0, this);
			return false;
		}

		// With shift it selects the fixed layer; without it, it writes back pending, the last
		// value set by another source.
		if ( shift) selection.setValue( layer, this);
		else selection.setValue( pending, this);
		return false;
	}

	private int pending = 0;
	private void updateSelection( Integer newValue, Object src) {
		// Drops changes this action made itself.
		if ( src == this) return;
		pending = newValue.intValue();
		refresh( true, true);
	}
}

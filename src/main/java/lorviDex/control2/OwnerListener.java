package lorviDex.control2;

import lorviDex.observable.ValueListener;

/** Refreshes the owner when the value was changed by someone other than the owner. */
final class OwnerListener implements ValueListener {
	final LayerOwner owner;
	private OwnerListener( LayerOwner doc) {
		owner = doc;
	}

	OwnerListener( LayerOwner doc, byte unused) {
		this( doc);
	}

	@Override
	public final void dataChanged( Object data, Object modifier, Object selection) {
		// The owner's own changes are skipped, so it is refreshed only when another source edits
		// the value.
		if ( modifier != owner) owner.refresh( true, true);
	}
}

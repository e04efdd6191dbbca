/*
 * Recomputes a ValidatedField's validity from a label and, only when it differs from the stored
 * flag, stores it and refreshes the owner.
 */
package lorviDex.text3;

import lorviDex.observable.ValueListener;

final class ValidityListener implements ValueListener {
    ValidityListener(ValidatedField that) {
        this.that = that;
    }

    @Override public final void dataChanged(Object data, Object oldV, Object newV) {
        // Validates the first argument cast to String, not newV.
        validate((String) data);
    }

    public final void validate(String label) {
        boolean valid = that.isValidText(label);
        // Refreshing only on a flip avoids relaying out the owner when validity did not change.
        if (that.valid != valid) {
            that.valid = valid;
            that.owner4.refresh();
        }
    }

    final ValidatedField that;
}

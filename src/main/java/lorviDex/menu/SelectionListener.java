/*
 * Keeps a DropdownSelector's text in step with its model by looking up the model's integer value
 * in the options array on each change.
 */
package lorviDex.menu;

import lorviDex.observable.ValueListener;

final class SelectionListener implements ValueListener {
    final DropdownSelector that;

    SelectionListener(DropdownSelector that) {
        this.that = that;
    }

    @Override public final void dataChanged(Object ref, Object oldV, Object newV) {
        applySelection();
    }

    public final void applySelection() {
        int value = (Integer) that.model.getValue();
        // Values at or past the end leave the text unchanged; with three labels, value 3 shows
        // nothing new.
        if (value < that.options.length) {
            that.setText(that.options[value]);
        }
    }
}

/*
 * Forwards String changes from ToggleButton's text source to the button's label; ToggleButton also
 * calls updateText directly when the source is bound.
 */
package lorviDex.toggle;

import lorviDex.observable.ValueListener;

final class ToggleListener implements ValueListener {
    final ToggleButton button;

    ToggleListener(ToggleButton b1) {
        button = b1;
    }

    @Override
    public final void dataChanged(Object value, Object old, Object setter) {
        updateText((String) value);
    }

    public final void updateText(String value) {
        button.setText(value);
    }
}

/*
 * Toggle button that also acts as a timing ToggleListener on the stage. When checked it registers
 * itself with the stage, and when unchecked or invalidated it removes itself. Repeated true values
 * remove any earlier registration before adding again.
 */
package lorviDex.toggle;

import lorviDex.timing.ToggleListener;
import lorviDex.ui.GameRoot;

public final class CheckedToggle extends ToggleButton implements ToggleListener {
    @Override
    public final void dataChanged(Object value,
                                  Object old, Object setter) {
        applyChecked((Boolean) value);
    }

    public CheckedToggle(GameRoot i, String label) {
        super(i, label);
    }

    @Override
    public final void applyChecked(Boolean e) {
        // This override applies the value exactly as given, bypassing invertState.
        setChecked(e);
        if (e) {
            unregister();
            owner.stage.addListener(this);
        } else unregister();
    }

    @Override
    public final void invalidate() {
        unregister();
        super.invalidate();
    }

    private void unregister() {
        owner.stage.removeListener(this);
    }

    @Override
    public final void onToggle(boolean value) {
        setChecked(value);
    }
}

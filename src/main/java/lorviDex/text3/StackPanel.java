/*
 * A list that shows only its valid fields, stacked top to bottom. Each cell is a ValidatedField
 * that calls refresh on this panel when its validity changes, which redoes the layout. Position
 * events from cells go to forwardTarget.
 */
package lorviDex.text3;

import lorviDex.chart.Refreshable;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.PositionListener;
import lorviDex.ui.GameRoot;
import lorviDex.panel.SelectList;
import lorviDex.toggle.ButtonBase;
import lorviDex.toggle.ToggleButton;

import java.util.List;

public final class StackPanel extends SelectList implements PositionListener, Refreshable {

    public StackPanel(GameRoot root) {
        super(root);
    }

    @Override public final ToggleButton createCell(String label) {
        // The panel is both the click listener and the refresh owner of each cell, and also
        // receives its position events.
        ValidatedField button = new ValidatedField(owner, label, this, this);
        button.listener = this;
        return button;
    }

    @Override public final void layout() {
        // Children are cleared and re-added on every layout, so a field that became invalid drops
        // out without leaving a gap.
        listView.clearChildren();

        // stack only the valid fields
        float accumY = y;
        float fieldHeight = Dimens.itemHeight;
        float spacing = Dimens.spacing;
        for (ButtonBase t : (List<ButtonBase>) cells) {
            if (((ValidatedField) t).valid) {
                // set their layout
                t.place(x, accumY, width, fieldHeight);
                listView.appendChild(t);
                // With y 0, itemHeight 40 and spacing 8, the valid fields land at 0, 48 and 96.
                accumY += fieldHeight + spacing;
            }
        }
        listView.place(x, y, width, height);
        // Runs after placement so the scroll target uses the new positions.
        ensureVisible(selectedIndex);
    }

    /**
     * used to respond to validity changes
     */
    @Override public final void refresh() {
        layout();
    }

    public PositionListener forwardTarget;
    @Override public final void onPosition(int position) {
        // Events are dropped while no target is set.
        if (forwardTarget != null) {
            forwardTarget.onPosition(position);
        }
    }
}

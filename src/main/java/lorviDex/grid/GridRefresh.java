/*
 * Task that replaces a StepGrid's children with its four knob strips followed by the given item
 * widgets, dropping whatever children were there.
 */
package lorviDex.grid;

import lorviDex.engine.GameTask;

import java.util.Collections;
import java.util.List;

final class GridRefresh extends GameTask {
    final StepGrid grid;
    final List items;

    GridRefresh(StepGrid grid, List items) {
        this.grid = grid;
        this.items = items;
    }

    @Override
    public final void execute() {
        this.grid.children.clear();
        Collections.addAll(this.grid.children, this.grid.knobs);
        this.grid.children.addAll(this.items);
    }
}

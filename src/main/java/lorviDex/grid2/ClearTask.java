/*
 * A GameTask that unhooks each SelectionListener in a GridView's rows from the Value it observes,
 * then clears the rows.
 */
package lorviDex.grid2;

import lorviDex.engine.GameTask;

import java.util.Iterator;

final class ClearTask extends GameTask {
        final GridView grid;

        ClearTask(GridView grid) {
                this.grid = grid;
        }

        @Override
        public final void execute() {
                if (grid.rows != null) {
                        Iterator i = grid.rows.iterator();
                        while (i.hasNext()) {
                                SelectionListener o = (SelectionListener) i
                                                .next();
                                o.source.removeListener(o);
                        }
                }

                // With rows null, GridView.draw returns early and GridView.touchUp skips row
                // selection until setSegments supplies a new list.
                grid.rows = null;
        }
}

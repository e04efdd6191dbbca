/*
 * Group panel whose subclasses rebuild their content for a Parameter, group index and step through
 * update.
 */
package lorviDex.grid;

import lorviDex.channels.Parameter;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

public abstract class LayoutBase extends GroupPanel {
    public LayoutBase(GameRoot root) {
        super(root);
    }

    public abstract void update(Parameter parameter, int groupIndex, int step);
}

/*
 * Adds nothing to GroupPanel; it only passes the root to the base constructor.
 */
package lorviDex.fx;

import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

final class FxContent extends GroupPanel {
    public FxContent(final GameRoot root) {
        super(root);
    }
}

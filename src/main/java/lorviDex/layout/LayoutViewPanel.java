/*
 * Fills its whole area with a LayoutView that contains a single layout page.
 */
package lorviDex.layout;

import lorviDex.layout2.LayoutPage;
import lorviDex.layout2.LayoutView;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

public final class LayoutViewPanel extends GroupPanel {
    private final LayoutView layoutView;

    public LayoutViewPanel(GameRoot root, LayoutPage page) {
        super(root);
        this.layoutView = new LayoutView(root);
        this.layoutView.addChild(page);
        this.addChild(this.layoutView);
    }

    @Override
    public final void layout() {
        this.layoutView.place(x, y, width, height);
    }
}

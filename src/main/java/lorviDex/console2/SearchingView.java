/*
 * Panel for the search screen: a fixed Searching label on top and the result list filling the
 * rest, with list clicks forwarded to the given listener; the panel itself handles no touches.
 */
package lorviDex.console2;

import lorviDex.chart.BorderLayout;
import lorviDex.listeners.ClickListener;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.theme.ColorTheme;
import lorviDex.panel.SelectList;
import lorviDex.text2.Label;

final class SearchingView extends GroupPanel {

    //children
    private final Label searchingText = new Label(owner, "Searching...", 0, 0);
    //bindings
    final SelectList resultList = new SelectList(owner);

    public SearchingView(GameRoot display, ClickListener listener) {
        super(display);
        // add items
        searchingText.setFontSize(ColorTheme.defaultFontSize);
        addChild(searchingText);
        addChild(resultList);
        // The listener receives the clicked row index, which the search screen uses as an index
        // into its console list.
        resultList.clickListener = listener;
    }

    @Override
    public void layout() {
        BorderLayout main = new BorderLayout(0f);
        main.top = searchingText;
        main.center = resultList;
        main.place(x, y, width, height);
    }

    @Override
    public boolean touchDown(float px, float py, int partiality) {
        return false;
    }

    @Override
    public void touchDragged(float dx, float dy) {}

    @Override
    public void touchUp(float dx, float dy, int pointer) {}

}

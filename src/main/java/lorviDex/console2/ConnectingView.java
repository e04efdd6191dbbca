/*
 * Full-area panel that shows a fixed two-line connecting message while the connect screen works;
 * it lays the label out centered and lets every touch pass through without handling it.
 */
package lorviDex.console2;

import lorviDex.chart.BorderLayout;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.theme.ColorTheme;
import lorviDex.text2.Label;

final class ConnectingView extends GroupPanel {

    /**
     * Initialized after the GroupPanel constructor has run, so owner holds whatever that
     * constructor set.
     */
    private final Label statusText = new Label(owner, "", 0, 0);

    public ConnectingView(GameRoot display) {
        super(display);
        statusText.setFontSize(ColorTheme.defaultFontSize);
        // add items
        addChild(statusText);
        // load text
        statusText.setText("Connecting" + "\n"
                + "Please wait...");
    }

    @Override
    public void layout() {
        BorderLayout main = new BorderLayout(0f);
        main.center = statusText;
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

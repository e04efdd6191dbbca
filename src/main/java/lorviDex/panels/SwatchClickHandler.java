/*
 * Handles a ColorPanel swatch click: if a listener is set, it sets it to the clicked value with
 * this handler as source and closes the panel.
 */
package lorviDex.panels;

import lorviDex.listeners.ClickListener;

final class SwatchClickHandler implements ClickListener {
    final ColorPanel panel;

    private SwatchClickHandler(ColorPanel panel) {
        this.panel = panel;
    }

    SwatchClickHandler(ColorPanel colorpanel, byte byte0) {
        this(colorpanel);
    }

    @Override
    public final void onClick(int i) {
        if (panel.listener == null) {
            return;
        }
        panel.listener.setValue(i, this);
        panel.close();
    }
}

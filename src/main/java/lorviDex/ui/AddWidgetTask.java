/*
 * A task that pushes a panel onto MainScreen's stack, adds it to the stage and gives it input. It
 * holds the widgetStack lock, as RemoveWidgetTask and isInViewport do, so stack changes and panel
 * placement don't interleave.
 */
package lorviDex.ui;

import lorviDex.engine.GameTask;
import lorviDex.panels.BasePanel;

public final class AddWidgetTask extends GameTask {
    final MainScreen screen;
    private final BasePanel panel;

    @Override
    public final void execute() {
        synchronized (screen.widgetStack) {
            // Before the view has a size the panel stays unplaced, and isInViewport places every
            // stacked panel later.
            if (screen.viewWidth > 0 && screen.topInset > 0) {
                panel.place(screen.viewX, screen.viewY, screen.viewWidth, screen.topInset);
            }
            screen.widgetStack.add(panel);
            screen.addWidget(panel);
            // During a touch the switch waits in nextInput, and onTouchDragged promotes it once
            // touchDepth drops to zero.
            if (screen.touchDepth > 0) {
                screen.nextInput = panel;
            } else {
                screen.activeInput = panel;
            }
        }
    }

    public AddWidgetTask(MainScreen screen, BasePanel panel, byte ignored) {
        this(screen, panel);
    }

    private AddWidgetTask(MainScreen screen, BasePanel panel) {
        super();
        this.screen = screen;
        this.panel = panel;
    }
}

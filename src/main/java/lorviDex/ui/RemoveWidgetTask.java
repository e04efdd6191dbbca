/*
 * A task that takes a panel off MainScreen's stack, the top one when panel is null, and moves
 * input to whatever is left. A panel that isn't clickable stays unless force is set.
 */
package lorviDex.ui;

import lorviDex.engine.GameTask;
import lorviDex.panels.BasePanel;
import com.badlogic.gdx.scenes.scene2d.Actor;

import com.badlogic.gdx.utils.Array;

final class RemoveWidgetTask extends GameTask {
    final MainScreen screen;
    private final BasePanel panel;
    private final boolean force;

    @Override
    public final void execute() {
        synchronized (screen.widgetStack) {
            BasePanel foundPanel = this.panel;
            if (foundPanel == null) {
                // An empty stack, or a protected top panel, ends the task with input unchanged.
                if (screen.widgetStack.size == 0) {
                    return;
                }
                foundPanel = screen.widgetStack.get(screen.widgetStack.size-1);
                if (!foundPanel.clickable && !force) {
                    return;
                }
                // Teardown runs before the panel leaves the stage, so a subclass's invalidate,
                // such as ProgressLabel's listener removal, happens first.
                foundPanel.invalidate();
                screen.removeWidget(foundPanel);
                screen.widgetStack.pop();
            } else {
                if (!foundPanel.clickable && !force) {
                    return;
                }
                foundPanel.invalidate();
                screen.widgetStack.removeValue(foundPanel, true);
                screen.removeWidget(foundPanel);
            }
            Array<Actor> roots = screen.root.getChildren();
            // Input passes to the new top panel, or else to the widget of the second root child;
            // if neither exists, input is left as it is.
            if (screen.widgetStack.size > 0) {
                screen.activeInput = screen.widgetStack.get(screen.widgetStack.size - 1);
            } else if (roots.size > 1) {
                screen.activeInput = ((ComponentAdapter) roots.get(1)).widget;
            }
        }
    }

    RemoveWidgetTask(MainScreen screen, BasePanel panel, boolean force) {
        super();
        this.screen = screen;
        this.panel = panel;
        this.force = force;
    }
}

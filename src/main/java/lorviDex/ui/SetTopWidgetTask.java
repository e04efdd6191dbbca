package lorviDex.ui;

import lorviDex.engine.GameTask;

final class SetTopWidgetTask extends GameTask {
    final MainScreen screen;
    private final BaseWidget widget;

    /**
     * Places the widget below the background once the view has a size, replaces any earlier top
     * widget (null leaves none), and takes input only when no panel is stacked.
     */
    @Override
    public final void execute() {
        if (widget != null && screen.viewWidth > 0 && screen.topInset > 0) {
            final float top = screen.background.height;
            widget.place(screen.viewX, screen.viewY + top, screen.viewWidth, screen.topInset - top);
        }
        if (screen.topWidget != null) {
            screen.removeWidget(screen.topWidget);
        }
        screen.topWidget = widget;
        if (widget != null) screen.root.addActor(new ComponentAdapter(widget));
        synchronized (screen.widgetStack) {
            if (screen.widgetStack.size == 0) {
                screen.activeInput = widget;
            }
        }
    }

    SetTopWidgetTask(MainScreen screen, BaseWidget widget) {
        super();
        this.screen = screen;
        this.widget = widget;
    }
}

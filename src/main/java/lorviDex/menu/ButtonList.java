/*
 * Shows one button per OptionItem in a horizontal row and switches the GameEngine to the activity
 * whose id matches the clicked button's code. setItems hands the options to an ItemSyncTask, which
 * builds the buttons with this list as their click listener and marks the current activity's
 * button as checked.
 */
package lorviDex.menu;

import lorviDex.activity.Activity2;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.engine.GameEngine;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.Container;
import lorviDex.ui.GameRoot;

import java.util.List;

public final class ButtonList extends Container implements ClickListener {
    public ButtonList(GameRoot root, GameEngine host, OptionItem[] options) {
        super(root);
        this.host = host;
        setItems(options);
    }

    public final void setItems(OptionItem[] options) {
        // Runs at once rather than being queued, so the buttons already match the options when the
        // constructor or the caller returns.
        new ItemSyncTask(this, options, this).runNow();
    }

    @Override public final void layout() {
        LinearLayout imp = new HorizontalLayout(2, Dimens.spacing);
        // Children are re-added in list order, so the buttons appear in the same order as the
        // options array.
        for (BaseWidget button : (List<BaseWidget>) children) {
            imp.addChild(button);
        }
        imp.prepare();
        imp.place(x, y, width, height);
    }

    @Override public final void invalidate() {
    }
    @Override public final void onClick(int view) {
        // The view argument is the button's clickValue, which ItemSyncTask sets to the option
        // code, so it is compared with activity ids; clicking the active one does nothing.
        if (view == host.currentActivity.activityId) {
            return;
        }
        Activity2 activity = host.getActivityAt(view);
        // A code with no matching activity is ignored instead of switching.
        if (activity == null) return;
        activity.launchMode = 2;
        host.switchActivity(activity, false);
    }

    protected final GameEngine host;
}

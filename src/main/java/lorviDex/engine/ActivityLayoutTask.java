/*
 * Rebuilds the background menu panel: the current activity fills a fresh MenuEntry via onMessage,
 * then the panel is cleared, the nav bar and more item are re-added first, and the entries are
 * sorted with LevelComparator and added as views before layout.
 */
package lorviDex.engine;

import lorviDex.menu2.LevelComparator;
import lorviDex.menu2.MenuEntry;
import lorviDex.menu2.MenuItemView;
import lorviDex.menu2.MenuPanel;

import java.util.Collections;
import java.util.List;

final class ActivityLayoutTask extends GameTask {
    final GameEngine engine;

    private ActivityLayoutTask(GameEngine app) {
        engine = app;
    }

    ActivityLayoutTask(GameEngine app, byte unused) {
        this(app);
    }

    @Override
    protected final void execute() {
        MenuEntry tokens = new MenuEntry();
        engine.currentActivity.onMessage(tokens);
        MenuPanel p = engine.world.mixer.background;

        p.children.clear();
        p.addChild(p.navBar);
        p.addChild(p.moreItem);
        Collections.sort(tokens.children, new LevelComparator(p));

        // scrollStart ends as the count of level-2 entries, e.g. three level-2 entries give 3.
        p.scrollStart = 0;
        for (MenuEntry c : (List<MenuEntry>) tokens.children) {
            if (c.level == 2)
                p.scrollStart++;
            MenuItemView step = new MenuItemView(p.owner, c);
            step.klass = p;
            p.addChild(step);
        }
        p.layout();
    }
}

/*
 * Raw Comparator that sorts MenuEntry objects by ascending level; passing any other type makes the
 * casts throw ClassCastException.
 */
package lorviDex.menu2;

import java.util.Comparator;

/** Orders menu entries by their level */

public final class LevelComparator implements Comparator {
    final MenuPanel owner;
    public LevelComparator(MenuPanel panel) { this.owner = panel; }

    @Override
    public final int compare(Object o1, Object o2) {

        final MenuEntry a = (MenuEntry) o1;
        final MenuEntry b = (MenuEntry) o2;
        // Integer.compare cannot overflow, unlike subtracting levels, where MIN_VALUE minus 1
        // would wrap.
        return Integer.compare(a.level, b.level);
    }
}

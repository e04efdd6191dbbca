/*
 * Static helpers that step through a Selectable array to the next or previous selected entry. They
 * return the current index when no such entry is found.
 */
package lorviDex.selection;

public abstract class Navigator {
    public static int findNext(Selectable[] selectable, int current) {
        // Starts just after current, capped at the last index. With entries F, T, F, T and current
        // 1, the scan checks index 2 and then returns 3.
        int start = Math.min(selectable.length - 1, current + 1);
        int index = start;
        while (index < selectable.length) {
            if (selectable[index].isSelected()) {
                return index;
            }
            ++index;
        }
        return current;
    }

    public static int findPrevious(Selectable[] selectable, int current) {
        int start = Math.max(0, current - 1);
        int index = start;
        while (index >= 0) {
            if (selectable[index].isSelected()) {
                return index;
            }
            --index;
        }
        return current;
    }

    public abstract boolean isActive();

    public abstract boolean isVisible();
}

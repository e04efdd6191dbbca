/*
 * Reports whether one entry counts as selected when Navigator scans an array.
 */
package lorviDex.selection;

public interface Selectable {
    public boolean isSelected();
}

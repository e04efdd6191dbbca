package lorviDex.binding;

/**
 * Told by a ValueBinding whenever its value turns on or off.
 */
public interface BindingTarget {
    void onActiveChanged(boolean active);
}

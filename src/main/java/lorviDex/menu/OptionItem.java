package lorviDex.menu;

/**
 * a code-label pair representing one option
 */
public final class OptionItem {
    /**
     * ButtonList compares code with the current activity id.
     */
    public OptionItem(int code, String label) {
        this.code = code;
        this.label = label;
    }

    /**
     * use this code to compare against state
     */
    public final int code;
    /**
     * use this label to display to user
     */
    public final String label;
}

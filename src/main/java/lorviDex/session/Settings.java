package lorviDex.session;

public final class Settings {
    public boolean enabled = true;
    public boolean reliable;
    @Tag
    public int priority;
    public boolean ordered;

    /**
     * priority always starts at 2 and enabled at true.
     */
    public Settings(boolean reliable, boolean ordered) {
        this.reliable = reliable;
        this.priority = 2;
        this.ordered = ordered;
    }
}

/*
 * Immutable record of an integer code, a level, a display label and an optional FeatureSet, which
 * is null when the three-argument constructor is used.
 */
package lorviDex.menu;

public final class Choice {
    public Choice(int code, int level, String label) {
        this(code, level, label, null);
    }

    public Choice(int code, int level, String label, FeatureSet feature) {
        this.code = code;
        this.level = level;
        this.label = label;
        this.feature = feature;
    }

    public final int code;
    public final int level;
    public final String label;
	public final FeatureSet feature;
}

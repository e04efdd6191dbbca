/*
 * Plain record of one option: its choices, control range, checked flag, label and a default value
 * of 0.5.
 */
package lorviDex.options2;

import lorviDex.range.ValueRange;

public final class Option {
    public String[] choices;
    public ValueRange control;
    public boolean checked;
    public String label;
    public float defaultValue = 0.5f;

    protected Option() {
    }
}

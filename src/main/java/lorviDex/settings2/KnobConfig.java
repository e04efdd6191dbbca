/*
 * Holds how a knob or slider control reacts to click, double-click and long-click, plus which
 * entry of the shared ratio table it uses. Each action field stores an index into the three
 * options that getClickActions builds, so 0 means none, 1 the popup and 2 a reset. knobRatio
 * indexes knobRatioTable; its default of 4 selects 1.0f. Settings holds two instances, and its
 * upgrade code writes into these fields directly.
 */
package lorviDex.settings2;

import lorviDex.annotation.Tag;
import lorviDex.text.NamedValue;

/**
 * Settings for knob controls.
 */
public final class KnobConfig {


    /**
     * Index of current ratio in the array
     */
    @Tag(value = "knobRatios")
    public int knobRatio = 4;
    // ========================================================================
    // State
    // ========================================================================
    /**
     * Action on click
     */
    @Tag(value = "knobClick")
    @KnobField
    public int clickAction = 0;
    /**
     * Action on double-click
     */
    @Tag(value = "knobDoubleClick")
    @KnobField
    public int doubleClickAction = 2;
    /**
     * Action on long-click
     */
    @Tag(value = "knobLongClick")
    @KnobField
    public int longClickAction = 1;

    // ========================================================================
    // Constructor
    // ========================================================================

    /**
     * Creates settings with defaults.
     */
    public KnobConfig() { }

    /**
     * Sets the same click and double-click actions as the defaults but a long-click of 0 (none)
     * instead of 1, and keeps knobRatio at 4.
     */
    public KnobConfig(byte masters) {
        this.clickAction = 0;
        this.doubleClickAction = 2;
        this.longClickAction = 0;
    }

    /**
     * Options for the click actions.
     */
    public static NamedValue[] getClickActions() {
        // The option values 0, 1 and 2 match the action codes stored in the three action fields.
        return new NamedValue[]{
                NamedValue.of("None", 0),
                NamedValue.of("Open popup", 1),
                NamedValue.of("Reset value", 2)};
    }

    /**
     * Options for the knob ratios.
     */
    public static NamedValue[] getRatioOptions() {
        // One option per table entry in table order, so a chosen option's position can be stored
        // directly as knobRatio.
        NamedValue[] options = new NamedValue[knobRatioTable.length];
        for (int i = 0; i < options.length; i++) {
            // The label is the float's text form, for example "1.4" for entry 0 and "1.0" for
            // entry 4.
            options[i] = NamedValue.of(String.valueOf(knobRatioTable[i]));
        }
        return options;
    }

    // ========================================================================
    // Stateless (Static) Data
    // ========================================================================

    public static final float[] knobRatioTable = new float[]{1.4f, 1.3f, 1.2f, 1.1f, 1.0f, 0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f};
}

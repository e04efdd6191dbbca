/*
 * Common operations for reading and changing a control's value in raw or normalized form, as an
 * on/off state, or in steps scaled by a multiplier.
 */
package lorviDex.control;

public interface ValueControl {

    float getRawValue();
    float getNormalizedValue();
    boolean isActive();

    void setRaw(float rawValue);
    void setNormalized(float normValue);

    void toggle();
    void stepUp(int multiplier);
    void stepDown(int multiplier);

    boolean setOn(boolean on);
}

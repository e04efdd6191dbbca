package lorviDex.curve;

/**
 * Modulation speed, 1 to 20 in steps of 0.1, as the effects' speed parameters.
 */
final class SpeedCurve extends IntRangeCurve
{
    public SpeedCurve() { super(1, 20, 0.1f); }

    @Override
    public final String getName() { return "Speed"; }
}

package lorviDex.curve;

/**
 * A meter level. It follows the fader's dB law, so a meter beside a fader lines up with its marks.
 */
public class MeterCurve extends LevelCurve
{
    @Override
    public String getName() { return "Meter"; }
}

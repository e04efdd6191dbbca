package lorviDex.curve;

/**
 * A send level: the same dB law as the fader level, so sends and faders read alike.
 */
final class SendCurve extends LevelCurve
{
    @Override
    public final String getName() { return "Send"; }
}

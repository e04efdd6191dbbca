package lorviDex.settings;

/**
 * A SliderSetting that runs logarithmically from min to max (frequencies, times, factors), in the
 * given number of equal steps; its positions snap to those steps.
 */
public class StepSetting extends SliderSetting
{
	public StepSetting(float min, float max, float steps, int decimals, String unit)
	{
		super(min, max, steps, decimals, unit);
		step = 1f / steps;
	}

	@Override
	public float toNormalized(float value)
	{
		return fromFraction((float) (Math.log(value / min) / Math.log(max / min)));
	}

	@Override
	public float fromNormalized(float position)
	{
		return (float) (min * Math.pow(max / min, position));
	}

	@Override
	public float quantize(float position)
	{
		return step > 0f ? Math.round(position / step) * step : position;
	}
}

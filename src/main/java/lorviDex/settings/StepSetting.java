package lorviDex.settings;

/**
 * A SliderSetting whose positions snap to its step.
 */
public class StepSetting extends SliderSetting
{
	public StepSetting(float min, float max, float step, int decimals, String unit)
	{
		super(min, max, step, decimals, unit);
	}

	@Override
	public float quantize(float position)
	{
		return step > 0f ? Math.round(position / step) * step : position;
	}
}

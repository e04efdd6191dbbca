package lorviDex.settings;

import lorviDex.text.TimeFormat;

/**
 * An option that runs evenly from min to max. Its text shows the value with the given decimals and
 * unit; offset is the position it starts at and resets to.
 */
public class SliderSetting extends SettingBase
{
	public final float min;
	public final float max;
	public final int decimals;
	public final String unit;
	public float offset;

	public SliderSetting(float min, float max, float step, int decimals, String unit)
	{
		super(step / (max - min));
		this.min = min;
		this.max = max;
		this.decimals = decimals;
		this.unit = unit;
	}

	@Override
	public float toNormalized(float value)
	{
		return fromFraction((value - min) / (max - min));
	}

	@Override
	public float fromNormalized(float position)
	{
		return min + position * (max - min);
	}

	@Override
	public float quantize(float position)
	{
		// A slider moves freely; only a StepSetting snaps to its step.
		return position;
	}

	@Override
	public String format(float position)
	{
		return TimeFormat.formatFixed(fromNormalized(position), decimals, false) + unit;
	}

	@Override
	public float getDefault()
	{
		return offset;
	}
}

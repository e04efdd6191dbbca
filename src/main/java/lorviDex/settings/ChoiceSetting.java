package lorviDex.settings;

/**
 * An option that picks one of its labels. The raw value is the index of the label, and the
 * positions 0..1 are spread evenly over the labels.
 */
public class ChoiceSetting extends SettingBase
{
	public final String[] labels;

	public ChoiceSetting(String[] labels)
	{
		super(labels.length > 1 ? 1f / (labels.length - 1) : 1f);
		this.labels = labels;
	}

	private int indexOf(float position)
	{
		return Math.round(fromFraction(position) * Math.max(labels.length - 1, 0));
	}

	@Override
	public float toRaw(float position)
	{
		return indexOf(position);
	}

	@Override
	public float fromRaw(float index)
	{
		return labels.length > 1 ? fromFraction(index / (labels.length - 1)) : 0f;
	}

	@Override
	public String format(float position)
	{
		return labels[indexOf(position)];
	}
}

package lorviDex.settings;

import lorviDex.range.ValueRange;

/**
 * The range of one option of a settings list, with the title the list shows for it.
 */
public abstract class SettingBase extends ValueRange
{
	public String title;

	protected SettingBase(float step)
	{
		super(step);
	}

	@Override
	public String getTitle()
	{
		return title;
	}
}

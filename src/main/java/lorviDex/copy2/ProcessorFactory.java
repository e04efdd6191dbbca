/*
 * Abstract factory whose one method builds a layout from a parameter, context and settings.
 */
package lorviDex.copy2;

import lorviDex.channels.Parameter;
import lorviDex.ui.GameRoot;
import lorviDex.grid.LayoutBase;
import lorviDex.settings2.Settings;

public abstract class ProcessorFactory
{
	public abstract LayoutBase createTask(Parameter source, GameRoot context, Settings settings);
}

package lorviDex.upgrade;

import lorviDex.activity.ActivityCreator;
import lorviDex.engine.GameEngine;

/**
 * Factory creating {@link ProUpgradePage}.<br>
 * Only cares about page id 1.
 */
public final class ProUpgradePageFactory implements ActivityCreator
{
	@Override
	public final Object create(GameEngine engine, int pageId)
	{
		// Every other page id yields null, so callers must check the result.
		if (pageId == 1)
		{
			return new ProUpgradePage(engine);
		}
		return null;
	}
}

/*
 * Callback taking the engine, an activity and a selected index.
 */
package lorviDex.copy2;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;

public interface PasteListener
{
	void onSelected(GameEngine engine, Activity2 event, int selected);
}

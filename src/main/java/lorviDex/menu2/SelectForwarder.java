package lorviDex.menu2;

import lorviDex.activity.Activity2;
import lorviDex.engine.GameEngine;

// Forwards menu selections to the engine's current activity

public final class SelectForwarder implements SelectListener {
	private final GameEngine owner;

	public SelectForwarder(final GameEngine engine) { this.owner = engine; }

	@Override
	public final void onSelect(final int id) {
		final Activity2 activity = owner.currentActivity;
		if(activity != null) {
			// Home (41), where the activity doesn't handle it, goes back to the mixer home screen.
			// Nothing happens when there is no current activity.
			if(!activity.canHandle(id) && id == 41) owner.switchActivity(owner.getActivityAt(6), false);
		}
	}
}

/*
 * A scene2d Event with enabled, index and target fields; reset clears only target beyond the base
 * reset.
 */
package lorviDex.render;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;

public class Slot extends Event {
	public boolean enabled;
	public int index;
	public Actor target;

	@Override
	public final void reset() {
		super.reset();
		target = null;
	}
}

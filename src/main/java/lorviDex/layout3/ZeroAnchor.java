/*
 * Anchor that ignores the actor, null included, and returns the final value set to 0 in the
 * constructor.
 */
package lorviDex.layout3;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class ZeroAnchor extends Anchor {
	private final float value;

	public ZeroAnchor() { this.value = 0; }

	@Override
	public final float measure(final Actor from) { return value; }
}

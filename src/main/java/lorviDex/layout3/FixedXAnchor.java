/*
 * Gives a plain actor's x, but 0 for a null actor and for any Surface, whose own edge methods are
 * not consulted.
 */
package lorviDex.layout3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import lorviDex.render.Surface;

final class FixedXAnchor extends Anchor {
	@Override
	public final float measure(final Actor from) {
		if(from instanceof Surface) return 0; if(from == null) return 0; else return from.getX();
	}
}

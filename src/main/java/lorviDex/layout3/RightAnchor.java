/*
 * Measures an actor's right edge: a Surface reports getRight, a null actor gives 0, and any other
 * actor gives its x, not x plus width.
 */
package lorviDex.layout3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import lorviDex.render.Surface;

final class RightAnchor extends Anchor {

	@Override
	public final float measure(final Actor from) {
		if(from instanceof Surface)
			return ((Surface) from).getRight();
		if(from == null)
			return 0;
		else
			return from.getX();
	}

}

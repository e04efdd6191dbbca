/*
 * Measures an actor's bottom: a Surface reports its own getBottom, a null actor gives 0, and any
 * other actor gives its y.
 */
package lorviDex.layout3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import lorviDex.render.Surface;

final class BottomAnchor extends Anchor {

	@Override
	public final float measure(final Actor from) {
		if(from instanceof Surface) return ((Surface) from).getBottom();
		if(from == null) return 0; else return from.getY();
	}
}

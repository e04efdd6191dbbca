/*
 * Measures the right inset as the u2 of an Interactive actor's metrics, or 0 when metrics is null;
 * the actor must be a non-null Interactive.
 */
package lorviDex.layout3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import lorviDex.render.Metrics;

final class InsetRight extends Anchor {

	@Override
	public final float measure(final Actor from) {
		final Metrics m = ((Interactive) from).metrics;
		if(m == null)
			return 0;
		else
			return m.getU2();
	}
}

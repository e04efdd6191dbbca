package lorviDex.view;

import com.badlogic.gdx.graphics.g2d.r;

/**
 * Parallel arrays: sprites[i] and points[i] both belong to band i.
 */
final class HandleSet {
	final r[] sprites;
	final BandPoint[] points;

	HandleSet(r[] sprites, BandPoint[] points) {
		this.sprites = sprites;
		this.points = points;
	}
}

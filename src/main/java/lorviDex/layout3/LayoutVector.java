package lorviDex.layout3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;

/**
 * Vector that also carries the Color it targets, which stays null until set.
 */
public class LayoutVector extends Rectangle {
	static Pool log = Pools.get(LayoutVector.class);

	Color target;
}

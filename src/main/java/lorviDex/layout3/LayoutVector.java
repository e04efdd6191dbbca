package lorviDex.layout3;

import lorviDex.paint.Style;
import com.badlogic.gdx.utils.af;
import com.badlogic.gdx.utils.ah;

/**
 * Vector that also carries the Style it targets, which stays null until set.
 */
public class LayoutVector extends com.badlogic.gdx.math.h {
	static af log = ah.a(LayoutVector.class);

	Style target;
}

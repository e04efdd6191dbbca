package lorviDex.render;

import lorviDex.gl.AppContext;
import lorviDex.paint.Camera;

import com.badlogic.gdx.graphics.glutils.HdpiUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;

/**
 * Holds nested scissor regions; each push is clipped to the region on top, and each pop restores
 * it.
 */
public final class ScissorStack {
	private static Array stack = new Array();
	static Vector3 tmp = new Vector3();
	static final Rectangle tmpRect = new Rectangle();

	public static boolean pushScissors (final Rectangle scissor) {
		// Rounded in place because the values are later cast to int, so the caller's object itself
		// changes.
		scissor.x = Math.round(scissor.x);
		scissor.y = Math.round(scissor.y);
		scissor.width = Math.round(scissor.width);
		scissor.height = Math.round(scissor.height);

		// Adjust negative scissor sizes
		if (scissor.width < 0) {
			// A negative span is made positive and x or y is moved back by it, so the same range
			// is covered.
			scissor.width = -scissor.width;
			scissor.x -= scissor.width;
		}

		if (scissor.height < 0) {
			scissor.height = -scissor.height;
			scissor.y -= scissor.height;
		}

		// The first region must be at least 1 on each axis, or nothing is pushed.
		if (stack.size == 0) {
			if(scissor.width < 1 || scissor.height < 1) {
				return false;
			} else {
				// Enable GL scissors (GL_SCISSOR_TEST)
				AppContext.gl20.glEnable(3089);
			}
		} else {
			// Intersect with the parent scissor
			final Rectangle parent = (Rectangle) stack.get(stack.size - 1);

			// An empty overlap returns false without pushing, so callers pop only after a true
			// result.
			final float minX = Math.max(parent.x, scissor.x);
			final float maxX = Math.min(parent.x + parent.width, scissor.x + scissor.width);

			// If there is no intersection for any axis, return no scissors.
			final float width = maxX - minX;
			if(width < 1) {
				return false;
			}

			final float minY = Math.max(parent.y, scissor.y);
			final float maxY = Math.min(parent.y + parent.height, scissor.y + scissor.height);
			final float height = maxY - minY;
			if(height < 1) {
				return false;
			}

			scissor.x = minX;
			scissor.y = minY;
			scissor.width = width;
			scissor.height = Math.max(1f, height);
		}

		// Push on stack and push scissor bounds
		stack.add(scissor);
		HdpiUtils.glScissor((int) scissor.x, (int) scissor.y, (int) scissor.width, (int) scissor.height);
		return true;
	}

	public static Rectangle popScissors () {
		Rectangle old = (Rectangle) stack.pop();
		// The stack is empty after the pop, so scissor testing is switched off.
		if (stack.size == 0)
			AppContext.gl20.glDisable(3089);
		else {
			// restore the previous scissor in the stack
			Rectangle scissor = (Rectangle) stack.peek();
			HdpiUtils.glScissor((int) scissor.x, (int) scissor.y, (int) scissor.width, (int) scissor.height);
		}
		return old;
	}

	/** 	Transforms local bounds by the matrix and projects them into the viewport.
	*/
	public static void transformBounds(
			Camera c,
			float viewX,
			float viewY,
			float viewW,
			float viewH,
			Matrix4 m,
			Rectangle src,
			Rectangle out
	) {
		// Two projected corners give width and height as differences, which may be negative; pushScissors
		// flips those. The static tmp is shared, so calls must stay on one thread.
		tmp.set(src.x, src.y, 0.0f);
		tmp.mul(m);
		c.project(tmp, viewX, viewY, viewW, viewH);
		out.x = tmp.x;
		out.y = tmp.y;

		tmp.set(src.x + src.width, src.y + src.height, 0.0f);
		tmp.mul(m);
		c.project(tmp, viewX, viewY, viewW, viewH);
		out.width = tmp.x - out.x;
		out.height = tmp.y - out.y;
	}
}

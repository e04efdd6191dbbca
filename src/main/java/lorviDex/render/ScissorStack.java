package lorviDex.render;

import lorviDex.gl.AppContext;
import lorviDex.paint.Camera;

import com.badlogic.gdx.graphics.glutils.l;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.h;
import com.badlogic.gdx.math.j;

/**
 * Holds nested scissor regions; each push is clipped to the region on top, and each pop restores
 * it.
 */
public final class ScissorStack {
	private static com.badlogic.gdx.utils.a stack = new com.badlogic.gdx.utils.a();
	static j tmp = new j();
	static final h tmpRect = new h();

	public static boolean pushScissors (final h scissor) {
		// Rounded in place because the values are later cast to int, so the caller's object itself
		// changes.
		scissor.c = Math.round(scissor.c);
		scissor.d = Math.round(scissor.d);
		scissor.e = Math.round(scissor.e);
		scissor.f = Math.round(scissor.f);

		// Adjust negative scissor sizes
		if (scissor.e < 0) {
			// A negative span is made positive and c or d is moved back by it, so the same range
			// is covered.
			scissor.e = -scissor.e;
			scissor.c -= scissor.e;
		}

		if (scissor.f < 0) {
			scissor.f = -scissor.f;
			scissor.d -= scissor.f;
		}

		// The first region must be at least 1 on each axis, or nothing is pushed.
		if (stack.b == 0) {
			if(scissor.e < 1 || scissor.f < 1) {
				return false;
			} else {
				// Enable GL scissors (GL_SCISSOR_TEST)
				AppContext.gl20.glEnable(3089);
			}
		} else {
			// Intersect with the parent scissor
			final h parent = (h) stack.a(stack.b - 1);

			// An empty overlap returns false without pushing, so callers pop only after a true
			// result.
			final float minX = Math.max(parent.c, scissor.c);
			final float maxX = Math.min(parent.c + parent.e, scissor.c + scissor.e);

			// If there is no intersection for any axis, return no scissors.
			final float width = maxX - minX;
			if(width < 1) {
				return false;
			}

			final float minY = Math.max(parent.d, scissor.d);
			final float maxY = Math.min(parent.d + parent.f, scissor.d + scissor.f);
			final float height = maxY - minY;
			if(height < 1) {
				return false;
			}

			scissor.c = minX;
			scissor.d = minY;
			scissor.e = width;
			scissor.f = Math.max(1f, height);
		}

		// Push on stack and push scissor bounds
		stack.a(scissor);
		l.a((int) scissor.c, (int) scissor.d, (int) scissor.e, (int) scissor.f);
		return true;
	}

	public static h popScissors () {
		h old = (h) stack.a();
		// The stack is empty after the pop, so scissor testing is switched off.
		if (stack.b == 0)
			AppContext.gl20.glDisable(3089);
		else {
			// restore the previous scissor in the stack
			h scissor = (h) stack.b();
			l.a((int) scissor.c, (int) scissor.d, (int) scissor.e, (int) scissor.f);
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
			h src,
			h out
	) {
		// Two projected corners give e and f as differences, which may be negative; pushScissors
		// flips those. The static tmp is shared, so calls must stay on one thread.
		tmp.a(src.c, src.d, 0.0f);
		tmp.a(m);
		c.project(tmp, viewX, viewY, viewW, viewH);
		out.c = tmp.a;
		out.d = tmp.b;

		tmp.a(src.c + src.e, src.d + src.f, 0.0f);
		tmp.a(m);
		c.project(tmp, viewX, viewY, viewW, viewH);
		out.e = tmp.a - out.c;
		out.f = tmp.b - out.d;
	}
}

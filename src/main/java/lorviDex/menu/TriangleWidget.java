/*
 * Draws a chevron of two line strokes centred in its bounds, pointing one of two ways by
 * direction. layout rebuilds the mesh from the current position, size and scale, and draw tints it
 * with a packed color.
 */
package lorviDex.menu;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.ColorUtil;
import lorviDex.ui.GameRoot;
import lorviDex.shapes.MeshBuilder;

public final class TriangleWidget extends BaseWidget {
	private PolygonRegion region;
	public float scale = 1;
	private int direction = 0;
	private float color;

	public TriangleWidget(GameRoot root, float tint) {
		super(root);
		this.color = tint;
	}
	public TriangleWidget(GameRoot root, int direction) {
		this(root, 0.0f);
		// Takes the skin's packed color, reverses its byte order and clears bit 24 of the result
		// before converting it to a float color.
		this.color = Float.intBitsToFloat(ColorUtil.reverseBytes(skin.packedColor) & 0xfeffffff);
		this.direction = direction;
	}

	@Override public final void layout() {
		// The chevron fits the shorter side; with width 40, height 20 and scale 1 at the origin, s
		// is 20 and the chevron spans 15 units across.
		float s = Math.min(width, height) * scale;
		float units = s * (.75f);

		float fx0 = x + width * .5f;
		float fx1 = fx0-s * .5f;
		float fx2 = fx1+units;
		float layoutY0 = y;
		// Continuing the example: fx0 is 20, fx1 10, fx2 25, fy1 0, fyMid 10, fy2 20, so the
		// chevron is centred in both directions.
		float fy1 = layoutY0 + height * .5f-s * .5f;
		float fyMid = s * .5f + fy1;
		float fy2 = fy1+s;
		int n = 2;
		float lineWidth = Dimens.unit;
		MeshBuilder batch = new MeshBuilder(n);
		// two strokes meeting at the vertical middle, tip side chosen by direction
		if (direction == 0) {
			// Direction 0 puts the tip at the smaller x, as in (25,0) to (10,10) to (25,20); any
			// other value puts it at the larger x.
			batch.addSegment(fx2, fy1, fx1, fyMid, lineWidth);
			batch.addSegment(fx1, fyMid, fx2, fy2, lineWidth);
		} else {
			batch.addSegment(fx1, fy1, fx2, fyMid, lineWidth);
			batch.addSegment(fx2, fyMid, fx1, fy2, lineWidth);
		}
		region = batch.build(sharedBatch);
	}

	@Override public final void invalidate() {
	}
	@Override public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha) {
		if (! enabled) {
			return;
		}
		batch.setPackedColor(color);
		((PolygonSpriteBatch) batch).draw(region, 0, 0);
	}

	@Override public final void touchDragged(float factorX, float factorY) {}
	@Override public final boolean touchDown(float x, float y, int pointer) {return false;}
	@Override public final void touchUp(float x, float y, int pointer) {}
}

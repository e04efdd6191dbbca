/*
 * Draws an arrow polygon whose shape depends on a frame index, rebuilding the mesh from position,
 * size and frame on every layout. It is tinted with a packed color read from the skin and draws
 * nothing while disabled.
 */
package lorviDex.menu;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.shapes.ArrowMeshBuilder;

public final class IndexedImage extends BaseWidget {

	public IndexedImage(GameRoot root) {
		super(root);
		// Makes colorRef.y one and a half times colorRef.x; for example 20 gives 30.
		colorRef.y = colorRef.x * 1.5f;
	}

	public final void setFrame(int frame) {
		this.frame = frame;
		// Rebuilds only once the widget has a width; before that the frame is just stored and used
		// at the next layout.
		if (width > 0) {
			layout();
		}
	}
	private int frame = 0;
	private PolygonRegion region;
	private final float scale = (Float) IndexedImage.skin.normalFrame.head.value;

	@Override public final void layout() {
		region = ArrowMeshBuilder.createArrow(sharedBatch, x, y, width, height, frame);
	}

	@Override public final void invalidate() {
	}
	@Override public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha) {
		if (! enabled) {
			return;
		}
		// The value read from the skin is used as a packed color, and the batch must be a
		// PolygonSpriteBatch or the cast fails.
		batch.setPackedColor(scale);
		((PolygonSpriteBatch) batch).draw(region, 0, 0);
	}
	
	@Override public final void touchDragged(float factorX, float factorY) {}
	@Override public final boolean touchDown(float x, float y, int pointer) {return false;}
	@Override public final void touchUp(float x, float y, int pointer) {}
}

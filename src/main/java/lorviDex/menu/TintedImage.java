/*
 * Draws a polygon region set from outside with a fixed packed-color tint given at construction.
 */
package lorviDex.menu;

import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

public final class TintedImage extends BaseWidget {

	public PolygonRegion region;
	public TintedImage(GameRoot root, float tint) {
		super(root);
		this.tint = tint;
	}
	private float tint;
	

	@Override public final void layout() {}
	@Override public final void invalidate() {
	}
	@Override public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float alpha) {
		// Unlike IndexedImage there is no enabled check; region must be set before the first draw,
		// and the batch must be a PolygonSpriteBatch.
		batch.setPackedColor(tint);
		((PolygonSpriteBatch) batch).draw(region, 0, 0);
	}

	@Override public final void touchDragged(float factorX, float factorY) {}
	@Override public final boolean touchDown(float x, float y, int pointer) {return false;}
	@Override public final void touchUp(float x, float y, int pointer) {}
}

/*
 * Base widget that turns two CurveSampler sequences into two filled polygon meshes and draws them
 * with their own packed tints. layout must run before rebuildMeshes, because it sets the
 * horizontal step and the upper builder's base line. Each rebuild rewinds both samplers and traces
 * 100 points from the right edge leftwards. Drawing needs a PolygonSpriteBatch.
 */
package lorviDex.knob;

import lorviDex.curve.CurveSampler;
import lorviDex.shapes.StepStroke;
import lorviDex.shapes.StrokeBase;
import lorviDex.ui.BaseWidget;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;

public abstract class CurveWidget extends BaseWidget {
	protected CurveSampler upperSource, lowerSource;
	
	private float step;
	private float upperTint, lowerTint;
	private StepStroke upperBuilder;
	private StrokeBase lowerBuilder;
	
	private PolygonRegion upperMesh, lowerMesh;
	
	/**
	 * Rewinding to start makes every rebuild sample the same sequence from the beginning.
	 * Resetting count discards the previous path.
	 */
	protected final void rebuildMeshes() {
		CurveSampler source = upperSource;
		source.position = source.start;
		
		upperBuilder.count = 0;
		
		float x = width, max = height;
		// The upper path starts at the top-right corner. The 99 samples that follow land at x =
		// width, width - step, ..., width - 98*step.
		upperBuilder.moveTo(x, max);
		
		for (int i = 1; i < 100; i++) {
			float y = source.nextSample() * max;
			upperBuilder.lineTo(x, y);
			
			x -= step;
		}
		
		upperMesh = upperBuilder.build(sharedBatch);
		
		source = lowerSource;
		source.position = source.start;
		
		lowerBuilder.count = 0;
		
		x = width;
		// The lower path starts at its first sample, not at a fixed corner, so it uses 100 samples
		// in all.
		lowerBuilder.moveTo(x, max * source.nextSample());
		
		for (int i = 1; i < 100; i++) {
			float y = source.nextSample() * max;
			lowerBuilder.lineTo(x, y);
			
			x -= step;
		}
			
		lowerMesh = lowerBuilder.build(sharedBatch);

	}
	
	@Override
	public final void layout() {
		// Example: width 200 gives step 2, so the last point sits at x = 200 - 98*2 = 4.
		step = width / 100;
		
		upperBuilder.baseY = height;
	}
	
	@Override
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch, float delta) {
		// The batch must be a PolygonSpriteBatch or this cast throws. Meshes stay null until the first rebuild,
		// and null meshes are skipped.
		PolygonSpriteBatch mb = (PolygonSpriteBatch)batch;
		
		if (upperMesh != null) {
			mb.setPackedColor(upperTint);
			mb.draw(upperMesh, x, y);
		}
		
		if (lowerMesh != null) {
			mb.setPackedColor(lowerTint);
			mb.draw(lowerMesh, x, y);
		}
	}

	@Override
	public final boolean touchDown(float localX, float localY, int pointer) {
		return false;
	}
	
	@Override
	public final void touchDragged(float localX, float localY) {
	}
	
	@Override
	public final void touchUp(float localX, float localY, int pointer) {
	}

	protected CurveWidget() {
		super(null);
	}

}

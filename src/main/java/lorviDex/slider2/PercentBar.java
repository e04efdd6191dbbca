package lorviDex.slider2;

import lorviDex.tuple.Pair;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Progress bar. It fills to the percent set; activated without a percent it runs a block to and
 * fro until the first percent arrives.
 */
public final class PercentBar extends BaseWidget {

	private static final float SWEEP_MS = 1000f;
	private final Pair colors = skin.radioStyle;
	private float percent;
	private long activeSince = -1;

	public PercentBar(GameRoot owner) {
		super(owner);
	}

	/**
	 * @param percent the part done, 0..1
	 */
	public void setPercent(float percent) {
		this.percent = Math.max(0f, Math.min(1f, percent));
		activeSince = -1;
	}

	public void activate() {
		activeSince = System.currentTimeMillis();
	}

	@Override
	public void layout() {
	}

	/**
	 * Nothing is bound, so there is nothing to release.
	 */
	@Override
	public void invalidate() {
	}

	/**
	 * The bar only shows progress; touches pass through.
	 */
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	@Override
	public void touchDragged(float x, float y) {
	}

	@Override
	public void touchUp(float x, float y, int pointer) {
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.setPackedColor((Float) colors.first);
		batch.draw(sharedBatch, x, y, width, height);
		batch.setPackedColor((Float) colors.second);
		if (activeSince < 0) {
			batch.draw(sharedBatch, x, y, width * percent, height);
			return;
		}
		// A block a quarter wide runs from the left end to the right end and back in each sweep.
		final float phase = ((System.currentTimeMillis() - activeSince) % (long) (2 * SWEEP_MS)) / SWEEP_MS;
		final float at = phase <= 1f ? phase : 2f - phase;
		batch.draw(sharedBatch, x + width * 0.75f * at, y, width * 0.25f, height);
	}
}

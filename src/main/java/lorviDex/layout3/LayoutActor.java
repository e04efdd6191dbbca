package lorviDex.layout3;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import lorviDex.render.Surface;
import com.badlogic.gdx.graphics.g2d.Batch;

/** Actor tree that lays itself out lazily before drawing and,
	when anchored, follows the position of its parent. */

public class LayoutActor extends Group implements Surface {
	private boolean	dirty = true;
	private boolean	enabled = true;
	private boolean anchored;

	public LayoutActor() {}

	/**
	 * Both edges measure 0 here, so edge anchors read 0 from this surface.
	 */
	@Override public float getRight() { return getLeft(); }
	@Override public float getBottom() { return getTop(); }

	@Override public float getLeft() { return 0; }
	@Override public float getTop() { return 0; }

	/** Follow the parent and lay out the control if needed */
	@Override
	public final void begin() {
		// While disabled it neither follows its parent nor lays out, and a pending dirty flag
		// stays set.
		if(!enabled) {
			return;
		}

		// Move with parent
		final Actor parent = getParent();
		if(anchored && parent != null) {
			final Stage s = getStage();
			final float px;
			final float py;

			// The stage root takes its position from the stage
			if(s != null && parent == s.getRoot()) {
				px = s.getCamera().position.x;
				py = s.getCamera().position.y;
			} else {
				px = parent.getX();
				py = parent.getY();
			}

			// Exact float comparison: any movement, however small, triggers a relayout in this
			// same pass.
			if(getX() != px || getY() != py){
				setX(px);
				setY(py);
				invalidate();
			}
		}

		// Perform layout/ update
		if(!dirty) return;
		// Cleared before onLayout, so an invalidate raised during layout is kept for the next
		// begin.
		dirty = false;
		onLayout();
	}

	/** Mark the layout as dirty */
	public void invalidate() { this.dirty = true; }

	/** Invalidate this actor and its surface ancestors */
	@Override
	public final void end() {
		// The walk stops at the first parent that is not a Surface.
		invalidate();

		final Group parent = getParent();
		if(parent instanceof Surface) ((Surface) parent).end();
	}


	/** Called from {@link #begin()} when the layout is dirty */
	public void onLayout() {}

	@Override
	public final void childrenChanged() { end(); }

	@Override
	public final void sizeChanged() { invalidate(); }

	@Override
	public void draw(final Batch batch, final float parentAlpha) {
		// Layout runs first so that children are drawn with current positions.
		begin();
		super.draw(batch, parentAlpha);
	}
}

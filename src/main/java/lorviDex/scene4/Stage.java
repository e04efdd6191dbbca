/*
 * Extends the scene2d stage with its own pointer and mouse handling. Each input callback records
 * the screen position in the per-pointer arrays, unprojects it through the viewport into
 * tempCoords, hits the root group and fires a pooled InputEvent, then frees it before returning
 * whether it was handled. Pointer records held in pointers are matched by pointer index (and
 * button, on drag) and copy their target and listener actor onto the event. pendingEnter and
 * pendingExit are each asked through a pooled Slot event before they are cleared. dispose runs
 * both of those checks, removes pointer records, clears root and disposes the batch only when
 * hasStageFocus is set.
 */
package lorviDex.scene4;

import lorviDex.gl.AppContext;
import lorviDex.gl.InputListener;
import com.badlogic.gdx.graphics.Color;
import lorviDex.render.Flags;
import lorviDex.render.Slot;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.SnapshotArray;
import com.badlogic.gdx.utils.viewport.Viewport;

public class Stage extends com.badlogic.gdx.scenes.scene2d.Stage implements InputListener, Disposable {
	public static boolean DEBUG;
	public int mouseScreenX;
	public int mouseScreenY;
	public Actor mouseOverActor;
	/**
	 * Actor that unloadMenu asks before clearing it; while null, unloadMenu returns true without
	 * firing anything.
	 */
	Actor pendingEnter;
	/**
	 * Actor that unloadSettings asks before clearing it; while null, unloadSettings returns true
	 * without firing anything.
	 */
	Actor pendingExit;
	public ShapeRenderer debugShapes;
	public boolean debugAll;
	public boolean debugUnderMouse;
	public boolean debugParentUnderMouse;
	/**
	 * Only when this is true does dispose also dispose the batch.
	 */
	private boolean hasStageFocus;
	/**
	 * Shared scratch vector for every input method; hit overwrites it with root-local coordinates,
	 * so stage coordinates must be read out of it before hit is called.
	 */
	public final Vector2 tempCoords = new Vector2();
	/**
	 * These four arrays are indexed by pointer number, so only pointers 0 to 19 fit; a larger
	 * index throws ArrayIndexOutOfBoundsException in the touch callbacks.
	 */
	public final Actor[] pointerOverActors = new Actor[20];
	public final boolean[] pointerTouched = new boolean[20];
	public final int[] pointerScreenX = new int[20];
	public final int[] pointerScreenY = new int[20];
	/**
	 * A SnapshotArray, so begin and end give the loops a stable array while removeValue changes
	 * the live one.
	 */
	final SnapshotArray pointers = new SnapshotArray(Pointer.class);
	boolean rootActive = true;
	public Table.Debug tableDebugMode = Table.Debug.none;
	public final Color selectionColor = new Color(0, 1, 0, 0.85f);
	public final Batch batch;
	public Group root;

	public Stage(Viewport viewport, Batch batch) {
		super(viewport, batch);
		if (batch == null)
			throw new IllegalArgumentException("batch cannot be null.");
		this.batch = batch;
		// Caches the superclass root group; every method here reaches the scene through this
		// field.
		root = getRoot();

		// Sizes the viewport to the current window so unproject and isInViewport use real screen
		// bounds from the first event on.
		viewport.update(AppContext.graphics.getWidth(), AppContext.graphics.getHeight());
	}

	/**
	 * Turns debug drawing off for actor and all its descendants, except that focusTarget and its
	 * whole subtree are skipped because the method returns before recursing into it.
	 */
	public final void disableDebug(Actor actor, Actor focusTarget) {
		if (actor == focusTarget)
			return;
		actor.setDebug(false);
		if (actor instanceof Group) {
			SnapshotArray children = ((Group) actor).getChildren();
			int n = children.size;
			for (int i = 0; i < n; i++)
				disableDebug((Actor) children.get(i), focusTarget);
		}
	}

	/**
	 * Returns the actor now under screen point (x, y) so the caller can store it as the next
	 * lastOver. When it matches lastOver no events fire; otherwise lastOver gets an exit event
	 * naming the new actor, then the new actor gets an enter event naming lastOver, and either
	 * side is skipped when null.
	 */
	public final Actor fireEnterAndExit(Actor lastOver, int x, int y, int pointer) {
		screenToStageCoordinates(tempCoords.set(x, y));
		Actor over = hit(tempCoords.x, tempCoords.y);
		if (over == lastOver)
			return lastOver;

		if (lastOver != null) {
			InputEvent event = (InputEvent) Pools.obtain(InputEvent.class);
			event.setStage(this);
			event.setStageX(tempCoords.x);
			event.setStageY(tempCoords.y);
			event.setPointer(pointer);
			event.setType(InputEvent.Type.exit);
			event.setRelatedActor(over);
			lastOver.fire(event);
			// The event goes back to the pool right after firing, so listeners must not keep a
			// reference to it.
			Pools.free(event);
		}
		if (over != null) {
			InputEvent event = (InputEvent) Pools.obtain(InputEvent.class);
			event.setStage(this);
			event.setStageX(tempCoords.x);
			event.setStageY(tempCoords.y);
			event.setPointer(pointer);
			event.setType(InputEvent.Type.enter);
			event.setRelatedActor(lastOver);
			over.fire(event);
			Pools.free(event);
		}
		return over;
	}

	@Override
	public boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
		// Points outside the viewport return false before any pointer state is recorded.
		if (!isInViewport(screenX, screenY))
			return false;
		pointerTouched[pointer] = true;
		pointerScreenX[pointer] = screenX;
		pointerScreenY[pointer] = screenY;
		screenToStageCoordinates(tempCoords.set(screenX, screenY));
		InputEvent event = (InputEvent) Pools.obtain(InputEvent.class);
		event.setType(InputEvent.Type.touchDown);
		event.setStage(this);
		// The stage coordinates are copied into the event before hit runs, because hit overwrites
		// tempCoords.
		event.setStageX(tempCoords.x);
		event.setStageY(tempCoords.y);
		event.setPointer(pointer);
		event.setButton(button);
		Actor target = hit(tempCoords.x, tempCoords.y);
		// With nothing hit, root receives the event only when it is touchable; otherwise no one
		// does and the method returns false.
		if (target == null) {
			if (root.getTouchable() == Touchable.enabled)
				root.fire(event);
		} else {
			target.fire(event);
		}
		// isHandled is read before freeing because returning the event to the pool resets it.
		boolean handled = event.isHandled();
		Pools.free(event);
		return handled;
	}

	@Override
	public boolean onTouchDown(int screenX, int screenY, int pointer) {
		pointerScreenX[pointer] = screenX;
		pointerScreenY[pointer] = screenY;
		mouseScreenX = screenX;
		mouseScreenY = screenY;
		if (pointers.size == 0)
			return false;
		screenToStageCoordinates(tempCoords.set(screenX, screenY));
		InputEvent event = (InputEvent) Pools.obtain(InputEvent.class);
		event.setType(InputEvent.Type.touchDragged);
		event.setStage(this);
		event.setStageX(tempCoords.x);
		event.setStageY(tempCoords.y);
		event.setPointer(pointer);
		Pointer[] touchpoints = (Pointer[]) pointers.begin();
		int n = pointers.size;
		for (int i = 0; i < n; i++) {
			Pointer touchpoint = touchpoints[i];
			if (touchpoint.pointer != pointer)
				continue;
			// Only touch points that are still registered take part in the drag
			if (pointers.contains(touchpoint, true)) {
				event.setTarget(touchpoint.target);
				event.setListenerActor(touchpoint.listener);
			}
		}
		pointers.end();
		boolean handled = event.isHandled();
		Pools.free(event);
		return handled;
	}

	@Override
	public boolean onTouchDragged(int screenX, int screenY, int pointer, int button) {
		pointerTouched[pointer] = false;
		pointerScreenX[pointer] = screenX;
		pointerScreenY[pointer] = screenY;
		if (pointers.size == 0)
			return false;
		screenToStageCoordinates(tempCoords.set(screenX, screenY));

		InputEvent event = (InputEvent) Pools.obtain(InputEvent.class);
		event.setType(InputEvent.Type.touchUp);
		event.setStage(this);
		event.setStageX(tempCoords.x);
		event.setStageY(tempCoords.y);
		event.setPointer(pointer);
		event.setButton(button);

		// begin returns a snapshot, so removing records inside the loop doesn't shift the entries
		// still being visited; end must follow to release it.
		Pointer[] touchpoints = (Pointer[]) pointers.begin();
		int n = pointers.size;
		for (int i = 0; i < n; i++) {
			Pointer touchpoint = touchpoints[i];
			if (touchpoint.pointer != pointer)
				continue;
			if (touchpoint.button != button)
				continue;
			// removeValue is true only while the record is still in the live array, which keeps a
			// record from being freed twice.
			if (pointers.removeValue(touchpoint, true)) {
				event.setTarget(touchpoint.target);
				event.setListenerActor(touchpoint.listener);
				Pools.free(touchpoint);
			}
		}
		pointers.end();
		boolean handled = event.isHandled();
		Pools.free(event);
		return handled;
	}

	@Override
	public boolean onKeyDown(int screenX, int screenY) {
		// The position is recorded before the viewport check, so mouseScreenX and mouseScreenY also track moves
		// outside the viewport.
		mouseScreenX = screenX;
		mouseScreenY = screenY;
		// Positions outside the viewport return false and fire nothing.
		if (!isInViewport(screenX, screenY))
			return false;
		screenToStageCoordinates(tempCoords.set(screenX, screenY));

		InputEvent event = (InputEvent) Pools.obtain(InputEvent.class);
		event.setStage(this);
		event.setType(InputEvent.Type.mouseMoved);
		event.setStageX(tempCoords.x);
		event.setStageY(tempCoords.y);

		Actor actor = hit(tempCoords.x, tempCoords.y);
		// Unlike onTouchUp, the fallback to root ignores whether root is touchable.
		if (actor == null)
			actor = root;
		actor.fire(event);
		boolean handled = event.isHandled();
		Pools.free(event);
		return handled;
	}

	/**
	 * Adds rootActor as a child of root.
	 */
	public final void removeRoot(Actor rootActor) {
		root.addActor(rootActor);
	}

	/**
	 * Returns true at once when nothing is pending. Otherwise it fires a Slot with index FIRST,
	 * enabled false and no target at pendingEnter. If no listener cancels it, pendingEnter is
	 * cleared and true is returned. A cancel keeps pendingEnter and returns false, so the next
	 * call asks again.
	 */
	public final boolean unloadMenu() {
		if (pendingEnter == null)
			return true;
		Slot slot = (Slot) Pools.obtain(Slot.class);
		slot.setStage(this);
		slot.index = Flags.FIRST;
		if (pendingEnter != null) {
			slot.enabled = false;
			slot.target = null;
			pendingEnter.fire(slot);
		}
		boolean allow = !slot.isCancelled();
		if (allow)
			pendingEnter = null;
		Pools.free(slot);
		return allow;
	}

	/**
	 * Same protocol as unloadMenu, but with index SECOND and pendingExit.
	 */
	public final boolean unloadSettings() {
		if (pendingExit == null)
			return true;
		Slot slot = (Slot) Pools.obtain(Slot.class);
		slot.setStage(this);
		slot.index = Flags.SECOND;
		if (pendingExit != null) {
			slot.enabled = false;
			slot.target = null;
			pendingExit.fire(slot);
		}
		boolean allow = !slot.isCancelled();
		if (allow)
			pendingExit = null;
		Pools.free(slot);
		return allow;
	}

	/**
	 * Overwrites tempCoords; afterwards tempCoords holds root-local coordinates, not stage
	 * coordinates.
	 */
	public final Actor hit(float stageX, float stageY) {
		// Passing true to root.hit limits the result to touchable actors.
		root.parentToLocalCoordinates(tempCoords.set(stageX, stageY));
		return root.hit(tempCoords.x, tempCoords.y, true);
	}

	/**
	 * Unprojects in place and returns the same vector it was given.
	 */
	public final Vector2 screenToStageCoordinates(Vector2 screen) {
		getViewport().unproject(screen);
		return screen;
	}

	@Override
	public final void dispose() {
		// Both results are ignored, so a cancelled pending actor stays set while disposal goes on.
		unloadSettings();
		unloadMenu();

		InputEvent event = (InputEvent) Pools.obtain(InputEvent.class);
		event.setStage(this);
		event.setType(InputEvent.Type.touchUp);
		event.setStageX(Integer.MIN_VALUE);
		event.setStageY(Integer.MIN_VALUE);
		Pointer[] touchpoints = (Pointer[]) pointers.begin();
		int n = pointers.size;
		for (int i = 0; i < n; i++) {
			Pointer touchpoint = touchpoints[i];
			// Records with neither an actor nor a listener are left in the array.
			if (touchpoint.actor == null && touchpoint.listener == null)
				continue;
			if (pointers.removeValue(touchpoint, true)) {
				event.setTarget(touchpoint.target);
				event.setListenerActor(touchpoint.listener);
				event.setPointer(touchpoint.pointer);
				event.setButton(touchpoint.button);
			}
		}
		pointers.end();
		Pools.free(event);

		root.clear();
		// The batch is disposed here only when hasStageFocus is set.
		if (hasStageFocus) {
			batch.dispose();
		}
	}

	/**
	 * Screen y grows downward while viewport bounds grow upward, so y is flipped first; left and
	 * bottom edges are inclusive, right and top exclusive. Example: window height 720 and a
	 * viewport at (0, 0) sized 1280x720 give screenY 0 → windowY 719, inside, and screenY 720 →
	 * windowY -1, outside.
	 */
	private boolean isInViewport(int screenX, int screenY) {
		int viewportLeft = getViewport().getScreenX();
		int viewportRight = viewportLeft + getViewport().getScreenWidth();
		int viewportBottom = getViewport().getScreenY();
		int viewportTop = viewportBottom + getViewport().getScreenHeight();
		// Flip screen y before comparing it with the viewport bounds
		int windowY = AppContext.graphics.getHeight() - 1 - screenY;
		return screenX >= viewportLeft && screenX < viewportRight && windowY >= viewportBottom && windowY < viewportTop;
	}
}

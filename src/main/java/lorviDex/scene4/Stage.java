package lorviDex.scene4;

import lorviDex.gl.AppContext;
import lorviDex.gl.InputAdapter;
import lorviDex.paint.Style;
import lorviDex.render.Flags;
import lorviDex.render.Slot;
import lorviDex.theme.Color;
import lorviDex.view.Renderer;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.w;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * Routes pointer and mouse input to actors in the root tree. Per-pointer press state lives in
 * fixed arrays of 20, so pointer indices must stay within 0..19 or the array writes throw.
 */
public class Stage extends InputAdapter implements Disposable {
	public static boolean debugDraw;
	public int lastX;
	public int lastY;
	public Actor dragTarget;
	Actor pendingEnter;
	Actor pendingExit;
	public w viewport;
	public boolean keyboardFocus;
	public boolean dragging;
	public boolean cancelled;
	private boolean hasStageFocus;
	public final Vector2 tmpVector = new Vector2();
	public final Actor[] targets = new Actor[20];
	public final boolean[] pressed = new boolean[20];
	public final int[] pressX = new int[20];
	public final int[] pressY = new int[20];
	final SnapshotArray pointers = new SnapshotArray(Pointer.class);
	boolean rootActive = true;
	public int clearColor = Color.base;
	public final Style selectionColor = new Style(0, 1, 0, 0.85f);
	public Renderer renderer;
	public final Batch batch;
	public ActorTree root;

	/**
	 * The batch must not be null. The renderer is used right away to size itself to the current
	 * window, so it must be non-null too.
	 */
	public Stage(Renderer renderer, Batch batch) {
		if (batch == null)
			throw new IllegalArgumentException("batch cannot be null.");
		this.renderer = renderer;
		this.batch = batch;
		root = new ActorTree();
		root.setStage(this);

		renderer.update(AppContext.Clock.getWidth(), AppContext.Clock.getHeight());
	}

	/**
	 * Clears focus on the actor and, recursively, on every descendant of tree nodes. Recursion
	 * stops at focusTarget, so the target and its whole subtree keep their focus state.
	 */
	public final void unfocusTree(Actor actor, Actor focusTarget) {
		if (actor == focusTarget)
			return;
		actor.setFocused(false);
		if (actor instanceof ActorTree) {
			SnapshotArray children = ((ActorTree) actor).children;
			int n = children.size;
			for (int i = 0; i < n; i++)
				unfocusTree((Actor) children.get(i), focusTarget);
		}
	}

	/**
	 * When the actor under the point has changed, fires exit on the old actor and then enter on
	 * the new one, each naming the other as relatedActor. Returns the actor now under the point,
	 * or null; pass it back as lastOver on the next call.
	 */
	public final Actor updateOver(Actor lastOver, int x, int y, int pointer) {
		screenToStage(tmpVector.set(x, y));
		Actor over = hitRoot(tmpVector.x, tmpVector.y);
		if (over == lastOver)
			return lastOver;

		if (lastOver != null) {
			// Events are pooled and freed right after firing, so listeners must not keep a
			// reference to them.
			Event event = (Event) Pools.obtain(Event.class);
			event.stage = this;
			event.stageX = tmpVector.x;
			event.stageY = tmpVector.y;
			event.pointer = pointer;
			event.type = EventType.exit;
			event.relatedActor = over;
			lastOver.fire(event);
			Pools.free(event);
		}
		if (over != null) {
			Event event = (Event) Pools.obtain(Event.class);
			event.stage = this;
			event.stageX = tmpVector.x;
			event.stageY = tmpVector.y;
			event.pointer = pointer;
			event.type = EventType.enter;
			event.relatedActor = lastOver;
			over.fire(event);
			Pools.free(event);
		}
		return over;
	}

	@Override
	public boolean onTouchUp(int screenX, int screenY, int pointer, int button) {
		// Only presses inside the renderer viewport are handled. If no actor is hit, root receives
		// the event only when its touchMode is enabled.
		if (!isInViewport(screenX, screenY))
			return false;
		pressed[pointer] = true;
		pressX[pointer] = screenX;
		pressY[pointer] = screenY;
		screenToStage(tmpVector.set(screenX, screenY));
		Event event = (Event) Pools.obtain(Event.class);
		event.type = EventType.touchDown;
		event.stage = this;
		event.stageX = tmpVector.x;
		event.stageY = tmpVector.y;
		event.pointer = pointer;
		event.button = button;
		Actor target = hitRoot(tmpVector.x, tmpVector.y);
		if (target == null) {
			if (root.touchMode == TouchMode.enabled)
				root.fire(event);
		} else {
			target.fire(event);
		}
		boolean handled = event.handled;
		Pools.free(event);
		return handled;
	}

	@Override
	public boolean onTouchDown(int screenX, int screenY, int pointer) {
		pressX[pointer] = screenX;
		pressY[pointer] = screenY;
		lastX = screenX;
		lastY = screenY;
		if (pointers.size == 0)
			return false;
		screenToStage(tmpVector.set(screenX, screenY));
		Event event = (Event) Pools.obtain(Event.class);
		event.type = EventType.touchDragged;
		event.stage = this;
		event.stageX = tmpVector.x;
		event.stageY = tmpVector.y;
		event.pointer = pointer;
		// begin() and end() must be paired. Together they let touch points be removed from the
		// array while this loop reads a stable snapshot.
		Pointer[] touchpoints = (Pointer[]) pointers.begin();
		int n = pointers.size;
		for (int i = 0; i < n; i++) {
			Pointer touchpoint = touchpoints[i];
			if (touchpoint.pointer != pointer)
				continue;
			// Only touch points that are still registered take part in the drag
			if (pointers.contains(touchpoint, true)) {
				event.target = touchpoint.target;
				event.listener = touchpoint.listener;
			}
		}
		pointers.end();
		boolean handled = event.handled;
		Pools.free(event);
		return handled;
	}

	@Override
	public boolean onTouchDragged(int screenX, int screenY, int pointer, int button) {
		// A touch point must match both pointer and button to be removed.
		pressed[pointer] = false;
		pressX[pointer] = screenX;
		pressY[pointer] = screenY;
		if (pointers.size == 0)
			return false;
		screenToStage(tmpVector.set(screenX, screenY));

		Event event = (Event) Pools.obtain(Event.class);
		event.type = EventType.touchUp;
		event.stage = this;
		event.stageX = tmpVector.x;
		event.stageY = tmpVector.y;
		event.pointer = pointer;
		event.button = button;

		Pointer[] touchpoints = (Pointer[]) pointers.begin();
		int n = pointers.size;
		for (int i = 0; i < n; i++) {
			Pointer touchpoint = touchpoints[i];
			if (touchpoint.pointer != pointer)
				continue;
			if (touchpoint.button != button)
				continue;
			// Matching is by identity, and the point goes back to the pool only if it was actually
			// removed, so it is never freed twice.
			if (pointers.removeValue(touchpoint, true)) {
				event.target = touchpoint.target;
				event.listener = touchpoint.listener;
				Pools.free(touchpoint);
			}
		}
		pointers.end();
		boolean handled = event.handled;
		Pools.free(event);
		return handled;
	}

	@Override
	public boolean onKeyDown(int screenX, int screenY) {
		// The position is recorded before the viewport check, so lastX and lastY also track moves
		// outside the viewport.
		lastX = screenX;
		lastY = screenY;
		if (!isInViewport(screenX, screenY))
			return false;
		screenToStage(tmpVector.set(screenX, screenY));

		Event event = (Event) Pools.obtain(Event.class);
		event.stage = this;
		event.type = EventType.mouseMoved;
		event.stageX = tmpVector.x;
		event.stageY = tmpVector.y;

		Actor actor = hitRoot(tmpVector.x, tmpVector.y);
		if (actor == null)
			actor = root;
		actor.fire(event);
		boolean handled = event.handled;
		Pools.free(event);
		return handled;
	}

	public final void removeRoot(Actor rootActor) {
		root.removeActor(rootActor);
	}

	/**
	 * Fires a Slot at pendingEnter so it can refuse to unload. pendingEnter is cleared only if no
	 * listener blocked the slot; a blocked call leaves it set for a later retry. Returns true at
	 * once when nothing is pending.
	 */
	public final boolean unloadMenu() {
		if (pendingEnter == null)
			return true;
		Slot slot = (Slot) Pools.obtain(Slot.class);
		slot.stage = this;
		slot.index = Flags.FIRST;
		if (pendingEnter != null) {
			slot.enabled = false;
			slot.target = null;
			pendingEnter.fire(slot);
		}
		boolean allow = !slot.blocked;
		if (allow)
			pendingEnter = null;
		Pools.free(slot);
		return allow;
	}

	/**
	 * Same as unloadMenu, but for pendingExit with Flags.SECOND.
	 */
	public final boolean unloadSettings() {
		if (pendingExit == null)
			return true;
		Slot slot = (Slot) Pools.obtain(Slot.class);
		slot.stage = this;
		slot.index = Flags.SECOND;
		if (pendingExit != null) {
			slot.enabled = false;
			slot.target = null;
			pendingExit.fire(slot);
		}
		boolean allow = !slot.blocked;
		if (allow)
			pendingExit = null;
		Pools.free(slot);
		return allow;
	}

	/**
	 * Overwrites tmpVector; afterwards tmpVector holds root-local coordinates, not stage
	 * coordinates.
	 */
	public final Actor hitRoot(float stageX, float stageY) {
		root.toLocalCoordinates(tmpVector.set(stageX, stageY));
		return root.hit(tmpVector.x, tmpVector.y, true);
	}

	/**
	 * Converts in place and returns the same vector.
	 */
	public final Vector2 screenToStage(Vector2 screen) {
		renderer.unproject(screen);
		return screen;
	}

	@Override
	public final void dispose() {
		// Settings are released before the menu. Their results are ignored, so dispose continues
		// even if one of them blocks.
		unloadSettings();
		unloadMenu();

		Event event = (Event) Pools.obtain(Event.class);
		event.stage = this;
		event.type = EventType.touchUp;
		// Integer.MIN_VALUE coordinates lie far outside any actor.
		event.stageX = Integer.MIN_VALUE;
		event.stageY = Integer.MIN_VALUE;
		Pointer[] touchpoints = (Pointer[]) pointers.begin();
		int n = pointers.size;
		for (int i = 0; i < n; i++) {
			Pointer touchpoint = touchpoints[i];
			// Points with neither actor nor listener are skipped and stay in the list.
			if (touchpoint.actor == null && touchpoint.listener == null)
				continue;
			if (pointers.removeValue(touchpoint, true)) {
				event.target = touchpoint.target;
				event.listener = touchpoint.listener;
				event.pointer = touchpoint.pointer;
				event.button = touchpoint.button;
			}
		}
		pointers.end();
		Pools.free(event);

		root.clear();
		// The batch is disposed here only when hasStageFocus is true.
		if (hasStageFocus) {
			batch.dispose();
		}
	}

	private boolean isInViewport(int screenX, int screenY) {
		int viewportLeft = renderer.x;
		int viewportRight = viewportLeft + renderer.width;
		int viewportBottom = renderer.y;
		int viewportTop = viewportBottom + renderer.height;
		// Flip screen y before comparing it with the viewport bounds
		int windowY = AppContext.Clock.getHeight() - 1 - screenY;
		return screenX >= viewportLeft && screenX < viewportRight && windowY >= viewportBottom && windowY < viewportTop;
	}
}

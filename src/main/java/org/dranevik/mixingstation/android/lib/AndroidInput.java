package org.dranevik.mixingstation.android.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import lorviDex.gl.Input;
import lorviDex.gl.InputListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the GL view's touch and hover events into the app's input calls. Events arrive on the
 * Android main thread and are queued; processEvents hands them to the listeners on the frame
 * thread, in order, each to the listeners until one takes it. Pointers 0 to 19 are tracked.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnHoverListener {

	private static final int DOWN = 0, DRAG = 1, UP = 2, MOVE = 3;

	private final List<InputListener> listeners = new ArrayList<>();
	private final List<int[]> queued = new ArrayList<>();
	private final boolean[] touched = new boolean[20];
	private int x;
	private int y;

	public AndroidInput(final Context context, final Object view) {
		((View) view).setOnTouchListener(this);
		((View) view).setOnHoverListener(this);
	}

	@Override
	public final boolean onTouch(final View view, final MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			queue(DOWN, event, event.getActionIndex());
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			queue(UP, event, event.getActionIndex());
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++) queue(DRAG, event, i);
			break;
		}
		return true;
	}

	@Override
	public final boolean onHover(final View view, final MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_HOVER_MOVE) queue(MOVE, event, 0);
		return true;
	}

	private void queue(final int kind, final MotionEvent event, final int index) {
		final int pointer = event.getPointerId(index);
		if (pointer >= touched.length) return;
		synchronized (queued) {
			queued.add(new int[] { kind, (int) event.getX(index), (int) event.getY(index), pointer });
		}
	}

	/**
	 * Hands the queued events to the listeners; the backend calls it before each frame.
	 */
	final void processEvents() {
		final int[][] events;
		synchronized (queued) {
			events = queued.toArray(new int[0][]);
			queued.clear();
		}
		for (final int[] e : events) {
			if (e[3] == 0) {
				x = e[1];
				y = e[2];
			}
			if (e[0] == UP) touched[e[3]] = false;
			for (int i = 0; i < listeners.size(); i++) {
				if (dispatch(listeners.get(i), e)) break;
			}
			// A press counts once it is handed on: a listener asks on it whether another finger is down.
			if (e[0] == DOWN) touched[e[3]] = true;
		}
	}

	/**
	 * The listener's method names are not what they do: onTouchUp takes a press, onTouchDown a
	 * drag, onTouchDragged a release and onKeyDown a pointer move without a press.
	 */
	private static boolean dispatch(final InputListener listener, final int[] e) {
		switch (e[0]) {
		case DOWN:
			return listener.onTouchUp(e[1], e[2], e[3], 0);
		case DRAG:
			return listener.onTouchDown(e[1], e[2], e[3]);
		case UP:
			return listener.onTouchDragged(e[1], e[2], e[3], 0);
		default:
			return listener.onKeyDown(e[1], e[2]);
		}
	}

	@Override
	public final int getX() {
		return x;
	}

	@Override
	public final int getY() {
		return y;
	}

	@Override
	public final void addListener(final InputListener listener) {
		listeners.add(listener);
	}

	@Override
	public final boolean isTouched() {
		for (final boolean t : touched) {
			if (t) return true;
		}
		return false;
	}

	/**
	 * Drops the listeners, queued events and touch state.
	 */
	@Override
	public final void reset() {
		listeners.clear();
		synchronized (queued) {
			queued.clear();
		}
		java.util.Arrays.fill(touched, false);
	}
}

/*
 * Receives touch events that a scroll pane forwards, with coordinates already shifted by its
 * scroll offset.
 */
package lorviDex.scroll;

public interface ChildTouchListener {
	public void onChildDragged(int x, int y, int pointer);
	public void onChildTouchDown(int x, int y, int pointer, int button);
	public void onChildTouchUp(int x, int y, int pointer, int button);
}

/*
 * Callbacks for resizing and moving an item by its layout index.
 */
package lorviDex.layout2;

import lorviDex.geometry.FloatPoint;

public interface DragListener {

    void dragItem(int index, float dx, float dy, FloatPoint wh);

    void placeItem(int index, FloatPoint tl);
}

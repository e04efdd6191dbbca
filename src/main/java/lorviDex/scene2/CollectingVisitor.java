/*
 * Collects each Value that the masks accept into a Set per depth label, and sends every other
 * object back to AnnotationScanner to be scanned further.
 */
package lorviDex.scene2;

import lorviDex.observable.Value;

import java.util.HashSet;
import java.util.NavigableMap;
import java.util.Set;

final class CollectingVisitor implements Visitor {

    private final NavigableMap map;

    CollectingVisitor(NavigableMap map) {
        this.map = map;
    }

    @Override
    public final void visit(Object object, int defaultMask, int defaultAnnotationMask, int depth) {
        if (object instanceof Value) {
            // A mask of 0 accepts every Value; otherwise the masks must share a bit, so mask 2
            // with annotation mask 3 is kept, while with annotation mask 0 it is dropped.
            if (defaultMask == 0 || (defaultMask & defaultAnnotationMask) != 0) {
                Set result = (Set) map.get(depth);
                if (result == null) {
                    result = new HashSet();
                    map.put(depth, result);
                }
                // The same Value reached twice under one depth label is stored once, because the
                // Set collapses duplicates.
                result.add(object);
            }
        } else {
            // Recursion keeps the current masks and depth, so the next annotation decides whether
            // they change.
            AnnotationScanner.visitAnnotated(this, object, defaultMask, defaultAnnotationMask, depth);
        }
    }
}

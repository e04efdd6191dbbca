/*
 * Callback used by AnnotationScanner for each found value, passing on the mask, the resolved
 * annotation mask and the depth label.
 */
package lorviDex.scene2;

interface Visitor {
    void visit(Object object, int defaultMask, int defaultAnnotationMask, int depth);
}

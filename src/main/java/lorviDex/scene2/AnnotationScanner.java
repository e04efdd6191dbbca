/*
 * Walks an object graph by reflection, finding getters and fields annotated with Parameter and
 * handing each value to a Visitor. Array elements, Map values and List items are handed over one
 * by one. The collecting visitor recurses back into visitAnnotated for every object that is not a
 * Value, so the scan and the visitor call each other down the graph. collect gathers the Values it
 * finds into a TreeMap keyed by the depth label in force for each Value.
 */
package lorviDex.scene2;

import lorviDex.devson.DevsonSerializer;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

public final class AnnotationScanner {

    /**
     * Keys are depth labels and values are Sets of Value objects; the scan starts with annotation
     * mask 0 and depth 100000.
     */
    public static NavigableMap collect(Object object, int mask) {
        TreeMap result = new TreeMap();
        visitAnnotated(new CollectingVisitor(result), object, mask, 0, 100000);
        return result;
    }

    static void visitAnnotated(Visitor visitor, Object object, int defaultMask, int defaultAnnotationMask, int maxDepth) {
        try {
            final Class cls = object.getClass();
            // getMethods yields public methods only, inherited ones included; each annotated
            // method is invoked with no arguments, and one that throws is skipped on its own.
            for (Method m : cls.getMethods()) {
                Parameter p = m.getAnnotation(Parameter.class);
                if (p != null) {
                    m.setAccessible(true);
                    try {
                        final Class ft = m.getReturnType();
                        dispatch(p, m.invoke(object), ft, defaultMask, maxDepth, defaultAnnotationMask, visitor);
                    } catch (InvocationTargetException e) {
                        // skip getters that throw
                    }
                }
            }
            // Annotated fields are dispatched after all annotated getters.
            final List<Field> fields = DevsonSerializer.collectFields(new ArrayList<>(), cls);
            for (Field f : fields) {
                Parameter p = f.getAnnotation(Parameter.class);
                if (p != null) {
                    f.setAccessible(true);
                    final Class ft = f.getType();
                    dispatch(p, f.get(object), ft, defaultMask, maxDepth, defaultAnnotationMask, visitor);
                }
            }
        } catch (IllegalAccessException ignored) {
        }
    }

    /**
     * Inherited settings are resolved first: a limit equal to the default 100000 keeps the
     * caller's depth and any other limit replaces it, while a level of 0 keeps the caller's
     * annotation mask. For example, level 4 under a parent passing 1 yields 4, and a plain
     * annotation passes 1 on; mask always passes through unchanged.
     */
    private static void dispatch(Parameter p, Object v, Class ft, int mask, int d, int off, Visitor visitor) {
        final int fm = p.level();
        final int fd = p.limit();
        final int depth = fd == 100000 ? d : fd;
        final int rm = fm != 0 ? fm : off;
        if (v == null) {
            // Skip!
        } else if (ft.isArray()) {
            final int len = Array.getLength(v);
            for (int i = 0; i < len; i++) {
                visitor.visit(Array.get(v, i), mask, rm, depth);
            }
        } else if (v instanceof Map) {
            final Collection vals = ((Map) v).values();
            for (Object vb : vals) {
                visitor.visit(vb, mask, rm, depth);
            }
        } else if (v instanceof List) {
            final List vals = (List) v;
            for (Object vb : vals) {
                visitor.visit(vb, mask, rm, depth);
            }
        } else {
            visitor.visit(v, mask, rm, depth);
        }
    }
}

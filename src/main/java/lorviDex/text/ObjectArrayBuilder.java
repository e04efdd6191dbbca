/*
 * Fills an array created with a given runtime component type, one element after another, starting
 * at index 0.
 */
package lorviDex.text;

import java.lang.reflect.Array;

public final class ObjectArrayBuilder {

  public final Object[] elements;
  private int index;

  @SuppressWarnings("SameParameterValue")
  public ObjectArrayBuilder(Class componentType, int size) {
    // componentType must be a reference type, since a primitive array cannot be cast to Object[].
    elements = (Object[]) Array.newInstance(componentType, size);
    index = 0;
  }

  public void add(Object element) {
    elements[index++] = element;
  }
}

/*
 * Converts one value into another type.
 */
package lorviDex.convert;

public interface Converter {
    Object convert(Object value);
}

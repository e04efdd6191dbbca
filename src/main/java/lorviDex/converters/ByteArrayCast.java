/*
 * Converter that passes a byte array through unchanged and turns any other input, including null,
 * into null.
 */
package lorviDex.converters;

import lorviDex.convert.Converter;

public final class ByteArrayCast implements Converter {
    @Override // lorviDex.convert.Converter
    public final Object convert(Object obj) {
        if (obj instanceof byte[]) {
            return (byte[]) obj;
        }
        return null;
    }
}

/*
 * Converter that decodes a byte array with StringUtils.nullTerminatedString and returns null for
 * anything else; PropertyProvider shares one instance for its string values.
 */
package lorviDex.converters;

import lorviDex.convert.Converter;
import lorviDex.text.StringUtils;

public final class ByteArrayDecoder implements Converter {
    @Override // lorviDex.convert.Converter
    public final Object convert(Object obj) {
        if (obj instanceof byte[]) {
            return StringUtils.nullTerminatedString((byte[]) obj);
        }
        return null;
    }
}

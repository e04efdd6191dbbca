/*
 * Shared converter instances, one per target type: boolean, integer, float and string.
 */
package lorviDex.convert;

public final class Converters {
    public static final Converter toBoolean = new ToBooleanConverter();
    public static final Converter toInteger = new ToIntegerConverter();
    public static final Converter toFloat = new ToFloatConverter();
    public static final Converter toStringValue = new ToStringConverter();
}

package lorviDex.observable;

import lorviDex.range.ValueRange;

/**
 * Creates named values; a range may be null where a method accepts one.
 */
public interface ValueFactory
{
    Value createFloat(String name, float value, ValueRange range);
    Value createInt(String name, int value);
    Value createInt(String name, int value, ValueRange range);
    Value createString(String name, String value);
    Value createBoolean(String name, boolean value);
}

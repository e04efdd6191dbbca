/*
 * Declares five creators by type and routes every extra default name to one of them, so an
 * implementation supplies only those five and all the aliases behave the same.
 */
package lorviDex.observable;

import lorviDex.range.ValueRange;

public interface ValueFactory
{
    /**
     * The float and choice forms take a range; the two-argument int form, in DefaultValueFactory,
     * passes a null range.
     */
    Value createFloat(String name, float value, ValueRange range);
    Value createInt(String name, int value);
    Value createInt(String name, int value, ValueRange range);
    Value createString(String name, String value);
    Value createBoolean(String name, boolean value);

    // The other names the device models call the same factory methods by.
    default Value createValue(String name, int value) { return createInt(name, value); }
    /**
     * Boolean aliases all go to createBoolean, and int aliases go to the two-argument createInt,
     * which carries no range.
     */
    default Value createValue(String name, boolean value) { return createBoolean(name, value); }
    default Value createValue(String name, String value) { return createString(name, value); }
    default Value createValue(String name, float value, ValueRange range) { return createFloat(name, value, range); }
    default Value create(String name, int value) { return createInt(name, value); }
    default Value create(String name, boolean value) { return createBoolean(name, value); }
    default Value create(String name, float value, ValueRange range) { return createFloat(name, value, range); }
    default Value of(String name, int value) { return createInt(name, value); }
    default Value of(String name, boolean value) { return createBoolean(name, value); }
    default Value intValue(String name, int value) { return createInt(name, value); }
    default Value booleanValue(String name, boolean value) { return createBoolean(name, value); }
    default Value createBool(String name, boolean value) { return createBoolean(name, value); }
    default Value stringValue(String name, String value) { return createString(name, value); }
    default Value createText(String name, String value) { return createString(name, value); }
    default Value floatValue(String name, float value, ValueRange range) { return createFloat(name, value, range); }
    /**
     * A choice is just an int with a range; nothing here restricts the value to that range.
     */
    default Value createChoice(String name, int value, ValueRange range) { return createInt(name, value, range); }
}

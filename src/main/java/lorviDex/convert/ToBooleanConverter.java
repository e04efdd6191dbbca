/*
 * Converts Integer, Boolean or Float to Boolean; any other type gives null.
 */
package lorviDex.convert;

public final class ToBooleanConverter implements Converter{

    @Override
    public final Object convert(Object value){
        if (value instanceof Integer){
            return Boolean.valueOf((((Integer) value).intValue() != 0));
        }
        if (value instanceof Boolean){
            return (Boolean) value;
        }
        if (value instanceof Float){
            // Rounded first: 0.4 gives false and 0.5 gives true.
            return Boolean.valueOf((Math.round(((Float) value).floatValue()) != 0));
        }
        return null;
    }

}

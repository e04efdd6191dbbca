package lorviDex.convert;

/**
 * Floats are rounded and booleans give 1 or 0. Types other than Integer, Float and Boolean give
 * null.
 */
public final class ToIntegerConverter implements Converter{

    @Override
    public final Object convert(Object value){
        if (value instanceof Integer){
            return (Integer) value;
        }
        if (value instanceof Float){
            return Integer.valueOf(Math.round(((Float) value).floatValue()));
        }
        if (value instanceof Boolean){
            return Integer.valueOf(((Boolean) value).booleanValue() ? 1 : 0);
        }
        return null;
    }

}

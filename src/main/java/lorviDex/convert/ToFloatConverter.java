package lorviDex.convert;

/**
 * Integers are widened and booleans give 1 or 0. Types other than Float, Integer and Boolean give
 * null.
 */
public final class ToFloatConverter implements Converter{

    @Override
    public final Object convert(Object value){
        if (value instanceof Float){
            return (Float) value;
        }
        if (value instanceof Integer){
            return Float.valueOf(((Integer) value).floatValue());
        }
        if (value instanceof Boolean){
            return Float.valueOf(((Boolean) value).booleanValue() ? 1f : 0f);
        }
        return null;
    }

}

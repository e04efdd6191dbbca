/*
 * Passes Strings through unchanged and maps every other value, null included, to null.
 */
package lorviDex.convert;

public final class ToStringConverter implements Converter{

    @Override
    public final Object convert(Object value){
        if (value instanceof String){
            return (String) value;
        }
        return null;
    }

}

/*
 * Callback that receives an Integer value, as used by FirstValueConverter.
 */
package lorviDex.upgrade2;

public interface Setter {
    void set(Integer value);
}

package lorviDex.observable;

import lorviDex.range.ValueRange;
import lorviDex.codec.Item;
import lorviDex.tag.Tag;

/**
 * Contract shared by observable, constant, fallback and forwarding values.
 */
public interface Value
{
    void addListener(ValueListener listener);
    void removeListener(ValueListener listener);
    void notifyListeners(Object d);
    String getName();
    Object getValue();
    ValueRange getRange();
    void setValue(Object o, Object d);
    byte[] toBytes();
    void onEvent(Item item, Tag tag);

    // get and set are the names the widgets and session handlers call for getValue and setValue.
    default Object get() { return getValue(); }
    default void set(Object o, Object d) { setValue(o, d); }
}

/*
 * Parameter whose outgoing name is a base path extended with the value of left, while its value is
 * read from right. An incoming event sets left from levelB and forwards the same event to right. A
 * later change on either of them rebuilds the path and passes this object to onPut. It holds no
 * listeners and ignores direct writes, so it cannot be observed or set itself.
 */
package lorviDex.binding3;

import lorviDex.messages.DspSettings;
import lorviDex.codec.Item;
import lorviDex.in.BaseHandler;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;
import lorviDex.range.ValueRange;
import lorviDex.tag.Tag;

public final class PathProperty implements Value, ValueListener {

    private final BaseHandler source;
    private final Value left;
    private final Value right;
    private final String basePath;

    private String path;

    public PathProperty(BaseHandler source, String path, Value left, Value right) {
        this.source = source;
        this.basePath = path;
        this.path = path;
        this.left = left;
        this.right = right;

        left.addListener(this);
        right.addListener(this);
    }

    @Override
    public final void onEvent(Item e, Tag tag) {
        DspSettings binding = (DspSettings) e.values[0];
        // The null source marks this update as coming from the device.
        left.setValue(binding.levelB, null);
        right.onEvent(e, tag);
    }

    @Override
    public final String getName() {
        return path;
    }

    @Override
    public final byte[] toBytes() {
        return new byte[0];
    }

    @Override
    public final Object getValue() {
        // right must hold an Integer, or the cast throws.
        return (Integer) right.getValue();
    }

    @Override
    public final void dataChanged(Object value, Object oldValue, Object source) {
        // A change with no previous value is skipped, so no put is sent for it.
        if (oldValue == null) {
            return;
        }

        // Example: base path a and left value 3 give a/3. The path is always rebuilt from
        // basePath, so suffixes do not stack.
        path = basePath + '/' + left.getValue();
        this.source.onPut(this);
    }

    @Override
    public final void removeListener(ValueListener listener) {
    }

    @Override
    public final void setValue(Object value, Object source) {
    }

    @Override
    public final void addListener(ValueListener listener) {
    }

    @Override
    public final void notifyListeners(Object source) {
    }

    @Override
    public final ValueRange getRange() {
        return null;
    }

}

/*
 * String view of a path source, normalized to a leading slash and no trailing slash, or cut down
 * to its last segment when splitPath is set. Reads recompute from the source. Writes go to the
 * source, and source notifications refresh the stored value. It subscribes to the source only
 * while it has listeners.
 */
package lorviDex.bind;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.observable.ValueListener;

public final class PathBinding extends ObservableValue implements ValueListener{

    private final Value source;
    private boolean splitPath = false;

    public PathBinding(Value source){
        super("");
        this.source = source;
        splitPath = false;
        source.getValue();
        updatePath();
    }

    // Source path normalised to a leading slash and no trailing slash, or its last segment when split
    private String currentPath(){
        String filePath = (String) source.getValue();
        if (splitPath){
            String[] parts = filePath.split("/");
            // Trailing empty parts are dropped by split, so "a/b/" gives "b" and "a/b/c" gives
            // "c".
            return parts[parts.length - 1];
        }
        if (!filePath.startsWith("/")){
            filePath = "/" + filePath;
        }
        // E.g. "a/b/" becomes "/a/b"; a lone "/" is kept by the length check, and an empty path
        // becomes "/".
        if (filePath.endsWith("/") && filePath.length() > 1){
            filePath = filePath.substring(0, filePath.length() - 1);
        }
        return filePath;
    }

    private void updatePath(){
        setValue(currentPath(), this);
    }

    @Override
    public final Object getValue(){
        return currentPath();
    }

    @Override
    public final void setValue(Object value, Object source){
        String newValue = (String) value;
        if (source != this){
            // Passed to the source tagged with this; if subscribed, the source's notification
            // returns through dataChanged, whose refresh is tagged this and is not written back
            // again.
            this.source.setValue(newValue, this);
        }
        super.setValue(newValue, source);
    }

    @Override
    public final void addListener(ValueListener vl){
        // The first listener subscribes and refreshes the stored path before that listener is
        // added.
        if (listeners.size() == 0){
            source.addListener(this);
            source.getValue();
            updatePath();
        }
        super.addListener(vl);
    }

    @Override
    public final void removeListener(ValueListener vl){
        super.removeListener(vl);
        if (listeners.size() == 0){
            source.removeListener(this);
        }
    }

    @Override
    public final void clearListeners(){
        super.clearListeners();
        source.removeListener(this);
    }

    @Override
    public final void dataChanged(Object oldValue, Object newValue, Object index){
        updatePath();
    }

}

/*
 * Turns a depth-keyed map of Value sets into a DevsonObject whose "values" array holds one {k, v}
 * object per named Value, taking keys from namer.
 */
package lorviDex.scene2;

import lorviDex.devson.DevsonObject;
import lorviDex.devson.DevsonValue;
import lorviDex.observable.Value;

import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

public final class SceneSerializer implements NameProvider {

    public NameProvider namer = this;

    public SceneSerializer() {
    }

    public final DevsonObject serialize(SortedMap set) {
        DevsonObject scene = new DevsonObject();
        final DevsonValue dValues = new DevsonValue();
        scene.setValue("values", dValues);
        for (Object entry : set.entrySet()) {
            for (Value v : (Set<Value>) ((Map.Entry) entry).getValue()) {
                DevsonObject o = new DevsonObject();
                final String k = namer.nameOf(v);
                // Values without a name add nothing to the output.
                if (k != null) {
                    // The object is added to the array before its fields are set, so an
                    // unsupported value type still leaves an entry carrying only "k".
                    dValues.setObject(o);
                    o.setString("k", k);
                    Object val = v.getValue();
                    // Only Float, Integer, Boolean and String values are written as "v".
                    if (val instanceof Float) {
                        o.setFloat("v", (float) val);
                    } else if (val instanceof Integer) {
                        o.setInt("v", (int) val);
                    } else if (val instanceof Boolean) {
                        o.setBoolean("v", (boolean) val);
                    } else if (val instanceof String) {
                        o.setString("v", (String) val);
                    }
                }
            }
        }
        return scene;
    }

    @Override
    public final String nameOf(Value v) {
        return v.getName();
    }
}

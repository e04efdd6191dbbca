/*
 * Creates the routing parameters for a connection: two single integer values plus arrays of
 * per-channel and per-aux integer values, each registered with the connection's handler under its
 * own address. The length of the channel array comes from channelCount, which subclasses override.
 */
package lorviDex.routing5;

import lorviDex.binding3.IntProperty;
import lorviDex.in.BaseHandler;
import lorviDex.meta.Named;
import lorviDex.mixers.BaseMixer;
import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;
import lorviDex.session.Connection;

@Named(value = "cRou")
public class OutputRouting {
    private final BaseMixer mixer;

    @Parameter
    public final Value primary;
    @Parameter
    public final Value secondary;

    @Parameter
    public final Value[] channelValues;
    @Parameter
    public final Value[] auxValues;


    public OutputRouting(Connection connection, BaseMixer mixer) {
        this.mixer = mixer;
        BaseHandler handler = connection.getHandler();
        primary = new IntProperty(handler, "21/33", 0, 0);
        handler.put(primary);
        secondary = new IntProperty(handler, "21/34", 0, 0);
        handler.put(secondary);

        // One value per channel, defaulting to its 1-based position.
        channelValues = new Value[channelCount()];
        for (int i = 0; i < channelValues.length; i++) {
            // Addresses run upward from "21/35/0"; for example, i = 3 gives "21/35/3" with a
            // default of 4.
            IntProperty val = new IntProperty(handler, "21/35/".concat(String.valueOf(i)), i + 1, 1);
            handler.put(val);
            channelValues[i] = val;
        }

        // There are always 20 aux values, addressed "21/37/0" to "21/37/19" with defaults 1 to 20.
        auxValues = new Value[20];
        for (int i = 0; i < auxValues.length; i++) {
            IntProperty val = new IntProperty(handler, "21/37/".concat(String.valueOf(i)), 1 + i, 1);
            handler.put(val);
            auxValues[i] = val;
        }
    }

    protected int channelCount() {
        return 24;
    }
}

/*
 * Provides the same routing parameters as its parent but with 32 channel values instead of 24,
 * addressed "21/35/0" to "21/35/31".
 */
package lorviDex.routing5;

import lorviDex.meta.Named;
import lorviDex.mixers.BaseMixer;
import lorviDex.session.Connection;

@Named(value = "cRou")
public final class WideOutputRouting extends OutputRouting {
    public WideOutputRouting(Connection connection, BaseMixer mixer) {
        super(connection, mixer);
    }

    @Override
    protected final int channelCount() {
        return 32;
    }
}

/*
 * Extends MixDynamics with a boolean at path + "/dyn/auto", default false, stored in color and
 * registered with flag true.
 */
package lorviDex.gm;

import lorviDex.params.Request;
import lorviDex.track.Track;

public class AutoDynamics extends MixDynamics {
    public AutoDynamics(String path, Request req, boolean addFilter, Track renderer) {
        super(path, req, addFilter, renderer);

        color = req.project.root.createBool(path + "/dyn/auto", false);
        req.mode.onChanged(color, true);
    }
}

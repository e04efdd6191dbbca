/*
 * Extends DynamicsProcessor with a float at path + "/dyn/mix", default 1 in req.device.mix, stored
 * in weight and registered with flag true.
 */
package lorviDex.gm;

import lorviDex.params.Request;
import lorviDex.track.Track;

public class MixDynamics extends DynamicsProcessor {
    public MixDynamics(String path, Request req, boolean addFilter, Track renderer) {
        super(path, req, addFilter, renderer);
        weight = req.project.root.createFloat(path + "/dyn/mix", 1f, req.device.mix);
        req.mode.onChanged(weight, true);
    }
}

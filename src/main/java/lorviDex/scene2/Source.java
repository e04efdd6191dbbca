/*
 * Supplies the SceneLoader a scene is applied through and starts a load that can fail on I/O,
 * interruption or timeout.
 */
package lorviDex.scene2;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public interface Source {

    SceneLoader getTarget();

    void load() throws IOException, InterruptedException, TimeoutException;
}

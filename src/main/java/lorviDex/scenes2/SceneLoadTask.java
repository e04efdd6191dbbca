/*
 * Loads one stored scene into the mixer when run by the SyncController that OfflineScenesScreen
 * starts with it. load reads the scene's object from the store and hands it to the SceneLoader
 * together with the owner's mixer, and getTarget exposes that same loader.
 */
package lorviDex.scenes2;

import lorviDex.devson.DevsonObject;
import lorviDex.scene2.SceneInfo;
import lorviDex.scene2.SceneLoader;
import lorviDex.scene2.SceneStore;
import lorviDex.scene2.Source;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

final class SceneLoadTask implements Source {
    final OfflineScenesScreen owner;
    private final SceneLoader waiter;
    private final SceneInfo scene;
    private final SceneStore store;

    SceneLoadTask(OfflineScenesScreen screen, SceneLoader loader, SceneStore sceneStore, SceneInfo sceneInfo) {
        this.owner = screen;
        this.waiter = loader;
        this.scene = sceneInfo;
        this.store = sceneStore;
    }

    @Override
    public final void load() throws IOException, InterruptedException, TimeoutException {
        DevsonObject object = store.load(scene);
        waiter.applyValues(owner.display.mixer, object);
    }

    @Override
    public final SceneLoader getTarget() {
        return waiter;
    }
}

package lorviDex.layer;

import java.util.List;

/**
 * Provides access to selectable layers exposed by the host application.
 */
public interface LayerProvider {
    /**
     * Returns the list of available layers.
     */
    List getLayers();

    /**
     * Returns the currently active layer.
     */
    Layer getLayer();
}

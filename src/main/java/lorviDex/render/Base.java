package lorviDex.render;

import com.badlogic.gdx.scenes.scene2d.EventListener;

/**
 * Adds nothing to EventListener; it serves only as a common abstract supertype.
 */
public abstract class Base implements EventListener {
}

package lorviDex.render;

import lorviDex.scene4.Updatable;

/**
 * Adds nothing to Updatable; it serves only as a common abstract supertype.
 */
public abstract class Base implements Updatable {
}

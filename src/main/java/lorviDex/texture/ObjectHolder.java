/*
 * ResourceHolder that exposes its held content through abstract getValue.
 */
package lorviDex.texture;

public abstract class ObjectHolder extends ResourceHolder {

    public abstract Object getValue();
}

/*
 * Empty marker interface; AppContext.features holds a value of this type.
 */
package lorviDex.gl;

public interface FeatureTag {
}

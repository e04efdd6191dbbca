/*
 * Single-method check reporting whether an asset with the given name exists.
 */
package lorviDex.gl;

public interface FileCheck {

    boolean exists(final String assetName);
}

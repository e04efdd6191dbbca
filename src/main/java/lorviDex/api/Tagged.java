/*
 * Interface with no members of its own; it inherits only libGDX Disposable's dispose method.
 */
package lorviDex.api;

import com.badlogic.gdx.utils.Disposable;

public interface Tagged extends Disposable {
}

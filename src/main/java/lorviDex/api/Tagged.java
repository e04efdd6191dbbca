package lorviDex.api;

import com.badlogic.gdx.utils.e;

/**
 * Declares no members; it only names the interface it extends.
 */
public interface Tagged extends e {
}

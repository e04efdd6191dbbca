package lorviDex.network;

/**
 * This class declares no members and holds no state.
 */
final public class NetworkUtils {
}

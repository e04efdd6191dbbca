package lorviDex.gl;

/**
 * Base of the application listener that the platform drives.
 */
public abstract class BaseApplication implements ApplicationListener {
}

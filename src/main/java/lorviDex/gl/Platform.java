package lorviDex.gl;

import com.badlogic.gdx.Application.ApplicationType;

/**
 * Gives access to the application listener, graphics and version. It also runs posted work.
 */
public interface Platform {

    /**
     * @return the {@link ApplicationListener} of the application
     */
    ApplicationListener getListener();

    /**
     * Posts a {@link Runnable} to the platform.
     * @param runnable the runnable
     */
    void post(final Runnable runnable);

    /**
     * @return the {@link Graphics} instance
     */
    Graphics getGraphics();

    /**
     * @return the version
     */
    int getVersion();

    /**
     * Called last, after which the platform is not used.
     */
    void dispose();

    /**
     * Ends the application.
     */
    void exit();

    /**
     * @return what kind of platform this is
     */
    ApplicationType getType();
}

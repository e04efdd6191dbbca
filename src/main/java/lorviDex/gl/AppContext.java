package lorviDex.gl;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;

/**
 * Static only class providing access to the {@link Platform} and its modules.
 */
public final class AppContext {

    /**
     * None of these fields has an initializer, so each stays null until assigned. Callers must not
     * read them earlier.
     */
    public static Platform platform;
    public static Graphics graphics;
    public static FeatureTag features;
    public static Input input;

    public static FileResolver files;
    public static FileCheck fileCheck;

    public static GL20 gl;
    public static GL20 gl20;
    public static GL20 gl30;
    public static GL30 glVersion;
}

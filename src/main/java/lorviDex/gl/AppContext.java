package lorviDex.gl;

import lorviDex.paint.GlVersion20;
import lorviDex.paint.GlVersion30;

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

    public static GlVersion20 gl20;
    public static GlVersion20 gl30;
    public static GlVersion30 glVersion;
}

package lorviDex.gl;

/**
 * Location kinds accepted by FileResolver.resolve.
 */
public enum FileType {

    /**
     * Data type classpath based file
     */
    Classpath,

    /**
     * Data type internal based file
     */
    Internal,

    /**
     * Data type external based file
     */
    External,

    /**
     * Data type filesystem/absolute based file
     */
    Absolute,

    /**
     * Data type local based file
     */
    Local
}

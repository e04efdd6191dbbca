package lorviDex.resource;

import java.net.URI;
import java.net.URISyntaxException;
import java.security.CodeSource;

/**
 * Finds the jar (or class folder) that the app's classes are loaded from.
 */
final class JarLocator {

    private JarLocator() {
    }

    /**
     * Null when the class loader does not tell where the classes come from.
     */
    static URI findJarUri() throws URISyntaxException {
        final CodeSource source = JarLocator.class.getProtectionDomain().getCodeSource();
        return source == null ? null : source.getLocation().toURI();
    }
}

package lorviDex.resource;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Utility for listing resource files in jar
 */
public final class JarResources {

    /**
     * Does not return the full path but the names after the given prefix and ending with the
     * postfix!
     * Only works when running from a jar.
     */
    public static String[] listJarEntries(String base, String suffix) throws IOException, URISyntaxException {
        // Jar entry names have no leading slash, so one is dropped to match resource-style paths.
        if (base.startsWith("/")) {
            base = base.substring(1);
        }
        URI uri = JarLocator.findJarUri();
        if (uri == null) {
            throw new IOException("Could not read jar");
        }
        File file = new File(uri);

        final List<String> result = new ArrayList<>();
        try (JarFile jar = new JarFile(file)) {
            final Enumeration<JarEntry> entries = jar.entries();
            while (entries.hasMoreElements()) {
                final String name = entries.nextElement().getName();
                // The prefix match is textual: base "img" also matches "img2/x.png".
                if (name.startsWith(base) && name.endsWith(suffix)) {
                    // Example: base "img/" and entry "img/a.png" give "a.png".
                    result.add(name.substring(base.length()));
                }
            }
        }
        return result.toArray(new String[0]);
    }
}

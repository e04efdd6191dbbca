/*
 * FileFilter accepting files and directories alike whose plain name, not full path, ends with the
 * suffix.
 */
package lorviDex.storage;

import java.io.File;
import java.io.FileFilter;

public final class SuffixFilter implements FileFilter {

    private String filter;

    public SuffixFilter(String suffix) {
        filter = suffix;
    }

    @Override
    public final boolean accept(File file) {
        return file.getName().endsWith(filter);
    }
}

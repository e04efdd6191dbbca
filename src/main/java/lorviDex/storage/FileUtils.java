/*
 * Static file helpers. One lists the names in a directory that end with a suffix. The other moves
 * a directory's direct entries into another directory by copying their bytes and then deleting
 * each source.
 */
package lorviDex.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class FileUtils {

    /**
     * Also returns folders! Watch out!!
     */
    public static String[] listFileNames(File dir, final String suffix) {

        // SuffixFilter matches only on the name, so directories that end with the suffix are
        // listed too.
        File[] list = dir.listFiles(new SuffixFilter(suffix));

        // listFiles gives null if dir is not a directory or cannot be read, and callers then get
        // an empty array.
        if (list == null) return new String[0];

        String[] files = new String[list.length];
        int suffixLen = suffix.length();

        for (int i = 0; i < list.length; i++) {
            String name = list[i].getName();
            // Names are returned unchanged, with the suffix kept and without the parent path.
            files[i] = name;
        }
        return files;
    }

    /**
     * Moves all files from a to b
     */
    public static void moveFiles(File sampleDir, File migrationTarget) throws IOException {
        File[] files = sampleDir.listFiles();
        if (files == null) throw new IOException("Could not list files");
        for (File file : files) {
            File target = new File(migrationTarget, file.getName());
            // Both channels are closed by try-with-resources before the source delete is
            // attempted.
            try (FileChannel source = new FileInputStream(file).getChannel();
                 FileChannel destination = new FileOutputStream(target).getChannel()) {
                source.transferTo(0, source.size(), destination);
            }
            // The source is deleted only after its copy, so a failed delete leaves both copies and
            // stops the remaining moves.
            if (!file.delete())
                throw new IOException("Could not move file\n" + file.getAbsolutePath() + " to " + target.getAbsolutePath());
        }
    }
}

/*
 * Packs a directory tree into a zip file and unpacks a zip stream into a directory. Zipping first
 * gathers each regular file's path relative to the root through recursive collectFiles. It then
 * writes one entry per path, copying bytes in 1 KB chunks. Unzipping walks the entries in stream
 * order and refuses any whose canonical path escapes the output directory. It creates parent
 * folders as needed and copies each file's bytes.
 */
package lorviDex.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    /**
     * Creates the zip file containing all files below the input directory.
     * Silently overwrites an existing output file.
     */
    public static void zipDirectory(File input, File output) throws IOException {
        try (ZipOutputStream zipOut = new ZipOutputStream(new FileOutputStream(output))) {
            List<String> files = new ArrayList<>();
            // The root ends in a separator so that cutting it off leaves no leading separator:
            // root /data/set and file /data/set/a/b.txt give a/b.txt.
            collectFiles(input.getAbsolutePath() + File.separator, input, files);

            for (String filePath : files) {
                // Only regular files become entries, so empty folders are not stored in the
                // archive.
                ZipEntry entry = new ZipEntry(filePath);
                zipOut.putNextEntry(entry);
                FileInputStream fileInput = new FileInputStream(input + File.separator + filePath);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = fileInput.read(buffer)) > 0) {
                    zipOut.write(buffer, 0, len);
                }
                fileInput.close();
            }
        }
    }

    /**
     * If the zipFile contains directories they will be automatically created in the unzipped folder.
     */
    public static void unzip(InputStream zipFile, File outputDir) throws IOException {
        try (ZipInputStream zipStream = new ZipInputStream(zipFile)) {

            ZipEntry zipEntry = zipStream.getNextEntry();
            while (zipEntry != null) {
                String name = zipEntry.getName();
                File newFile = new File(outputDir + File.separator + name);
                // reject entries that would land outside the output directory
                if (!newFile.getCanonicalPath().startsWith(outputDir.getCanonicalPath() + File.separator))
                    throw new IOException("Zip entry outside target dir: " + name);

                // Parents are created here, so a file entry does not depend on an earlier entry
                // for its folder.
                File parentDir = newFile.getParentFile();
                if (!parentDir.exists() && !parentDir.mkdirs())
                    throw new IOException("Could not create dir structure: " + parentDir.getAbsolutePath());

                // Directory entries only create the folder, and the stream advances before
                // continue, so the loop never handles the same entry twice.
                if (zipEntry.isDirectory()) {
                    if (!newFile.isDirectory() && !newFile.mkdirs())
                        throw new IOException("Could not create dir structure: " + newFile.getAbsolutePath());
                    zipEntry = zipStream.getNextEntry();
                    continue;
                }

                FileOutputStream fileOutput = new FileOutputStream(newFile);
                byte[] buffer = new byte[1024];
                int length;
                // read stops at the end of the current entry, so this loop copies exactly one
                // file.
                while ((length = zipStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, length);
                }
                fileOutput.close();
                zipEntry = zipStream.getNextEntry();
            }
        }
    }

    /**
     * Fills out the list. Recursively appends the relative path from the root to each file
     */
    private static void collectFiles(String rootPath, File dir, List allFiles) {
        if (dir.isFile()) {
            allFiles.add(dir.getAbsolutePath().substring(rootPath.length())); // adding relative path
        }
        if (dir.isDirectory()) {
            String[] subDirFiles = dir.list();
            // list returns null on an I/O error, and that directory is then skipped without an
            // error.
            if(subDirFiles == null) return;
            for (String filename : subDirFiles) {
                collectFiles(rootPath, new File(dir, filename), allFiles);
            }
        }
    }
}

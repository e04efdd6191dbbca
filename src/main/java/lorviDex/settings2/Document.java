package lorviDex.settings2;

import java.io.File;
import java.io.IOException;

/**
 * A data collection that can be read from and written to files.
 */
public interface Document {

    /**
     * Returns the version of this document.
     *
     * @return version integer
     */
    int getVersion();

    /**
     * Populates the document from the given file.
     *
     * @param f source file
     * @throws IOException if file cannot be read
     */
    void readFrom(File f) throws IOException;

    /**
     * Returns the path of this document.
     *
     * @return path string
     */
    String getPath();

    /**
     * Writes the document to the given file.
     *
     * @param f target file
     * @throws IOException if file cannot be written
     */
    void writeTo(File f) throws IOException;

    /**
     * Returns the Option representation of this document.
     *
     * @return current Option value
     */
    Option getOption();

    /**
     * Refreshes document content.
     */
    void refresh();
}

/*
 * Checked IOException subtype that carries only a message string.
 */
package lorviDex.error;

import java.io.IOException;

public final class FileIoException extends IOException {

  public FileIoException(String msg) {
    super(msg);
  }
}

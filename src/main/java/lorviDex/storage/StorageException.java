package lorviDex.storage;

import java.io.IOException;

/**
 * Messages may be shown to the user
 */
public final class StorageException extends IOException {

  /**
   * As an IOException, it is caught by any handler for IOException.
   */
  public StorageException(String msg) {
    super(msg);
  }
}

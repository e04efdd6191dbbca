package lorviDex.error;

/**
 * Lightweight exception carrying a message.
 */
public final class MessageException extends LightweightException {

  /**
   * With no stack trace, the message is all that identifies the cause.
   */
  public MessageException(String msg) {
    super(msg);
  }
}

package lorviDex.glview;

import lorviDex.log.Log;

/**
 * Logs a failed EGL call with its error code as a warning. Nothing is thrown.
 */
final class EglErrorLog {

  private EglErrorLog() {
  }

  static void log(String function, int error) {
    Log.warn("EGL", String.format("%s failed: EGL error: 0x%x", function, Integer.valueOf(error)));
  }
}

/*
 * Input connection for GLView. It replaces a one-character backspace with DEL key events on API 16
 * and above, and defers other deletes to the base class.
 */
package lorviDex.glview;

import android.os.Build;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

final class GLViewInputConnection extends BaseInputConnection {

  final GLView glView;

  GLViewInputConnection(GLView owner, View view) {
    super(view, false);
    glView = owner;
  }

  @Override
  public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
    // Only the exact request (1, 0) is rewritten. A deletion such as (2, 0) or (1, 1) takes the
    // default path.
    if (Build.VERSION.SDK_INT >= 16 && beforeLength == 1 && afterLength == 0) {
      // Deliver a single backspace as a DEL key down/up pair
      long l = SystemClock.uptimeMillis();
      super.sendKeyEvent(new KeyEvent(l, l, 0, 67, 0, 0, -1, 0, 6));
      super.sendKeyEvent(new KeyEvent(SystemClock.uptimeMillis(), l, 1, 67, 0, 0, -1, 0, 6));
      return true;
    } else {
      return super.deleteSurroundingText(beforeLength, afterLength);
    }
  }
}

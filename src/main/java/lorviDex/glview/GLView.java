/*
 * A GLSurfaceView variant that installs its own context factory and EglConfigChooser, sizes itself
 * through a SizeFactory, and gives the input method a GLViewInputConnection.
 */
package lorviDex.glview;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import javax.microedition.khronos.egl.EGL10;

public final class GLView extends GLSurfaceView {

  static String TAG = "GL2JNIView";
  /**
   * Static, so every GLView shares one value, and the most recently constructed view's version is
   * the one kept.
   */
  static int clientVersion;
  final SizeFactory sizeResolver;

  public GLView(Context context, SizeFactory sizeResolver1, int version) {
    super(context);
    clientVersion = version;
    sizeResolver = sizeResolver1;
    setEGLContextFactory(new GLViewContextFactory());
    setEGLConfigChooser(new EglConfigChooser());
  }

  @Override
  protected final void onMeasure(int widthSpec, int heightSpec) {
    // The size factory turns both specs into the measured size. SpecSizeResolver, for instance,
    // keeps the sizes the specs carry.
    Size size = sizeResolver.createSize(widthSpec, heightSpec);
    setMeasuredDimension(size.width, size.height);
  }

  /**
   * Reads eglGetError until it reports success. Returns true only if the first read was already
   * success; any pending error makes the result false.
   */
  static boolean checkEglError(String s, EGL10 egl10) {
    boolean ok = true;
    do {
      int error = egl10.eglGetError();
      // 12288 is EGL_SUCCESS
      if (error == 12288)
        return ok;
      String.format("%s: EGL error: 0x%x", new Object[] {
          s, Integer.valueOf(error)
      });

      ok = false;
    } while (true);
  }

  @Override
  public final InputConnection onCreateInputConnection(EditorInfo editorinfo) {
    if (editorinfo != null) {
      // IME_FLAG_NO_EXTRACT_UI
      editorinfo.imeOptions = 0x10000000 | editorinfo.imeOptions;
    }
    return new GLViewInputConnection(this, this);
  }
}

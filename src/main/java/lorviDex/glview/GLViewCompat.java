/*
 * An OpenGL view built on BaseGLSurfaceView with ContextFactory and CompatConfigChooser. A
 * SizeFactory decides its measured size, and the input method receives a
 * GLViewCompatInputConnection.
 */
package lorviDex.glview;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import javax.microedition.khronos.egl.EGL10;

/**
 * A view where OpenGL ES graphics can be drawn on screen.
 */
public final class GLViewCompat extends BaseGLSurfaceView {

  static String TAG = "GL2JNIView";
  final SizeFactory sizeResolver;

  public GLViewCompat(Context context, SizeFactory sizeResolver1) {
    super(context);
    sizeResolver = sizeResolver1;
    // These run in the constructor, before any setRenderer call, so checkNotStarted lets them
    // through. A caller still has to call setRenderer to start the render thread.
    setEGLContextFactory(new ContextFactory());
    setEGLConfigChooser(new CompatConfigChooser());
  }

  @Override
  protected final void onMeasure(int widthSpec, int heightSpec) {
    // Both measure specs go to the size factory, which alone decides the measured width and
    // height.
    Size size = sizeResolver.createSize(widthSpec, heightSpec);
    setMeasuredDimension(size.width, size.height);
  }

  /**
   * Drains pending EGL errors.
   * 
   * @param errorString - error message
   * @param egl10 - EGL10 instance
   */
  static void checkEglError(String errorString, EGL10 egl10) {
    int error;
    // Each eglGetError call clears the error it returns, so the loop ends once every queued error
    // has been read.
    while ((error = egl10.eglGetError()) != EGL10.EGL_SUCCESS) {
      String.format("%s: EGL error: 0x%x", new Object[] {
          errorString, Integer.valueOf(error)
      });
    }
  }

  @Override
  public final InputConnection onCreateInputConnection(EditorInfo editorinfo) {
    if (editorinfo != null) {
      // IME_FLAG_NO_EXTRACT_UI
      editorinfo.imeOptions = 0x10000000 | editorinfo.imeOptions;
    }
    return new GLViewCompatInputConnection(this, this);
  }
}

package lorviDex.glview;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Makes GLView's EGL contexts for its GL ES client version.
 */
final class GLViewContextFactory implements GLSurfaceView.EGLContextFactory {

  // EGL_CONTEXT_CLIENT_VERSION
  private static final int CLIENT_VERSION = 0x3098;

  @Override
  public final EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
    GLView.checkEglError("Before eglCreateContext", egl);
    int[] attribs = { CLIENT_VERSION, GLView.clientVersion, EGL10.EGL_NONE };
    EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, attribs);
    GLView.checkEglError("After eglCreateContext", egl);
    return context;
  }

  @Override
  public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
    egl.eglDestroyContext(display, context);
  }
}

/*
 * Creates and destroys the EGL context that GLViewCompat uses. It asks for client version 2 and
 * shares with no other context.
 */
package lorviDex.glview;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates an OpenGL ES 2 context for GLViewCompat.
 */
final class ContextFactory implements ContextFactory2 {

  private static int CONTEXT_CLIENT_VERSION = 12440;

  @Override
  public final EGLContext createContext(EGL10 egl10, EGLDisplay egldisplay, EGLConfig eglconfig) {
    String tag = GLViewCompat.TAG;
    // Drains old errors first, so the check after creation reports only what eglCreateContext
    // raised.
    GLViewCompat.checkEglError("Before eglCreateContext", egl10);
    int attributes[] = {
        CONTEXT_CLIENT_VERSION, 2, 12344
    };
    EGLContext eglcontext = egl10.eglCreateContext(egldisplay, eglconfig, EGL10.EGL_NO_CONTEXT, attributes);
    GLViewCompat.checkEglError("After eglCreateContext", egl10);
    return eglcontext;
  }

  @Override
  public final void destroyContext(EGL10 egl10, EGLDisplay egldisplay, EGLContext eglcontext) {
    egl10.eglDestroyContext(egldisplay, eglcontext);
  }
}

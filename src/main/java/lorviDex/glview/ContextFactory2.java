/*
 * Creates and destroys an EGL context for a given display and config; DefaultContextFactory
 * implements it.
 */
package lorviDex.glview;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

public interface ContextFactory2 {
    EGLContext createContext(final EGL10 p0, final EGLDisplay p1, final EGLConfig p2);
    
    void destroyContext(final EGL10 p0, final EGLDisplay p1, final EGLContext p2);
}

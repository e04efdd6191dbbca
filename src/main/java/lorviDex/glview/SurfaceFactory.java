/*
 * Creates an EGL window surface from a display, config and native window object, and destroys it;
 * DefaultWindowSurfaceFactory implements it.
 */
package lorviDex.glview;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public interface SurfaceFactory {
    EGLSurface createWindowSurface(final EGL10 p0, final EGLDisplay p1, final EGLConfig p2, final Object p3);
    
    void destroySurface(final EGL10 p0, final EGLDisplay p1, final EGLSurface p2);
}

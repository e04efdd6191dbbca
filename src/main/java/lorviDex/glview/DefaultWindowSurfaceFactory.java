/*
 * Creates EGL window surfaces for a native window object with no attribute list, and destroys
 * them. An IllegalArgumentException during creation is caught and turned into a null result, so
 * callers must check for null.
 */
package lorviDex.glview;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

final class DefaultWindowSurfaceFactory implements SurfaceFactory
{
    private DefaultWindowSurfaceFactory() {
    }

    /**
     * The byte argument is ignored.
     */
    DefaultWindowSurfaceFactory(final byte flag) {
        this();
    }

    @Override
    public final EGLSurface createWindowSurface(final EGL10 egl, final EGLDisplay display, final EGLConfig config, final Object window) {
        EGLSurface result = null;
        try {
            result = egl.eglCreateWindowSurface(display, config, window, null);
        }
        catch (IllegalArgumentException e) {}
        return result;
    }
    
    @Override
    public final void destroySurface(final EGL10 egl, final EGLDisplay display, final EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }
}

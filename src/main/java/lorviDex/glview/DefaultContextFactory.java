/*
 * Creates EGL contexts that share no other context, passing the owner's clientVersion in an
 * attribute list only when that version is nonzero. It destroys them on request and logs the EGL
 * error code when the destroy call fails.
 */
package lorviDex.glview;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

final class DefaultContextFactory implements ContextFactory2
{
    final BaseGLSurfaceView owner;
    private int versionAttrib;
    
    private DefaultContextFactory(final BaseGLSurfaceView v) {
        super();
        // This is the attribute key that is paired with owner.clientVersion in the list built by
        // createContext.
        this.versionAttrib = 12440;
        this.owner = v;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    DefaultContextFactory(final BaseGLSurfaceView v, final byte flag) {
        this(v);
    }
    
    @Override
    public final EGLContext createContext(final EGL10 egl, final EGLDisplay display, final EGLConfig config) {
        final int[] attrib_list = { this.versionAttrib, this.owner.clientVersion, 12344 };
        // When clientVersion is 0, no attribute list is passed and EGL's defaults apply.
        return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, (this.owner.clientVersion == 0) ? null : attrib_list);
    }
    
    @Override
    public final void destroyContext(final EGL10 egl, final EGLDisplay display, final EGLContext context) {
        if (!egl.eglDestroyContext(display, context)) {
            new StringBuilder("display:").append(display).append(" context: ").append(context);
            // The error is read right after the failed call, so it refers to that call.
            EglErrorLog.log("eglDestroyContex", egl.eglGetError());
        }
    }
}

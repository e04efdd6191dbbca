/*
 * Picks an EGL config by component sizes. The superclass receives a spec of 8-bit red, green and
 * blue, zero alpha, the given depth and zero stencil. chooseConfig then scans the candidates and
 * returns the first one that meets the depth and stencil minimums and matches red, green, blue and
 * alpha exactly. It returns null when no candidate qualifies.
 */
package lorviDex.glview;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class ComponentSizeChooser extends BaseConfigChooser
{
    final BaseGLSurfaceView parent;
    /**
     * One-element scratch array that eglGetConfigAttrib fills on every attribute query.
     */
    private int[] attribValue;
    protected int redSize;
    protected int greenSize;
    protected int blueSize;
    protected int alphaSize;
    protected int depthSize;
    protected int stencilSize;

    public ComponentSizeChooser(BaseGLSurfaceView parent, int depthSize)
    {
        super(parent, new int[] { EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_ALPHA_SIZE, 0, EGL10.EGL_DEPTH_SIZE, depthSize, EGL10.EGL_STENCIL_SIZE, 0, EGL10.EGL_NONE });
        this.attribValue = new int[1];
        this.redSize = 8;
        this.greenSize = 8;
        this.blueSize = 8;
        this.alphaSize = 0;
        this.parent = parent;
        this.depthSize = depthSize;
        this.stencilSize = 0;
    }

    @Override
    public final EGLConfig chooseConfig(final EGL10 egl, final EGLDisplay display, final EGLConfig[] configs)
    {
        for (final EGLConfig config : configs)
        {
            final int d = this.findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
            final int s = this.findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
            // Depth and stencil are minimums: with depthSize 16, a config with depth 24 passes and
            // a config with depth 0 is skipped.
            if (d < this.depthSize || s < this.stencilSize)
            {
                continue;
            }
            final int r = this.findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
            final int g = this.findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
            final int b = this.findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
            final int a = this.findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
            // Colour sizes must match exactly, so a config with alpha 8 is rejected even though
            // alpha 0 was requested as the least.
            if (r == this.redSize && g == this.greenSize && b == this.blueSize && a == this.alphaSize)
            {
                return config;
            }
        }
        return null;
    }
    
    private int findConfigAttrib(final EGL10 egl, final EGLDisplay display, final EGLConfig config, final int attribute)
    {
        // A failed query counts as 0, which fails any nonzero minimum.
        return egl.eglGetConfigAttrib(display, config, attribute, this.attribValue) ? this.attribValue[0] : 0;
    }
}

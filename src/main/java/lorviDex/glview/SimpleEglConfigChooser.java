/*
 * Implements GLSurfaceView.EGLConfigChooser in two steps: it counts the configs that match a fixed
 * configSpec, then fetches them and ranks them in selectConfig. Every candidate must meet the
 * depth and stencil minimums. The ranking prefers a multisample or coverage-sample config with the
 * exact colour sizes, then the first config with the exact colour sizes, then the first 5-6-5
 * config with no alpha. It returns null when none of these exists.
 */
package lorviDex.glview;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class SimpleEglConfigChooser implements GLSurfaceView.EGLConfigChooser
{
    protected final int[] configSpec;
    private int[] tmpValue;
    protected int redSize;
    protected int greenSize;
    protected int blueSize;
    protected int alphaSize;
    protected int minDepth;
    protected int minStencil;
    protected int minSamples;

    public SimpleEglConfigChooser(final int r, final int g, final int b, final int a, final int depth, final int stencil, final int samples)
    {
        super();
        this.tmpValue = new int[1];
        this.redSize = r;
        this.greenSize = g;
        this.blueSize = b;
        this.alphaSize = a;
        this.minDepth = depth;
        this.minStencil = stencil;
        this.minSamples = samples;
        // The spec is fixed and ignores the constructor's sizes; those sizes are applied only
        // while ranking.
        this.configSpec = new int[] { EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4, EGL10.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE };
    }

    @Override
    public final EGLConfig chooseConfig(final EGL10 egl, final EGLDisplay display)
    {
        final int[] num_config = new int[1];
        // This first call passes a null array only to learn how many configs match.
        egl.eglChooseConfig(display, this.configSpec, null, 0, num_config);
        final int numConfigs = num_config[0];
        if (numConfigs <= 0)
        {
            throw new IllegalArgumentException("No configs match configSpec");
        }
        final EGLConfig[] configs = new EGLConfig[numConfigs];
        // This second call fills an array sized from the count.
        egl.eglChooseConfig(display, this.configSpec, configs, numConfigs, num_config);
        return this.selectConfig(egl, display, configs);
    }
    
    private EGLConfig selectConfig(final EGL10 egl, final EGLDisplay display, final EGLConfig[] configs)
    {
        EGLConfig bestMultisample = null;
        EGLConfig exactMatch = null;
        EGLConfig rgba565config = null;
        for (final EGLConfig config : configs)
        {
            final int d = this.findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
            final int s = this.findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
            if (d < this.minDepth || s < this.minStencil)
            {
                continue;
            }
            final int r = this.findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
            final int g = this.findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
            final int b = this.findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
            final int a = this.findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
            if (rgba565config == null && r == 5 && g == 6 && b == 5 && a == 0)
            {
                rgba565config = config;
            }
            // When minSamples is 0, the loop stops at the first exact colour match. No earlier
            // config can be a multisample pick, because that pick also needs an exact colour
            // match, so the result is that first exact config.
            if (exactMatch == null && r == this.redSize && g == this.greenSize && b == this.blueSize && a == this.alphaSize)
            {
                if (this.minSamples == 0)
                {
                    exactMatch = config;
                    break;
                }
                exactMatch = config;
            }
            final int sb = this.findConfigAttrib(egl, display, config, EGL10.EGL_SAMPLE_BUFFERS);
            final int samples = this.findConfigAttrib(egl, display, config, EGL10.EGL_SAMPLES);
            // A multisample pick needs exactly one sample buffer and at least minSamples samples.
            // The continue skips the coverage check for that config.
            if (bestMultisample == null && sb == 1 && samples >= this.minSamples && r == this.redSize && g == this.greenSize && b == this.blueSize && a == this.alphaSize)
            {
                bestMultisample = config;
                continue;
            }
            // NVIDIA coverage sampling: coverage buffers and coverage samples
            final int cb = this.findConfigAttrib(egl, display, config, 12512);
            final int cs = this.findConfigAttrib(egl, display, config, 12513);
            // A coverage config is taken only if no multisample pick exists yet and its colour
            // sizes match exactly.
            if (bestMultisample != null || cb != 1 || cs < this.minSamples || r != this.redSize || g != this.greenSize || b != this.blueSize || a != this.alphaSize)
            {
                continue;
            }
            bestMultisample = config;
        }
        // A multisample pick outranks a plain exact match, which outranks the 5-6-5 fallback.
        if (bestMultisample != null)
        {
            return bestMultisample;
        }
        if (exactMatch != null)
        {
            return exactMatch;
        }
        return rgba565config;
    }
    
    private int findConfigAttrib(final EGL10 egl, final EGLDisplay display, final EGLConfig config, final int attribute)
    {
        // A failed query counts as 0, so it fails any nonzero depth, stencil or sample minimum.
        if (egl.eglGetConfigAttrib(display, config, attribute, this.tmpValue))
        {
            return this.tmpValue[0];
        }
        return 0;
    }
}

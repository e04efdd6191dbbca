/*
 * Shared monitor that coordinates render threads. releaseRenderer and releaseOwner clear
 * currentRenderer when it is the given thread and wake any waiters. initialize sets memorySize to
 * 131072, so renderAllowed becomes true and canUseRenderer returns false. checkGlRenderer runs
 * once, and its branch for memory under 131072 is then skipped, leaving glRendererOk false.
 */
package lorviDex.glview;

import javax.microedition.khronos.opengles.GL10;

public final class GLThreadManager
{
    private static String TAG;
    private boolean glInfoQueried;
    private boolean glRendererOk;
    private boolean initialized;
    private int memorySize;
    boolean renderAllowed;
    RenderThread currentRenderer;

    private GLThreadManager() {
    }

    GLThreadManager(final byte flag) {
        this();
    }
    
    public final synchronized void releaseRenderer(final RenderThread thread) {
        RenderThread.onReleased(thread);
        if (this.currentRenderer == thread) {
            this.currentRenderer = null;
        }
        this.notifyAll();
    }
    
    /**
     * Unlike releaseRenderer, this method is not synchronized, and notifyAll requires the caller
     * to hold this object's monitor.
     */
    public final void releaseOwner(final RenderThread thread) {
        if (this.currentRenderer == thread) {
            this.currentRenderer = null;
        }
        this.notifyAll();
    }
    
    public final synchronized boolean isRendererOk() {
        return this.glRendererOk;
    }
    
    public final synchronized boolean canUseRenderer() {
        this.initialize();
        return !this.renderAllowed;
    }
    
    public final synchronized void checkGlRenderer(final GL10 gl) {
        if (!this.glInfoQueried) {
            this.initialize();
            // The renderer string is read only on the first call, and it is examined only inside
            // the memory check.
            final String renderer = gl.glGetString(7937);
            if (this.memorySize < 131072) {
                this.renderAllowed = !renderer.startsWith("Q3Dimension MSM7500 ");
                this.notifyAll();
            }
            this.glRendererOk = !this.renderAllowed;
            this.glInfoQueried = true;
        }
    }
    
    final void initialize() {
        if (!this.initialized) {
            this.memorySize = 131072;
            if (this.memorySize >= 131072) {
                this.renderAllowed = true;
            }
            this.initialized = true;
        }
    }
    
    static {
        GLThreadManager.TAG = "GLThreadManager";
    }
}

/*
 * Runs OpenGL drawing for a SurfaceView on a separate RenderThread, which receives a weak
 * reference to the view. All views share one static GLThreadManager as the lock for their
 * handshakes with render threads. Configuration setters store pieces that setRenderer completes
 * with defaults before it starts the thread, and every setter refuses once a thread exists. The
 * surface callbacks change flags on the thread under the lock, notify it, and then block until the
 * thread acknowledges the change. Detaching from the window stops the thread, and attaching again
 * builds a new one that keeps the previous render mode.
 */
package lorviDex.glview;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.lang.ref.WeakReference;

/**
 * A SurfaceView that renders OpenGL on a dedicated render thread.
 */
public class BaseGLSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

  /**
   * One lock for every instance: the surface callbacks synchronize, wait and notify on it to talk
   * to their render thread.
   */
  private static final GLThreadManager monitor;

  /**
   * The render thread is handed this weak reference rather than the view itself.
   */
  private final WeakReference weakThis;

  // Set when detached so the render thread is recreated on reattach.
  private boolean needsRestart;
  ContextFactory2 contextFactory;
  int debugFlags;
  int clientVersion;
  GLSurfaceView.EGLConfigChooser configChooser;
  SurfaceFactory surfaceFactory;
  GlProvider glWrapper;
  boolean preserveContext;
  public RenderThread renderThread;
  GLSurfaceView.Renderer renderer;

  static {
    monitor = new GLThreadManager((byte) 0);
  }

  @Override
  protected void finalize() throws Throwable {
    try {
      if (renderThread != null) {
        renderThread.requestExitAndWait();
      }
    } finally {
      super.finalize();
    }
  }

  public void setGLWrapper(GlProvider glWrapper) {
    this.glWrapper = glWrapper;
  }

  public void setDebugFlags(int debugFlags) {
    this.debugFlags = debugFlags;
  }

  public int getDebugFlags() {
    return debugFlags;
  }

  public void setPreserveEGLContextOnPause(boolean preserveContext) {
    this.preserveContext = preserveContext;
  }

  public boolean getPreserveEGLContextOnPause() {
    return preserveContext;
  }

  /**
   * Sets the renderer, fills in default factories that were not set and starts the render thread.
   * 
   * @param renderer the renderer to use to perform OpenGL drawing.
   */
  public void setRenderer(GLSurfaceView.Renderer renderer) {
    // The chooser, factories and client version must be set before this call, because
    // checkNotStarted throws once renderThread is non-null.
    checkNotStarted();
    // Defaults fill only the pieces left unset. The default chooser is the same one
    // setEGLConfigChooser(true) would install.
    if (configChooser == null) {
      configChooser = new DepthSizeChooser(this, true);
    }
    if (contextFactory == null) {
      contextFactory = new DefaultContextFactory(this, (byte) 0);
    }
    if (surfaceFactory == null) {
      surfaceFactory = new DefaultWindowSurfaceFactory((byte) 0);
    }
    this.renderer = renderer;
    renderThread = new RenderThread(weakThis);
    renderThread.start();
  }

  public void setEGLContextFactory(ContextFactory2 factory) {
    checkNotStarted();
    this.contextFactory = factory;
  }

  public void setEGLWindowSurfaceFactory(SurfaceFactory factory) {
    checkNotStarted();
    this.surfaceFactory = factory;
  }

  public void setEGLConfigChooser(GLSurfaceView.EGLConfigChooser configChooser) {
    checkNotStarted();
    this.configChooser = configChooser;
  }

  public void setEGLConfigChooser(boolean needDepth) {
    // Goes through the one-argument setter, so the same not-started check applies.
    setEGLConfigChooser(new DepthSizeChooser(this, needDepth));
  }

  public void setEGLContextClientVersion(int version) {
    checkNotStarted();
    clientVersion = version;
  }

  public void setRenderMode(int renderMode) {
    // renderThread must already exist, so this method and getRenderMode need setRenderer to have
    // been called first.
    renderThread.setRenderMode(renderMode);
  }

  public int getRenderMode() {
    return renderThread.getRenderMode();
  }

  @Override
  public void surfaceCreated(SurfaceHolder surfaceholder) {
    RenderThread thread = renderThread;
    synchronized (monitor) {
      // Announces the new surface, then waits until the thread stops waiting for one, finishes
      // creating it, or exits.
      thread.hasSurface = true;
      thread.finishedCreatingSurface = false;
      monitor.notifyAll();
      while (thread.waitingForSurface && !thread.finishedCreatingSurface && !thread.exited) {
        try {
          monitor.wait();
        } catch (InterruptedException e) {
          // Restores the interrupt status and goes back to the loop condition.
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder surfaceholder) {
    RenderThread thread = renderThread;
    synchronized (monitor) {
      // Returns only after the thread reports that it is waiting for a surface again, or has
      // exited, so this callback does not finish while the thread is still on the old surface.
      thread.hasSurface = false;
      monitor.notifyAll();
      while (!thread.waitingForSurface && !thread.exited) {
        try {
          monitor.wait();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder surfaceholder, int format, int w, int h) {
    RenderThread thread = renderThread;
    synchronized (monitor) {
      // Records the new size and forces a redraw. renderComplete is cleared so the wait below can
      // tell when a frame at this size has been drawn.
      thread.width = w;
      thread.height = h;
      thread.sizeChanged = true;
      thread.requestRender = true;
      thread.renderComplete = false;
      monitor.notifyAll();
      // Wait until the resized frame has been drawn
      while (!thread.exited && !thread.paused && !thread.renderComplete
          && thread.haveEglContext && thread.haveEglSurface && thread.readyToDraw()) {
        try {
          monitor.wait();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Rebuilds only after a detach and only once a renderer is set. On the first attach
    // needsRestart is false, so the thread from setRenderer is kept.
    if (needsRestart && renderer != null) {
      // 1 is continuous rendering
      int renderMode = 1;
      if (renderThread != null) {
        renderMode = renderThread.getRenderMode();
      }
      // A Java thread cannot be started twice, so a new one is built. Its mode is copied only when
      // it differs from the continuous default.
      renderThread = new RenderThread(weakThis);
      if (renderMode != 1) {
        renderThread.setRenderMode(renderMode);
      }
      
      renderThread.start();
    }
    needsRestart = false;
  }

  @Override
  protected void onDetachedFromWindow() {
    if (renderThread != null) {
      // Blocks until the thread exits. renderThread stays non-null, so the setters still reject
      // calls afterwards.
      renderThread.requestExitAndWait();
    }
    needsRestart = true;
    super.onDetachedFromWindow();
  }

  public BaseGLSurfaceView(Context context) {
    super(context);
    weakThis = new WeakReference(this);
    SurfaceHolder surfaceholder = getHolder();
    surfaceholder.addCallback(this);
    
    // On API level 8 and below the surface format is forced to RGB_565.
    if (Build.VERSION.SDK_INT <= 8) {
      surfaceholder.setFormat(PixelFormat.RGB_565);
    }
  }

  private void checkNotStarted() {
    // Guards every configuration setter: any non-null renderThread makes them throw, even one that
    // has already exited.
    if (renderThread != null) {
      throw new IllegalStateException("setRenderer has already been called for this instance.");
    } else {
      return;
    }
  }

  public static GLThreadManager getMonitor() {
    return monitor;
  }
}

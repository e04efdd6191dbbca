package lorviDex.glview;

import android.opengl.GLDebugHelper;
import android.opengl.GLSurfaceView;

import java.io.Writer;
import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGL11;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL thread of a BaseGLSurfaceView. It waits for the view's surface, makes the EGL context and
 * window surface through the view's factories, then calls the renderer: onSurfaceCreated for a new
 * context, onSurfaceChanged for a new size, and onDrawFrame followed by a buffer swap for every
 * frame (every loop when continuous, once per render request otherwise). It lets the surface go
 * when the view loses it and ends on requestExitAndWait. All state shared with the view is guarded
 * by the view's GLThreadManager monitor.
 */
final class RenderThread extends Thread {

  // GLSurfaceView.RENDERMODE_CONTINUOUSLY
  private static final int CONTINUOUSLY = 1;

  private final WeakReference weakView;

  boolean exited;
  /**
   * The thread's pause state, part of what readyToDraw and the view's surfaceChanged check. This
   * view takes no pause request: its owner stops it by taking the surface away.
   */
  boolean paused;
  boolean hasSurface;
  boolean waitingForSurface;
  boolean finishedCreatingSurface;
  boolean haveEglContext;
  boolean haveEglSurface;
  boolean sizeChanged = true;
  boolean requestRender = true;
  boolean renderComplete;
  int width;
  int height;

  private boolean shouldExit;
  private boolean surfaceIsBad;
  private boolean shouldReleaseEglContext;
  private int renderMode = CONTINUOUSLY;

  private EGL10 egl;
  private EGLDisplay eglDisplay;
  private EGLConfig eglConfig;
  private EGLContext eglContext;
  private EGLSurface eglSurface;

  RenderThread(WeakReference weakView) {
    this.weakView = weakView;
  }

  /**
   * Marks the thread as ended; the monitor calls it, holding its lock, as the thread leaves.
   */
  static void onReleased(RenderThread thread) {
    thread.exited = true;
  }

  @Override
  public void run() {
    setName("RenderThread " + getId());
    try {
      renderLoop();
    } catch (InterruptedException e) {
      // an interrupt ends the thread
    } finally {
      BaseGLSurfaceView.getMonitor().releaseRenderer(this);
    }
  }

  private void renderLoop() throws InterruptedException {
    GLThreadManager monitor = BaseGLSurfaceView.getMonitor();
    GL10 gl = null;
    boolean createContext = false;
    boolean createSurface = false;
    boolean createGl = false;
    boolean lostContext = false;
    boolean resized = false;
    boolean notifyRendered = false;
    boolean releasedOnRequest = false;
    int w = 0;
    int h = 0;
    try {
      while (true) {
        synchronized (monitor) {
          while (true) {
            if (shouldExit) {
              return;
            }
            if (lostContext) {
              releaseSurface();
              releaseContext(monitor);
              lostContext = false;
            }
            // Another thread needs the only EGL context this device allows.
            if (shouldReleaseEglContext) {
              releaseSurface();
              releaseContext(monitor);
              shouldReleaseEglContext = false;
              releasedOnRequest = true;
            }
            // The view lost its surface: let the EGL surface go and tell the view.
            if (!hasSurface && !waitingForSurface) {
              releaseSurface();
              waitingForSurface = true;
              surfaceIsBad = false;
              monitor.notifyAll();
            }
            if (hasSurface && waitingForSurface) {
              waitingForSurface = false;
              monitor.notifyAll();
            }
            if (readyToDraw()) {
              if (!haveEglContext) {
                if (releasedOnRequest) {
                  releasedOnRequest = false;
                } else if (acquireContext(monitor)) {
                  try {
                    startEgl();
                  } catch (RuntimeException e) {
                    monitor.releaseOwner(this);
                    throw e;
                  }
                  haveEglContext = true;
                  createContext = true;
                  monitor.notifyAll();
                }
              }
              if (haveEglContext && !haveEglSurface) {
                haveEglSurface = true;
                createSurface = true;
                createGl = true;
                resized = true;
              }
              if (haveEglSurface) {
                if (sizeChanged) {
                  resized = true;
                  w = width;
                  h = height;
                  // the view waits in surfaceChanged until this size is drawn
                  notifyRendered = true;
                  createSurface = true;
                  sizeChanged = false;
                }
                requestRender = false;
                monitor.notifyAll();
                break;
              }
            }
            monitor.wait();
          }
        }

        if (createSurface) {
          boolean created = createEglSurface();
          synchronized (monitor) {
            finishedCreatingSurface = true;
            if (!created) {
              surfaceIsBad = true;
            }
            monitor.notifyAll();
          }
          if (!created) {
            continue;
          }
          createSurface = false;
        }
        if (createGl) {
          gl = (GL10) createGL();
          monitor.checkGlRenderer(gl);
          createGl = false;
        }
        BaseGLSurfaceView view = (BaseGLSurfaceView) weakView.get();
        if (createContext) {
          if (view != null) {
            view.renderer.onSurfaceCreated(gl, eglConfig);
          }
          createContext = false;
        }
        if (resized) {
          if (view != null) {
            view.renderer.onSurfaceChanged(gl, w, h);
          }
          resized = false;
        }
        if (view != null) {
          view.renderer.onDrawFrame(gl);
        }
        view = null;
        int swapError = swap();
        if (swapError == EGL11.EGL_CONTEXT_LOST) {
          lostContext = true;
        } else if (swapError != EGL10.EGL_SUCCESS) {
          EglErrorLog.log("eglSwapBuffers", swapError);
          synchronized (monitor) {
            surfaceIsBad = true;
            monitor.notifyAll();
          }
        }
        if (notifyRendered) {
          synchronized (monitor) {
            renderComplete = true;
            monitor.notifyAll();
          }
          notifyRendered = false;
        }
      }
    } finally {
      synchronized (monitor) {
        releaseSurface();
        releaseContext(monitor);
      }
    }
  }

  /**
   * True when a frame can be drawn: a surface of some size that is usable, and either continuous
   * rendering or a pending render request.
   */
  boolean readyToDraw() {
    return !paused && hasSurface && !surfaceIsBad && width > 0 && height > 0
        && (requestRender || renderMode == CONTINUOUSLY);
  }

  public void setRenderMode(int renderMode) {
    if (renderMode < GLSurfaceView.RENDERMODE_WHEN_DIRTY || renderMode > CONTINUOUSLY) {
      throw new IllegalArgumentException("renderMode");
    }
    GLThreadManager monitor = BaseGLSurfaceView.getMonitor();
    synchronized (monitor) {
      this.renderMode = renderMode;
      monitor.notifyAll();
    }
  }

  public int getRenderMode() {
    synchronized (BaseGLSurfaceView.getMonitor()) {
      return renderMode;
    }
  }

  /**
   * Asks the thread to end and blocks until it has let its surface and context go.
   */
  public void requestExitAndWait() {
    GLThreadManager monitor = BaseGLSurfaceView.getMonitor();
    synchronized (monitor) {
      shouldExit = true;
      monitor.notifyAll();
      while (!exited) {
        try {
          monitor.wait();
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
    }
  }

  /**
   * Takes the EGL context for this thread: free or already held, or any time when the device
   * allows several contexts. Otherwise the holder is asked to let it go and false is returned.
   * Called holding the monitor's lock.
   */
  private boolean acquireContext(GLThreadManager monitor) {
    if (monitor.currentRenderer == this || monitor.currentRenderer == null) {
      monitor.currentRenderer = this;
      monitor.notifyAll();
      return true;
    }
    monitor.initialize();
    if (monitor.renderAllowed) {
      return true;
    }
    monitor.currentRenderer.shouldReleaseEglContext = true;
    monitor.notifyAll();
    return false;
  }

  /**
   * Opens the default display and makes a context for the config the view's chooser picks.
   */
  private void startEgl() {
    egl = (EGL10) EGLContext.getEGL();
    eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
    if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
      throw new RuntimeException("eglGetDisplay failed");
    }
    if (!egl.eglInitialize(eglDisplay, new int[2])) {
      throw new RuntimeException("eglInitialize failed");
    }
    BaseGLSurfaceView view = (BaseGLSurfaceView) weakView.get();
    if (view == null) {
      eglConfig = null;
      eglContext = null;
    } else {
      eglConfig = view.configChooser.chooseConfig(egl, eglDisplay);
      eglContext = view.contextFactory.createContext(egl, eglDisplay, eglConfig);
    }
    if (eglContext == null || eglContext == EGL10.EGL_NO_CONTEXT) {
      eglContext = null;
      throw new RuntimeException(String.format("createContext failed: EGL error: 0x%x", Integer.valueOf(egl.eglGetError())));
    }
    eglSurface = null;
  }

  /**
   * Makes a window surface on the view's holder and makes it current. False when the view is gone,
   * EGL refuses the window, or the surface cannot be made current.
   */
  private boolean createEglSurface() {
    destroyEglSurface();
    BaseGLSurfaceView view = (BaseGLSurfaceView) weakView.get();
    if (view != null) {
      eglSurface = view.surfaceFactory.createWindowSurface(egl, eglDisplay, eglConfig, view.getHolder());
    } else {
      eglSurface = null;
    }
    if (eglSurface == null || eglSurface == EGL10.EGL_NO_SURFACE) {
      EglErrorLog.log("createWindowSurface", egl.eglGetError());
      return false;
    }
    if (!egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
      EglErrorLog.log("eglMakeCurrent", egl.eglGetError());
      return false;
    }
    return true;
  }

  /**
   * The context's GL, as the view's GL provider gives it, wrapped for error checks or call logging
   * when the view's debug flags ask for them.
   */
  private GL createGL() {
    GL gl = eglContext.getGL();
    BaseGLSurfaceView view = (BaseGLSurfaceView) weakView.get();
    if (view != null) {
      if (view.glWrapper != null) {
        gl = view.glWrapper.getGL();
      }
      if ((view.debugFlags & (GLSurfaceView.DEBUG_CHECK_GL_ERROR | GLSurfaceView.DEBUG_LOG_GL_CALLS)) != 0) {
        int flags = 0;
        Writer log = null;
        if ((view.debugFlags & GLSurfaceView.DEBUG_CHECK_GL_ERROR) != 0) {
          flags |= GLDebugHelper.CONFIG_CHECK_GL_ERROR;
        }
        if ((view.debugFlags & GLSurfaceView.DEBUG_LOG_GL_CALLS) != 0) {
          log = new LineBufferWriter();
        }
        gl = GLDebugHelper.wrap(gl, flags, log);
      }
    }
    return gl;
  }

  private int swap() {
    if (!egl.eglSwapBuffers(eglDisplay, eglSurface)) {
      return egl.eglGetError();
    }
    return EGL10.EGL_SUCCESS;
  }

  private void destroyEglSurface() {
    if (eglSurface != null && eglSurface != EGL10.EGL_NO_SURFACE) {
      egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
      BaseGLSurfaceView view = (BaseGLSurfaceView) weakView.get();
      if (view != null) {
        view.surfaceFactory.destroySurface(egl, eglDisplay, eglSurface);
      }
    }
    eglSurface = null;
  }

  private void releaseSurface() {
    if (haveEglSurface) {
      haveEglSurface = false;
      destroyEglSurface();
    }
  }

  private void releaseContext(GLThreadManager monitor) {
    if (haveEglContext) {
      BaseGLSurfaceView view = (BaseGLSurfaceView) weakView.get();
      if (eglContext != null && view != null) {
        view.contextFactory.destroyContext(egl, eglDisplay, eglContext);
      }
      eglContext = null;
      if (eglDisplay != null) {
        egl.eglTerminate(eglDisplay);
        eglDisplay = null;
      }
      haveEglContext = false;
      monitor.releaseOwner(this);
    }
  }
}

package lorviDex.glview;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Picks an EGLConfig from a spec: EGL lists every config that meets the spec, and the subclass
 * chooses one of them. For an OpenGL ES 2 or 3 context the spec also asks for that renderable type.
 */
abstract class BaseConfigChooser implements GLSurfaceView.EGLConfigChooser {

  // EGL_RENDERABLE_TYPE with EGL_OPENGL_ES2_BIT and EGL_OPENGL_ES3_BIT_KHR
  private static final int RENDERABLE_TYPE = 0x3040;
  private static final int ES2_BIT = 4;
  private static final int ES3_BIT = 0x40;

  final BaseGLSurfaceView owner;
  protected int[] configSpec;

  BaseConfigChooser(BaseGLSurfaceView owner, int[] configSpec) {
    this.owner = owner;
    this.configSpec = filterConfigSpec(configSpec);
  }

  /**
   * Throws when EGL has no config for the spec or the subclass accepts none of them.
   */
  @Override
  public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
    int numConfigs[] = new int[1];
    // The first call only counts the matches; the second fills an array of that size.
    if (!egl.eglChooseConfig(display, configSpec, null, 0, numConfigs)) {
      throw new IllegalArgumentException("eglChooseConfig failed");
    }
    int count = numConfigs[0];
    if (count <= 0) {
      throw new IllegalArgumentException("No configs match configSpec");
    }
    EGLConfig configs[] = new EGLConfig[count];
    if (!egl.eglChooseConfig(display, configSpec, configs, count, numConfigs)) {
      throw new IllegalArgumentException("eglChooseConfig#2 failed");
    }
    EGLConfig config = chooseConfig(egl, display, configs);
    if (config == null) {
      throw new IllegalArgumentException("No config chosen");
    }
    return config;
  }

  public abstract EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig configs[]);

  /**
   * Appends the renderable type for the owner's client version 2 or 3 before the closing
   * EGL_NONE; other versions keep the spec as given.
   */
  private int[] filterConfigSpec(int[] spec) {
    int version = owner.clientVersion;
    if (version != 2 && version != 3) {
      return spec;
    }
    int length = spec.length;
    int[] filtered = new int[length + 2];
    System.arraycopy(spec, 0, filtered, 0, length - 1);
    filtered[length - 1] = RENDERABLE_TYPE;
    filtered[length] = version == 2 ? ES2_BIT : ES3_BIT;
    filtered[length + 1] = EGL10.EGL_NONE;
    return filtered;
  }
}

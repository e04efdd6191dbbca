/*
 * Picks an EGL config in two stages. eglChooseConfig first filters by the static configSpec, then
 * the candidates are scanned for the first one whose depth and stencil meet the minimums and whose
 * four colour sizes match exactly. The constructor sets those targets to 5, 6, 5 and 0 bits, with
 * depth at least 16. GLViewCompat installs this chooser.
 */
package lorviDex.glview;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Choose a configuration with exactly the specified r,g,b,a sizes, and at
 * least the specified depth and stencil sizes.
 */
final class CompatConfigChooser implements GLSurfaceView.EGLConfigChooser {

  private static int es2Bit = 4;
  private static int configSpec[] = {
      12324, 4, 12323, 4, 12322, 4, 12352, es2Bit, 12344
  };
  /**
   * Single-slot buffer reused by every attribute query on this instance.
   */
  private int value[];
  protected int redSize;
  protected int greenSize;
  protected int blueSize;
  protected int alphaSize;
  protected int depthSize;
  protected int stencilSize;

  public CompatConfigChooser() {
    value = new int[1];
    redSize = 5;
    greenSize = 6;
    blueSize = 5;
    alphaSize = 0;
    depthSize = 16;
    stencilSize = 0;
  }

  /**
   * Returns the first passing config in the order EGL listed them, or null when none passes. A
   * config with 8/8/8/8 colour and depth 24 is still rejected, because colour sizes must be equal
   * to the targets, not just at least as large.
   */
  private EGLConfig chooseMatchingConfig(EGL10 egl10, EGLDisplay egldisplay, EGLConfig configs[]) {
    EGLConfig candidates[] = configs;
    int index = 0;
    int count = candidates.length;

    while (index < count) {
      EGLConfig config = candidates[index];
      int depth = getConfigAttrib(egl10, egldisplay, config, 12325);
      int stencil = getConfigAttrib(egl10, egldisplay, config, 12326);
      if (depth >= depthSize && stencil >= stencilSize) {
        int red = getConfigAttrib(egl10, egldisplay, config, 12324);
        int green = getConfigAttrib(egl10, egldisplay, config, 12323);
        int blue = getConfigAttrib(egl10, egldisplay, config, 12322);
        int alpha = getConfigAttrib(egl10, egldisplay, config, 12321);
        if (red == redSize && green == greenSize && blue == blueSize && alpha == alphaSize) {
          return config;
        }
      }
      index++;
    }

    return null;
  }

  private int getConfigAttrib(EGL10 egl10, EGLDisplay egldisplay, EGLConfig eglconfig, int attribute) {
    // A failed query gives 0. That fails the depth test against 16 but still passes the stencil
    // test against 0.
    return egl10.eglGetConfigAttrib(egldisplay, eglconfig, attribute, value) ? value[0] : 0;
  }

  @Override
  public final EGLConfig chooseConfig(EGL10 egl10, EGLDisplay egldisplay) {
    int numConfigs[] = new int[1];
    // This first call passes a null array only to learn how many configs match. The second call
    // fills an array of that size.
    egl10.eglChooseConfig(egldisplay, configSpec, null, 0, numConfigs);
    int count = numConfigs[0];
    // No match throws here. A positive count can still end in null if the exact colour scan finds
    // nothing.
    if (count <= 0) {
      throw new IllegalArgumentException("No configs match configSpec");
    } else {
      EGLConfig configs[] = new EGLConfig[count];
      egl10.eglChooseConfig(egldisplay, configSpec, configs, count, numConfigs);
      return chooseMatchingConfig(egl10, egldisplay, configs);
    }
  }
}

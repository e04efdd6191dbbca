/*
 * Chooses an EGL config for GLView. eglChooseConfig narrows the list with configSpec, then a scan
 * returns the first config with at least the wanted depth and stencil and exactly the wanted
 * colour sizes: 5, 6, 5 and 0 bits, depth 16 or more.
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
final class EglConfigChooser implements GLSurfaceView.EGLConfigChooser {

  private static int es2Bit = 4;
  private static int configSpec[] = {
      12324, 4, 12323, 4, 12322, 4, 12352, es2Bit, 12344
  };
  /**
   * Scratch slot filled by eglGetConfigAttrib and shared by all queries of this instance.
   */
  private int value[];
  protected int redSize;
  protected int greenSize;
  protected int blueSize;
  protected int alphaSize;
  protected int depthSize;
  protected int stencilSize;

  public EglConfigChooser() {
    value = new int[1];
    redSize = 5;
    greenSize = 6;
    blueSize = 5;
    alphaSize = 0;
    depthSize = 16;
    stencilSize = 0;
  }

  /**
   * The cheap depth and stencil tests run first, and colour is read only for configs that pass
   * them. Returns null if the loop finds no exact match, for example when every config offers
   * 8-bit red.
   */
  private EGLConfig chooseMatchingConfig(EGL10 egl10, EGLDisplay egldisplay, EGLConfig configs[]) {
    for (int index = 0; index < configs.length; index++)
    {
      EGLConfig config = configs[index];
      int depth = getConfigAttrib(egl10, egldisplay, config, 12325);
      int stencil = getConfigAttrib(egl10, egldisplay, config, 12326);
      if ((depth < depthSize) || (stencil < stencilSize)) {
        continue;
      }
      int red = getConfigAttrib(egl10, egldisplay, config, 12324);
      int green = getConfigAttrib(egl10, egldisplay, config, 12323);
      int blue = getConfigAttrib(egl10, egldisplay, config, 12322);
      int alpha = getConfigAttrib(egl10, egldisplay, config, 12321);
      if ((red == redSize) && (green == greenSize) && (blue == blueSize) && (alpha == alphaSize)) {
        return config;
      }
    }

    return null;
  }

  private int getConfigAttrib(EGL10 egl10, EGLDisplay egldisplay, EGLConfig eglconfig, int attribute) {
    // Any failed query is treated as 0, so that config then fails the minimum-depth test.
    if (egl10.eglGetConfigAttrib(egldisplay, eglconfig, attribute, value)) {
      return value[0];
    } else {
      return 0;
    }
  }

  @Override
  public final EGLConfig chooseConfig(EGL10 egl10, EGLDisplay egldisplay) {
    int numConfigs[] = new int[1];
    // Two-pass query: count the matches with a null array, then fetch exactly that many.
    egl10.eglChooseConfig(egldisplay, configSpec, null, 0, numConfigs);
    int count = numConfigs[0];
    // Throws when nothing matches configSpec, instead of returning null as the later scan can.
    if (count <= 0) {
      throw new IllegalArgumentException("No configs match configSpec");
    } else {
      EGLConfig configs[] = new EGLConfig[count];
      egl10.eglChooseConfig(egldisplay, configSpec, configs, count, numConfigs);
      return chooseMatchingConfig(egl10, egldisplay, configs);
    }
  }
}

/*
 * Supplies a GL instance through getGL.
 */
package lorviDex.glview;

import javax.microedition.khronos.opengles.GL;

public interface GlProvider {
    GL getGL();
}

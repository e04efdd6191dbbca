/*
 * A ComponentSizeChooser that asks for a minimum depth of 16 bits when depth is requested, or 0
 * when it is not.
 */
package lorviDex.glview;

final class DepthSizeChooser extends ComponentSizeChooser
{
    final BaseGLSurfaceView parent2;
    
    public DepthSizeChooser(final BaseGLSurfaceView parent, final boolean depth) {
        super(parent, depth ? 16 : 0);
        this.parent2 = parent;
    }
}

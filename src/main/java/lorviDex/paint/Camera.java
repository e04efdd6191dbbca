package lorviDex.paint;

import lorviDex.geom.Ray;
import lorviDex.gl.AppContext;
import com.badlogic.gdx.math.Matrix4;

public abstract class Camera {
	/** the position of the camera **/
	public final com.badlogic.gdx.math.j position = new com.badlogic.gdx.math.j();

	/** the direction vector of the camera **/
	public final com.badlogic.gdx.math.j direction = new com.badlogic.gdx.math.j(0, 0, -1);

	/** the up vector of the camera **/
	public final com.badlogic.gdx.math.j up = new com.badlogic.gdx.math.j(0, 1, 0);

	/** the projection matrix **/
    public final Matrix4 projection = new Matrix4();

	/** the view matrix **/
	public final Matrix4 view = new Matrix4();

	/** the matrix used by {@link #unproject} **/
	public final Matrix4 invCombined = new Matrix4();
	/** the matrix used by {@link #project} **/
    public final Matrix4 combined = new Matrix4();

	/** the near clipping plane distance **/
	public float near = 1;

	/** the far clipping plane distance **/
	public float far = 100;

	/**
	 * project and unproject do not read these fields; their parameters of the same name shadow
	 * them.
	 */
	public float viewportX = 0;

	public float viewportY = 0;

	public abstract void update();

    public final com.badlogic.gdx.math.b bounds = new com.badlogic.gdx.math.b();

	//--------------
    // PROJECTION
    //--------------

    private final com.badlogic.gdx.math.j tmpVector = new com.badlogic.gdx.math.j();
    private final Ray pickRay = new Ray(new com.badlogic.gdx.math.j(), new com.badlogic.gdx.math.j());

    /** Converts the window coordinates of the vector into the range -1..1 and transforms them by {@link #combined}. **/
    public final com.badlogic.gdx.math.j project(com.badlogic.gdx.math.j vec, float viewportX, float viewportY, float viewportWidth, float viewportHeight) {
        // The vector is changed in place and returned.
        float x = vec.a;
        float y = vec.b;
        // y is mirrored against AppContext.graphics.c() before the viewport offset is taken off.
        float y2 = AppContext.graphics.c() - y - 1;
        y2 -= viewportY;
        // This is linear. x = viewportX gives -1 and x = viewportX + viewportWidth gives 1; with
        // width 800, x 400 gives 0.
        vec.a = 2 * (x - viewportX) / (viewportWidth) - 1;
        vec.b = 2 * (y2) / (viewportHeight) - 1;
        // Depth is mapped from 0..1 to -1..1, so 0.5 becomes 0.
        vec.c = 2 * vec.c - 1;
        vec.b(combined);
        return vec;
    }

    /** Transforms the vector by {@link #invCombined} and maps the result into the given viewport. **/
    public final com.badlogic.gdx.math.j unproject(com.badlogic.gdx.math.j vec, float viewportX, float viewportY, float viewportWidth, float viewportHeight) {
        vec.b(invCombined);
        // This is the inverse range mapping. With width 800 and viewportX 0, a value of 0 becomes
        // 400.
        vec.a = viewportWidth * (vec.a + 1) / 2 + viewportX;
        vec.b = viewportHeight * (vec.b + 1) / 2 + viewportY;
        vec.c = (vec.c + 1) / 2;
        return vec;
    }
}

package lorviDex.paint;

import lorviDex.geom.Ray;
import lorviDex.gl.AppContext;
import com.badlogic.gdx.math.Frustum;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
	/** the position of the camera **/
	public final Vector3 position = new Vector3();

	/** the direction vector of the camera **/
	public final Vector3 direction = new Vector3(0, 0, -1);

	/** the up vector of the camera **/
	public final Vector3 up = new Vector3(0, 1, 0);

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

    public final Frustum bounds = new Frustum();

	//--------------
    // PROJECTION
    //--------------

    private final Vector3 tmpVector = new Vector3();
    private final Ray pickRay = new Ray(new Vector3(), new Vector3());

    /** Converts the window coordinates of the vector into the range -1..1 and transforms them by {@link #combined}. **/
    public final Vector3 project(Vector3 vec, float viewportX, float viewportY, float viewportWidth, float viewportHeight) {
        // The vector is changed in place and returned.
        float x = vec.x;
        float y = vec.y;
        // y is mirrored against AppContext.graphics.getHeight() before the viewport offset is taken off.
        float y2 = AppContext.graphics.getHeight() - y - 1;
        y2 -= viewportY;
        // This is linear. x = viewportX gives -1 and x = viewportX + viewportWidth gives 1; with
        // width 800, x 400 gives 0.
        vec.x = 2 * (x - viewportX) / (viewportWidth) - 1;
        vec.y = 2 * (y2) / (viewportHeight) - 1;
        // Depth is mapped from 0..1 to -1..1, so 0.5 becomes 0.
        vec.z = 2 * vec.z - 1;
        vec.prj(combined);
        return vec;
    }

    /** Transforms the vector by {@link #invCombined} and maps the result into the given viewport. **/
    public final Vector3 unproject(Vector3 vec, float viewportX, float viewportY, float viewportWidth, float viewportHeight) {
        vec.prj(invCombined);
        // This is the inverse range mapping. With width 800 and viewportX 0, a value of 0 becomes
        // 400.
        vec.x = viewportWidth * (vec.x + 1) / 2 + viewportX;
        vec.y = viewportHeight * (vec.y + 1) / 2 + viewportY;
        vec.z = (vec.z + 1) / 2;
        return vec;
    }
}

/*
 * Holds a ray as an origin and a direction, each in a vector of its own. The two-argument
 * constructor copies both inputs and scales the direction to unit length. Equality and hash code
 * compare the components of both vectors.
 */
package lorviDex.geom;

import com.badlogic.gdx.math.Vector3;

import java.io.Serializable;

public final class Ray implements Serializable {
    static Vector3 scratch = new Vector3();
    public final Vector3 origin;
    public final Vector3 direction;

    public Ray() {
        origin = new Vector3();
        direction = new Vector3();
    }

    public Ray(Vector3 j1, Vector3 j2) {
        origin = new Vector3();
        direction = new Vector3();
        origin.set(j1);
        // set copies the components, so later changes to j2 don't reach the ray; nor turns (3,0,4)
        // into (0.6,0,0.8).
        direction.set(j2).nor();
    }

    public final String toString() {
        return (new StringBuilder("ray [")).append(origin).append(":").append(direction).append("]").toString();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        } else {
            Ray ray = (Ray) obj;
            return direction.equals(ray.direction) && origin.equals(ray.origin);
        }
    }

    public final int hashCode() {
        int i = 73 + direction.hashCode();
        return 73 * i + origin.hashCode();
    }
}

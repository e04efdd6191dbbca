package lorviDex.geom;

import com.badlogic.gdx.math.j;

import java.io.Serializable;

/**
 * Ray built from an origin and a direction. Both fields are final and always hold instances
 * created here, so a ray never holds the objects passed to its constructor.
 */
public final class Ray implements Serializable {
    static j scratch = new j();
    public final j origin;
    public final j direction;

    public Ray() {
        origin = new j();
        direction = new j();
    }

    public Ray(j j1, j j2) {
        origin = new j();
        direction = new j();
        // Values are applied into the ray's own instances, so the arguments stay separate objects
        // from the fields.
        origin.a(j1);
        direction.a(j2).a();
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
        // Folds direction, then origin, with multiplier 73. These are the same two fields equals
        // compares, so equal rays hash alike.
        int i = 73 + direction.hashCode();
        return 73 * i + origin.hashCode();
    }
}

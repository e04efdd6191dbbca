package lorviDex.control4;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation that is kept in the source only.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Marker {

}

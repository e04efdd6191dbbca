/*
 * Empty annotation with source retention; the compiler drops it from class files.
 */
package lorviDex.selectlist;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Marker
{
}

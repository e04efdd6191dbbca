/*
 * Marker annotation with no members, retained only in source.
 */
package lorviDex.chart;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface GravityHint {}

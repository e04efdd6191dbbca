/*
 * Marker annotation kept in source only, with no run-time effect.
 */
package lorviDex.chart;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SizeHint {}

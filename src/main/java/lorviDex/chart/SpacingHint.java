/*
 * Memberless annotation, retained in source only.
 */
package lorviDex.chart;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SpacingHint {}

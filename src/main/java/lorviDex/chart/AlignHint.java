/*
 * Memberless marker annotation kept only in source; no run-time effect.
 */
package lorviDex.chart;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AlignHint {}

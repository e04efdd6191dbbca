/*
 * Source-retained marker annotation without members.
 */
package lorviDex.chart;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WeightHint {}

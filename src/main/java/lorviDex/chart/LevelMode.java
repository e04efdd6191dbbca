/*
 * Memberless marker annotation; BorderLayout puts it on sideSpanMode.
 */
package lorviDex.chart;

public @interface LevelMode
{
}

/*
 * Picks one coordinate of a point; BorderLayout uses it to read y.
 */
package lorviDex.chart;

import lorviDex.geometry.FloatPoint;

interface CoordSelector
{
	float getCoord(FloatPoint p);
}

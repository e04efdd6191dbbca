/*
 * One WrappingFlow row: width sum, tallest height, child count.
 */
package lorviDex.chart;

final class Line
{
	public final float length, height;
	public final int count;

	Line(float length, float height, int count) {
		this.length=length;
		this.height=height;
		this.count=count;
	}

	public final float gapFor(float w) {
		// E.g. w=100, length 70, count 4 gives 10.
		return Math.max(0F,(w-length)/(count-1));
	}

}

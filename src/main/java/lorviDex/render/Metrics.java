/*
 * Declares float getters for U, V, U2, V2, width and height.
 */
package lorviDex.render;

public interface Metrics {
	float getU();

	float getV();

	float getU2();

	float getV2();

	float getWidth();

	float getHeight();
}

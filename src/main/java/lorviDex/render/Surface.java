/*
 * Declares four float edge getters and paired begin and end calls.
 */
package lorviDex.render;

public interface Surface {
	// accessors.
	float getLeft();
	float getTop();

	float getRight();
	float getBottom();

	void begin();

	void end();
}

/*
 * Callback that is handed a new float value through onFloat.
 */
package lorviDex.listeners;

public interface FloatValueListener
{
	void onFloat(float newValue);
}

/*
 * An Xm32ModelVariant whose constructor only sets the inherited modified flag to true.
 */
package lorviDex.xm32;

public final class Xm32ModelExtended extends Xm32ModelVariant {

	public Xm32ModelExtended	() {
		this.modified	= true;
	}
}

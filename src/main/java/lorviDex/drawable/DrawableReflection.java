/*
 * Process-wide cache of the reflective setLayoutDirection lookup, used by Api17DrawableImpl.
 */
package lorviDex.drawable;

import java.lang.reflect.Method;

final class DrawableReflection{
	
	static boolean initialized;
	static Method setLayoutDirectionMethod;
	
}

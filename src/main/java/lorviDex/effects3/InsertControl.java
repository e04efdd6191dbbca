/*
 * Carries the Value of a slot's insert switch, annotated with the name "ins".
 */
package lorviDex.effects3;

import lorviDex.observable.Value;
import lorviDex.meta.Named;

@Named(name = "ins")
public final class InsertControl
{
    public Value insert;
}

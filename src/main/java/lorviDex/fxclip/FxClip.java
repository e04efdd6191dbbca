/*
 * Pairs a Parameter with a slot index, and assign sets both together; @Named gives the class the
 * name fxClip.
 */
package lorviDex.fxclip;

import lorviDex.meta.Named;
import lorviDex.channels.Parameter;

@Named(name = "fxClip")
public class FxClip {

    public Parameter source;
    @Indexed
    public int slotIndex = 0;

    public final void assign(Parameter param, @Indexed int slot) {
        source = param;
        slotIndex = slot;
    }
}

/*
 * A +48V toggle button using click mode 1, whose click only logs a hint to hold it.
 */
package lorviDex.toggle;

import lorviDex.log2.LogFacade;
import lorviDex.ui.GameRoot;

// +48V
public final class PhantomPowerButton extends ToggleButton {

    public PhantomPowerButton(GameRoot owner) {
        super(owner, "+48V");
        clickMode = 1;
    }

    @Override
    public final void onClick(int absoluteIndex) {
        LogFacade.log("Hold to toggle +48V", 0);
    }

}

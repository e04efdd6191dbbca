/*
 * Click handler for the Yes button of the unsupported-firmware warning: it continues the
 * connection with the mixer already opened by key, through the owner's connectTo.
 */
package lorviDex.console2;

import lorviDex.module.NetworkEntry;
import lorviDex.listeners.ClickListener;
import lorviDex.mixer.MixerBase;

final class FirmwareWarningListener implements ClickListener {

    private final NetworkEntry target;
    private final MixerBase settingsResult;
    final ConsoleConnectScreen owner;

    FirmwareWarningListener(ConsoleConnectScreen owner, MixerBase settingsResult,
            NetworkEntry target) {
        this.owner = owner;
        this.settingsResult = settingsResult;
        this.target = target;
    }

    @Override
    public void onClick(int result) {
        owner.connectTo(settingsResult, target);
    }

}

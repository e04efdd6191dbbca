/*
 * Builds one send's Segment and binds its values on demand. Each bind method creates a value under
 * 4/<n>/<index2>/<subIndex>, stores it in a Segment field and registers it with the channel clock.
 * Callers choose which of the four to call, so fields that are never bound stay unset.
 */
package lorviDex.mixer4;

import lorviDex.channels5.BaseChannel;
import lorviDex.mixers.BaseMixer;
import lorviDex.track2.Segment;

public final class SendSlot {

    private final BaseChannel context;
    /**
     * This sub-index is the last part of every key; for example, channel index2 3 and sub-index 16
     * give 4/10/3/16 for the gain.
     */
    private final int index;
    final Segment slot;

    public SendSlot(final BaseChannel baseChannel, final int appIndex, final int subIndex) {
        this.context = baseChannel;
        this.index = subIndex;
        // appIndex is the bus strip position and goes only into the Segment.
        this.slot = new Segment(appIndex);
    }

    public final void bindGain() {
        // Default 9728 within the device's level range, stored in the Segment's start field.
        this.slot.start = ((BaseMixer) context.project).root.createFloat(
            "4/10/" + context.index2 + "/" + index, 9728.0f,
            context.device.levelRange);
        context.clock.registerControl(slot.start);
    }

    public final void bindActive() {
        this.slot.end = ((BaseMixer) context.project).root.createBoolean(
            "4/9/" + context.index2 + "/" + index, true);
        context.clock.registerControl(slot.end);
    }

    public final void bindMode() {
        // Stored in the Segment's gain field as an integer defaulting to 0.
        this.slot.gain = ((BaseMixer) context.project).root.createInt(
            "4/11/" + context.index2 + "/" + index, 0);
        context.clock.registerControl(slot.gain);
    }

    public final void bindSendLevel() {
        this.slot.pitch = ((BaseMixer) context.project).root.createFloat(
            "4/12/" + context.index2 + "/" + index, 37.f,
            context.device.sendRange);
        context.clock.registerControl(slot.pitch);
    }

}

package lorviDex.rta3;

import lorviDex.observable.ValueListener;

/**
 * Pushes changes of the RTA offset value to the AveragingBars graph of the owning RtaControls.
 */
final class OffsetBinding implements ValueListener {
    /** Owning panel, used to access the averagingGraph reference. */
    final RtaControls panel;

    OffsetBinding(RtaControls panel) {
        super();

        this.panel = panel;
    }

    /**
     * Copies the new offset to the AveragingBars.
     */
    @Override
    public final void dataChanged(Object source, Object oldValue, Object newValue) {
        // The source is the new offset value.
        Float f = (Float) source;

        // Takes effect when the bars are next recomputed from incoming data.
        panel.averagingGraph.offset = f;
    }
}

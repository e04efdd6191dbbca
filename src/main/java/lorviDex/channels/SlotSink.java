package lorviDex.channels;

/**
 * Receives a Parameter for a channel index; AbstractLayer stores it in its slots array.
 */
public interface SlotSink {
    void setSlot(int channel, Parameter probe);
}

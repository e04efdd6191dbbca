package lorviDex.error;

/**
 * Thrown when a channel number exceeds the number of configured channels.
 */
public final class ChannelUnavailableException extends LightweightException {


    /**
     * Example: ("Bus", 9, 8) gives "Bus 9 not available due to mixer configuration. Only 8
     * available".
     */
    public ChannelUnavailableException(String kind, int num, int available) {
        super(kind + " " + num + " not available due to mixer configuration. Only " + available + " available");
    }
}

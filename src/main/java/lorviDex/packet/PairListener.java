/*
 * Callback for the value RequestManager matches to a pending request id.
 */
package lorviDex.packet;

/**
 * Receives the value answered for a request id.
 */
public interface PairListener {
    void onPair(int reqId, int responseValue);
}

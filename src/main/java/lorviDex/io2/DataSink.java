package lorviDex.io2;

/**
 * Takes outbound byte arrays; the channels shown queue them for a send thread.
 */
public interface DataSink {
    void write(byte[] data);
}

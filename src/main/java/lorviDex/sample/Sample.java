package lorviDex.sample;

/**
 * A timeNanos of 0 marks a slot emptied by SampleRing.clear.
 */
public final class Sample {
    // Sample coordinates
    public float x, y;
    
    // Time of the sample, from System.nanoTime()
    public long timeNanos;
}

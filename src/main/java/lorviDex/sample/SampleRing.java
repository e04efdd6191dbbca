/*
 * Keeps the last ten (x, y) points with their System.nanoTime() stamps in a fixed ring; add writes
 * at the next slot and wraps, but first clears the ring when the newest stored sample is more than
 * 200 ms old.
 */
package lorviDex.sample;

public final class SampleRing {
    
    public float x, y;
    
    public Sample[] samples = new Sample[10];
    private int index;
    
    public SampleRing() {
        for(int x = 0; x < samples.length; ++x) {
            samples[x] = new Sample();
        }
    }

    /**
     * Clear ring.
     * Called when more than 200 ms have passed since the previous sample.
     */
    public final void clear() {
        index = 0;
        for(int x = 0; x < 10; ++x) {
            samples[x].timeNanos = 0L;
        }
    }
    
    public final void add(float x, float y) {
        
        // The slot before index holds the newest sample; from index 0 this wraps to the last slot.
        int r = index-1;
        if(r == -1) {
            r = samples.length - 1;
        }
        Sample sample = this.samples[r];
        long now = System.nanoTime();
        // A zero stamp marks an empty slot, so a freshly cleared ring never triggers the gap
        // check.
        if( sample.timeNanos != 0L && now - sample.timeNanos > 200_000_000 ) {
            clear();
        }
        
        sample = this.samples[this.index];
        sample.x = x;
        sample.y = y;
        sample.timeNanos = now;
        index += 1;
        if(index >= 10) {
            index = 0;
        }
    }
}

package lorviDex.channels;

public interface Mapper {
    /**
     * Returns the probe that replaces slot referenceIndex for newIndex. A null result makes
     * Probe.reassign do nothing.
     */
    Probe lookup(int referenceIndex, int newIndex);
}

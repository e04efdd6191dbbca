package lorviDex.channels;

public interface Mapper {
    /**
     * Returns the probe that replaces slot referenceIndex for newIndex. A null result makes
     * Parameter.reassign do nothing.
     */
    Parameter lookup(int referenceIndex, int newIndex);
}

package lorviDex.option;

/**
 * Simple entry implementation for weighted values.
 */
public final class EntryImpl implements Entry {
    /**
     * Entry key.
     */
    private final String key;
    
    /**
     * Entry weight.
     */
    private final int weight;
    
    /**
     * Creates a new EntryImpl with the specified key and weight.
     * 
     * @param key the entry key
     * @param weight the entry weight
     */
    public EntryImpl(String key, int weight) {
        // Neither argument is checked: a null key and zero or negative weights are kept as given.
        this.key = key;
        this.weight = weight;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final String key() {
        return key;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final int weight() {
        return weight;
    }
}

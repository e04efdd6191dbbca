package lorviDex.band;

public final class Token {
    /**
     * The token text.
     */
    public final String text;
    
    /**
     * The token length.
     */
    public final int length;
    
    /**
     * Creates a new token.
     */
    public Token(String text, int length) {
        // The length is stored as given and not derived from the text, so the two may disagree.
        this.text = text;
        this.length = length;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        // Only the text is printed; the length is left out.
        return text;
    }
}

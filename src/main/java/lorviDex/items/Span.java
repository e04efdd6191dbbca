/*
 * Holds text with a length; the three-argument constructor stores a plus b, e.g. 3 and 4 give 7.
 */
package lorviDex.items;

public final class Span {

    public final int length;
    public final String text;

    public Span(int a, int b, String text) {
        this.length = a + b;
        this.text = text;
    }

    public Span(int length, String text) {
        this.length = length;
        this.text = text;
    }
}

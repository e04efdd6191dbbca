/*
 * Pairs a label with an optional Integer. The one-argument factory leaves number null, and
 * toString returns just the label.
 */
package lorviDex.text;

public class NamedValue {

  public String label;
  public Integer number;

  protected NamedValue() {
  }

  public static NamedValue of(String name) {
    NamedValue e = new NamedValue();
    e.label = name;
    return e;
  }

  public static NamedValue of(String name, Integer val) {
    NamedValue e = new NamedValue();
    e.label = name;
    e.number = val;
    return e;
  }

  @Override
  public String toString() {
    return label;
  }
}

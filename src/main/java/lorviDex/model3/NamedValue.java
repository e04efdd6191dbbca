/*
 * A mutable name and value pair whose toString prints it as "name (value)".
 */
package lorviDex.model3;

public class NamedValue {
  public String name;
  public String value;

  @Override
  public String toString() {
    return name + " (" + value + ')';
  }
}

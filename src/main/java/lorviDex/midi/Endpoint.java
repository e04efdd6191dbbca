/*
 * Base for forwarders and senders: a matching key and names around an optional MidiPort; each port
 * call is skipped while it is null, and close clears it.
 */
package lorviDex.midi;

public class Endpoint {
  protected MidiPort output;

  public String inputName = null;
  public String outputName = null;

  public String key = "";

  public boolean enabled = false;

  public final void setOutput(MidiPort m) {
    output = m;
  }

  public final void setActive(boolean b) {
    if(output == null) {
      return;
    }
    output.setActive(b);
  }

  public final void close() {
    if(output == null) {
      return;
    }

    output.close();
    output = null;
  }
}

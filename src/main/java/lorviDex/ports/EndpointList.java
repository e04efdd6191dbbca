/*
 * A list of endpoints matched by their key strings, with a helper that lists each entry's input
 * name.
 */
package lorviDex.ports;

import lorviDex.midi.Endpoint;

import java.util.ArrayList;

public final class EndpointList extends ArrayList {
  public final void removeEndpoint(Endpoint endpoint) {
    int size = size();

    for(int i = 0; i < size; i++) {
      if(((Endpoint) get(i)).key.equals(endpoint.key)) {
        // Only the first endpoint with an equal key is removed, and the method returns right
        // after.
        remove(get(i));
        return;
      }
    }
  }

  public final String[] getNames() {
    String[] a = new String[size()];

    for(int i = 0; i < a.length; i++) {
      // Reads inputName for every entry, so an entry without one gives null.
      a[i] = ((Endpoint) get(i)).inputName;
    }

    return a;
  }

  /**
   * NOTE: only queries key value
   *
   * @see lorviDex.midi.Endpoint#key
   */
  public final int indexOfEndpoint(Endpoint endpoint) {
    int size = size();
    for(int i = 0; i < size; i++) {
      if(((Endpoint) get(i)).key.equals(endpoint.key)) {
        return i;
      }
    }
    return -1;
  }
}

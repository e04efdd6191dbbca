/*
 * Record tying a key and label to an optional address and connection, printed as one
 * space-separated line.
 */
package lorviDex.module;

import lorviDex.session.Connection;

import java.net.InetAddress;

public final class NetworkEntry {
  public String label;
  public String key;
  public InetAddress address;
  public Connection peer;

  public NetworkEntry() {

  }
  public NetworkEntry(String key, String label, InetAddress adr, Connection con) {
    this.label = label;
    this.key = key;
    address = adr;
    this.peer = con;
  }

  @Override
  public final String toString() {
    return address == null ? key + " " + label : key + " " + label + " " + address.toString().substring(1);
  }

}

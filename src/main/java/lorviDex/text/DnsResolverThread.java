/*
 * Worker thread that resolves one host name and leaves the result in resolvedAddress for the
 * caller that joins it.
 */
package lorviDex.text;

import java.net.InetAddress;
import java.net.UnknownHostException;

final class DnsResolverThread extends Thread {
  private final String hostName;
  /**
   * Written by run and read after join by the thread that started this one; null until resolution
   * succeeds.
   */
  InetAddress resolvedAddress;

  DnsResolverThread(String hostName) {
    super("DNSResolver");
    this.hostName = hostName;
  }

  @Override
  public final void run() {
    try {
      resolvedAddress = InetAddress.getByName(this.hostName);
    } catch (UnknownHostException uhe) {
      // an unresolved host leaves resolvedAddress null
      return;
    }
  }
}

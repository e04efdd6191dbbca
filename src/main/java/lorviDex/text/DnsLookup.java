/*
 * Resolves a host name on a separate thread and waits at most five seconds. It returns null on
 * failure, timeout or interruption.
 */
package lorviDex.text;

import java.net.InetAddress;

public final class DnsLookup {

  public static InetAddress resolve(String hostName) {
    DnsResolverThread t = new DnsResolverThread(hostName);
    t.start();
    try {
      t.join(5000L);
    } catch (InterruptedException ie) {
      return null;
    }
    return t.resolvedAddress;
  }
}

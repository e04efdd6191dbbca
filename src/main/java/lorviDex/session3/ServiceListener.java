/*
 * Callback that receives a SessionProvider through serviceReady.
 */
package lorviDex.session3;

public interface ServiceListener {
  void serviceReady(SessionProvider provider);
}

/*
 * A Controller with nothing added; it only passes the sink on.
 */
package lorviDex.midi;

import lorviDex.event.EventSink;

public final class DefaultController extends Controller {
  public DefaultController(EventSink listener) {
    super(listener);
  }
}

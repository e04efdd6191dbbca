package lorviDex.control;

import lorviDex.peak.DefaultControlState;

/**
 * The meter state of a session whose mixer has no channels yet: no meters are subscribed, as
 * offline.
 */
public final class DisabledControlState extends DefaultControlState {
}

package lorviDex.menu;

import java.util.ArrayList;

/**
 * The entries of the action catalog, in menu order.
 */
public final class ActionCollection extends ArrayList<ActionItem> {
}

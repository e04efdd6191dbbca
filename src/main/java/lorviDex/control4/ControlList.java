/*
 * Lists controls in order and looks one up by name.
 */
package lorviDex.control4;

import java.util.ArrayList;

public final class ControlList extends ArrayList<Control> {
    public final Control findByName(String name) {
        for (Control control : this) {
            // Name must be non-null; a control whose name is null never matches.
            if (name.equals(control.getName()))
                return control;
        }
        return null;
    }
}

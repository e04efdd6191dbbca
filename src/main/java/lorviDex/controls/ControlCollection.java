/*
 * A control source whose controls can also be fetched by id as AbstractControl.
 */
package lorviDex.controls;

import lorviDex.sources.ControllerSource;

public interface ControlCollection extends ControllerSource {
    AbstractControl getControl(int id);
}

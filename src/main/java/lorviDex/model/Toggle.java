/*
 * Switch with an annotated value and label; enabled starts as an observable false and is not
 * annotated.
 */
package lorviDex.model;

import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.scene2.Parameter;

public class Toggle {
    @Parameter
    public Value switchValue, switchLabel;
    public Value enabled;

    public Toggle() {
        enabled = ObservableValue.of(false);
    }
}

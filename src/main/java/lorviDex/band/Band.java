/*
 * Band contract combining scoring with a held value set, three role values, a range, a label and a
 * refresh step.
 */
package lorviDex.band;

import lorviDex.model.Scorer;
import lorviDex.observable.Value;

public interface Band extends Scorer, BandHolder {
    Value primary();
    
    Value secondary();
    
    Value tertiary();
    
    String getLabel();
    
    void refresh();
    
    Value range();
}

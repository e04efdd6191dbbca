/*
 * Boolean bound to whether a given item is in a list: writing true adds the item once, and writing
 * false removes it.
 */
package lorviDex.bind;

import lorviDex.observable.ObservableValue;

import java.util.List;

public final class ListContainsBinding extends ObservableValue{

    private final List list;
    private final Object item;

    public ListContainsBinding(List list, Object item){
        super(Boolean.valueOf(false));
        this.list = list;
        this.item = item;
        // Starts from the list's current membership, so the list itself is left unchanged.
        updateList(Boolean.valueOf(list.contains(item)), null);
    }

    private void updateList(Boolean contains, Object source){
        if (contains.booleanValue()){
            if (!list.contains(item)){
                list.add(item);
            }
        }else{
            // Removes only the first occurrence if the item appears more than once.
            list.remove(item);
        }
        super.setValue(contains, source);
    }

    @Override
    public final void setValue(Object value, Object source){
        updateList((Boolean) value, source);
    }

}

/*
 * Callbacks from BaseList for column selection changes and data rows placed at ids.
 */
package lorviDex.selectlist;

public interface ItemListener
{
    void onSelectionChanged(int groupId, boolean active);

    void onItemPlaced(ListItem item, int id);
}

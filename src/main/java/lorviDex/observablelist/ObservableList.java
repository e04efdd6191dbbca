/*
 * List type used for observable lists such as ObservableArrayList.
 */
package lorviDex.observablelist;

import java.util.List;

public interface ObservableList extends List {}

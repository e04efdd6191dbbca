/*
 * A named list of controls, keyed by its id, that saves to and loads from config maps. toData
 * writes each control's ui state and actions under "items", together with the id and the name.
 * load appends controls that a ControlFactory builds from such items, using the context's display
 * format. clear releases every control before emptying the list.
 */
package lorviDex.layout2;

import lorviDex.config.ConfigMap;
import lorviDex.config.DataList;
import lorviDex.action.ActionList;
import lorviDex.control.ControlContext;
import lorviDex.controls.AbstractControl;
import lorviDex.controls.ControlFactory;
import lorviDex.controls.ControlList;

import java.util.List;

public final class LayoutPage extends ControlList {

    public String id;
    public String name;

    protected LayoutPage(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public final ConfigMap toData() {
        ConfigMap data = new ConfigMap();
        DataList items = new DataList();
        for (AbstractControl ac : this) {
            ConfigMap item = new ConfigMap();
            item.put("ui", ac.save());
            item.put("actions", ac.getActions().toData());
            items.add(item);
        }
        data.put("items", items);
        data.put("id", id);
        data.put("name", name);
        return data;
    }

    public final void load(ConfigMap data, ControlContext context) {
        ActionList displayFormat = context.getDisplayFormat();
        ControlFactory factory = new ControlFactory(context);
        List<ConfigMap> readItems = (List<ConfigMap>) data.getList("items");
        for (ConfigMap item : readItems) {
            AbstractControl control = factory.createFromAttributes(item, displayFormat);
            // load appends without clearing, so loading into a non-empty page keeps its existing
            // controls.
            add(control);
        }
    }

    @Override
    public final String getKey() {
        return id;
    }

    @Override
    public final void clear() {
        for (AbstractControl control : this) {
            // Controls are released while they are still reachable, before the list drops them.
            control.release();
        }
        super.clear();
    }
}

/*
 * Keeps layout pages in a list and registers each one by key in a shared registry. addLayout,
 * remove and clearAll update both together. readFrom and writeTo save and restore all pages under
 * "layouts". readFrom clears the store first, and clears it again on failure, so a bad file leaves
 * it empty. As a Document and ControlListProvider, the store is reached by key, path and index.
 */
package lorviDex.layout2;

import lorviDex.config.ConfigFile;
import lorviDex.config.ConfigMap;
import lorviDex.config.DataList;
import lorviDex.sources.ControllerSource;
import lorviDex.control.ControlContext;
import lorviDex.controls.ControlCollection;
import lorviDex.controls.ControlListProvider;
import lorviDex.error.FileIoException;
import lorviDex.registry2.KeyedRegistry;
import lorviDex.settings2.Document;
import lorviDex.settings2.Option;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LayoutStore implements Document, ControlListProvider {

    public List<LayoutPage> layouts;
    public KeyedRegistry registry;
    private ControlContext context;

    /**
     * The pages are registered by their id in the given registry, among the other controller
     * sources; the context builds their controls.
     */
    public LayoutStore(KeyedRegistry registry, ControlContext context) {
        this.layouts = new ArrayList();
        this.registry = registry;
        this.context = context;
    }

    /**
     * Names the page after the current count and falls back to a second pattern when the name is
     * taken. With 3 pages this gives "userLayout-3", or otherwise "user-4".
     */
    public final String nextLayoutName() {
        final int index = layouts.size();
        String name = "userLayout-" + index;
        if (registry.find(name) != null) {
            name = "user-" + (index + 1);
        }
        return name;
    }

    public final void duplicate(final LayoutPage layoutToCopy) {
        // The copy gets a fresh id, and its controls are rebuilt through toData and load instead
        // of being taken from the original.
        LayoutPage copy = new LayoutPage(nextLayoutName(), layoutToCopy.name + "-copy");
        copy.load(layoutToCopy.toData(), context);
        addLayout(copy);
    }

    public final int addLayout(LayoutPage layout) {
        layouts.add(layout);
        registry.register(layout);
        // Returns the new page's list index, which getLayout accepts.
        return layouts.size() - 1;
    }

    public final void replace(String key, LayoutPage newLayout) {
        // Only the registry changes here; the layouts list keeps the pages it holds.
        registry.unregister(key);
        registry.register(newLayout);
    }

    @Override
    public final void readFrom(File file) throws FileIoException, FileNotFoundException {
        if (!file.exists()) {
            throw new FileNotFoundException("File does not exist: " + file.getName());
        }
        // Existing pages are unregistered and released before reading, so the loaded pages replace
        // them rather than merging with them.
        clearAll();
        try {
            final ConfigFile config = ConfigFile.read(file);
            final List<ConfigMap> layouts = (List<ConfigMap>) config.getList("layouts");
            for (ConfigMap data : layouts) {
                String id = data.getString("id", null);
                String name = data.getString("name", "");
                // Entries without an id are skipped, and a missing name becomes an empty string.
                if (id != null) {
                    LayoutSpec spec = new LayoutSpec(name, id);
                    LayoutPage page = LayoutFactory.create(spec);
                    page.load(data, context);
                    addLayout(page);
                }
            }
        } catch (NullPointerException | IOException e) {
            // Pages added before the failure are dropped again, and the error is reported as
            // FileIoException.
            clearAll();
            throw new FileIoException("Could not load config");
        }
    }

    /**
     * Takes the page out of the list and the registry and releases its controls.
     */
    public final void remove(LayoutPage layout) {
        // By identity: pages are lists, and two pages with equal controls are equal lists.
        layouts.removeIf(page -> page == layout);
        registry.unregister(layout);
        layout.clear();
    }

    public final void clearAll() {
        // Each page is unregistered and its controls released before the list is emptied.
        for (LayoutPage layout : (List<LayoutPage>) layouts) {
            registry.unregister(layout);
            layout.clear();
        }
        layouts.clear();
    }

    @Override
    public final void writeTo(File file) throws IOException {
        if (!file.exists()) {
            // A false from createNewFile becomes an IOException, so writing never proceeds without
            // a file.
            if (!file.createNewFile()) {
                throw new IOException("Could not create file: " + file.getName());
            }
        }
        final ConfigMap data = new ConfigMap();
        DataList layoutData = new DataList();
        // Pages are written in list order, which is the order readFrom adds them back.
        for (LayoutPage layout : (List<LayoutPage>) layouts) {
            layoutData.add(layout.toData());
        }
        data.put("layouts", layoutData);
        final ConfigFile config = new ConfigFile(data);
        config.write(file);
    }

    public final LayoutPage findLayout(String key) {
        ControllerSource source = (ControllerSource) registry.find(key);
        // The registry also holds other controller sources, so a key that is missing or names a
        // non-layout source gives null.
        if (source == null) {
            return null;
        } else if (source instanceof LayoutPage) {
            return (LayoutPage) source;
        } else {
            return null;
        }
    }

    public final LayoutPage getLayout(int index) {
        // An out-of-range index gives null, and getControlList passes that through.
        if (index >= 0 && index < layouts.size()) {
            return (LayoutPage) layouts.get(index);
        } else {
            return null;
        }
    }

    //<editor-fold desc="implementations">
    @Override
    public final ControlCollection getControlList(int index) {
        return getLayout(index);
    }

    @Override
    public final void refresh() {
        // Empties the list only; the registry keeps its entries and the controls are not released.
        layouts.clear();
    }

    @Override
    public final Option getOption() {
        return new Option(1, "Layouts");
    }

    @Override
    public final int getVersion() {
        return 1;
    }

    @Override
    public final String getPath() {
        return "layouts.layouts";
    }

    @Override
    public final String getKey() {
        return "gridLayouts";
    }
    //</editor-fold>
}

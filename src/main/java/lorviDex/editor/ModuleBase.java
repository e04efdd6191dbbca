/*
 * Common base for editor panels that show a control the caller chooses through setControl.
 */
package lorviDex.editor;

import lorviDex.control4.Control;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

public abstract class ModuleBase extends GroupPanel {
    public ModuleBase(GameRoot root) {
        super(root);
    }

    public abstract void setControl(Control control);
}

/*
 * Dialog for renaming a layout and choosing whether it is the "mixer" layout. The id "mixer" marks
 * that role, and at most one layout is moved into it by Apply. The toggle only flips a pending
 * flag. Apply writes the name, and only when the flag differs from the starting state it swaps ids
 * in the store, taking "mixer" from the current holder or giving this layout a newly generated id.
 */
package lorviDex.layout;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.fields.IpInputField;
import lorviDex.layout2.LayoutPage;
import lorviDex.layout2.LayoutStore;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.Value;
import lorviDex.panels.BasePanel;
import lorviDex.text2.Label;
import lorviDex.toggle.IntButton;
import lorviDex.ui.GameRoot;

final class LayoutSettingsDialog extends BasePanel implements ClickListener {
    private final IntButton overrideToggle;
    private final IntButton applyButton;
    private final IpInputField nameField;
    private final Label nameLabel;
    private final LayoutPage layoutItem;
    private final LayoutStore layoutStore;
    /**
     * Whether the layout held the "mixer" id when the dialog opened; Apply compares the pending
     * flag against it.
     */
    private final boolean startsAsMixer;
    private boolean mixerOverride;
    private final Value nameSelection;

    LayoutSettingsDialog(GameRoot root, LayoutPage layoutItem, LayoutStore layoutStore) {
        super(root);
        this.overrideToggle = new IntButton(this.owner, "Override mixer layout", 1);
        this.applyButton = new IntButton(this.owner, "Apply", 2);
        this.nameField = new IpInputField(this.owner, "Name");
        this.nameLabel = new Label(this.owner, "Name:");
        this.setTitle("Layout settings");
        this.layoutItem = layoutItem;
        this.layoutStore = layoutStore;
        this.startsAsMixer = "mixer".equals(layoutItem.id);
        this.mixerOverride = this.startsAsMixer;
        this.overrideToggle.setChecked(this.mixerOverride);
        this.overrideToggle.onClickListener = this;
        // The toggle asks for twice its natural width so its long caption fits.
        this.overrideToggle.setPreferredWidth(this.overrideToggle.getPreferredSize().x * 2.0F);
        this.applyButton.onClickListener = this;
        this.nameSelection = ObservableValue.of(layoutItem.name);
        this.nameField.bindItem(this.nameSelection);
        this.addChild(this.overrideToggle);
        this.addChild(this.applyButton);
        this.addChild(this.nameLabel);
        this.addChild(this.nameField);
    }

    @Override
    public final float heightFor(float width) {
        // The dialog is four name-field heights tall, whatever width it is given.
        return this.nameField.getPreferredSize().y * 4.0F;
    }

    @Override
    public final void layoutChildren(float x, float y, float width, float height) {
        BorderLayout border = new BorderLayout(0.0F);
        LinearLayout linear = new VerticalLayout(0, Dimens.spacing * 2.0F);
        linear.crossMode = 1;
        BorderLayout nameRow = new BorderLayout(0.0F);
        nameRow.left = this.nameLabel;
        nameRow.center = this.nameField;
        // The row's preferred height is computed before the row goes into the vertical stack.
        nameRow.updatePreferredHeight();
        linear.addChild(nameRow);
        linear.addChild(this.overrideToggle);
        border.center = linear.prepare();
        border.bottom = this.applyButton;
        border.place(x, y, width, height);
    }

    @Override
    public final void onClick(int id) {
        if (id == 1) {
            this.mixerOverride = !this.mixerOverride;
            this.overrideToggle.setChecked(this.mixerOverride);
        } else if (id == 2) {
            // The name is written even when the ids do not change.
            this.layoutItem.name = (String)this.nameSelection.getValue();
            if (this.startsAsMixer == this.mixerOverride) {
                this.close();
                return;
            }

            String newId;
            if (this.mixerOverride) {
                // the current mixer layout gives up the "mixer" id and gets a fresh one
                LayoutPage mixerItem = this.layoutStore.findLayout("mixer");
                if (mixerItem != null) {
                    String mixerOldId = mixerItem.id;
                    mixerItem.id = this.layoutStore.nextLayoutName();
                    this.layoutStore.replace(mixerOldId, mixerItem);
                }

                newId = "mixer";
            } else {
                newId = this.layoutStore.nextLayoutName();
            }

            String oldId = this.layoutItem.id;
            this.layoutItem.id = newId;
            // The store is keyed by the old id, so the entry is replaced in place under its new
            // id.
            this.layoutStore.replace(oldId, this.layoutItem);
            this.close();
        }

    }
}

/*
 * Dialog for saving a scene into a slot of the show. The name and description fields bind to
 * observable values, and eight toggles edit the scene entry's safes bit mask. The constructor
 * pre-fills the fields when the slot's scene is selected. Save hands the panel to
 * SceneSaveListener, which reads sceneIndex, host and both values. OverwriteScenePanel reuses
 * these widgets and replaces the save button's label and listener.
 */
package lorviDex.cue;

import lorviDex.bind.BitFlagBinding;
import lorviDex.toggle.IntButton;
import lorviDex.toggle.ToggleButton;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.panels.BasePanel;
import lorviDex.fields.IpInputField;
import lorviDex.text2.Label;
import lorviDex.showdata.SceneEntry;
import lorviDex.showdata.ShowFile;
import lorviDex.menu.SpacerWidget;
import lorviDex.listeners.Dimens;
import lorviDex.matcher.MaxLengthMatcher;
import lorviDex.validation.NonBlankMatcher;
import lorviDex.observable.ObservableValue;
import lorviDex.ui.GameRoot;

public class ScenePanel extends BasePanel {

    // Observable values used to bind user input.
    protected final ObservableValue nameValue;
    protected final ObservableValue descriptionValue;

    // UI widget fields.
    private final Label nameLabel;
    private final Label descriptionLabel;
    private final IpInputField nameField;
    private final IpInputField descriptionField;
    private final Label safesLabel;
    private final ToggleButton[] routingButtons;
    protected final IntButton saveButton;

    // Scene identifier and host reference.
    protected final int sceneIndex;
    protected final ShowFile host;

    // Constructor:
    //  - Initializes fields, sets default values, and creates UI widgets.
    //  - If a scene already exists at sceneIndex, copies the scene’s name and notes into the text fields.
    public ScenePanel(GameRoot owner, int sceneIndex, ShowFile showFile) {
        super(owner);
        nameValue = ObservableValue.of("");
        descriptionValue = ObservableValue.of("");

        nameLabel = new Label(owner, "Name", 1);
        descriptionLabel = new Label(owner, "Description", 1);
        nameField = new IpInputField(owner, "Name");
        descriptionField = new IpInputField(owner, "Description");
        safesLabel = new Label(owner, "Scene Safes", 1);

        // Order matters, because the constructor binds button i to bit 8 - i of the safes mask,
        // and layout pairs the buttons two per row.
        routingButtons = new ToggleButton[8];
        routingButtons[0] = new ToggleButton(owner, "Routing I/O");
        routingButtons[1] = new ToggleButton(owner, "Output Patch");
        routingButtons[2] = new ToggleButton(owner, "Preamp (HA)");
        routingButtons[3] = new ToggleButton(owner, "Configuration");
        routingButtons[4] = new ToggleButton(owner, "Chan Process");
        routingButtons[5] = new ToggleButton(owner, "Mix Buses");
        routingButtons[6] = new ToggleButton(owner, "Effects");
        routingButtons[7] = new ToggleButton(owner, "Talkback");

        saveButton = new IntButton(owner, "Save", 0);

        // Set validation rules.
        nameField.addValidator(new NonBlankMatcher());
        // Name allows at most 15 characters and description at most 30; both must be non-blank.
        nameField.addValidator(new MaxLengthMatcher(15));
        descriptionField.addValidator(new NonBlankMatcher());
        descriptionField.addValidator(new MaxLengthMatcher(30));
        nameField.bindItem(nameValue);
        descriptionField.bindItem(descriptionValue);

        this.sceneIndex = sceneIndex;
        this.host = showFile;
        // sceneIndex must be a valid entry index, since this lookup runs before any check.
        SceneEntry scene = showFile.scenes.entries[sceneIndex];


        // Only a selected entry pre-fills the fields and gets an overwrite title; otherwise both
        // fields start empty.
        if (scene.isSelected()) {
            nameValue.setValue(scene.name.getValue(), this);
            descriptionValue.setValue(scene.notes.getValue(), this);
            setTitle("Overwrite Scene " + sceneIndex + " - " + (String) scene.name.getValue());
        } else {
            setTitle("New Scene");
        }

        // Bits run from 8 down to 1, so Routing I/O uses 1 << 8 = 256 and Talkback uses 1 << 1 =
        // 2; bit 0 is never bound.
        int bitShift = 8;
        for (ToggleButton button : routingButtons) {
            addChild(button);
            // Ties each toggle to one bit of the entry's safes rather than to a panel value, so
            // Save sends no safes data.
            button.bindSourceNoSave(new BitFlagBinding(scene.safes, 1 << bitShift));
            bitShift--;
        }

        saveButton.onClickListener = new SceneSaveListener(this);

        addChild(nameLabel);
        addChild(descriptionLabel);
        addChild(nameField);
        addChild(descriptionField);
        addChild(saveButton);
        addChild(safesLabel);
    }

    @Override
    public final float heightFor(float height) {
        // Caps the panel at nine rows, or at 90% of the offered height if that is smaller; e.g. a
        // row height of 40 and a height of 300 give min(360, 270) = 270.
        return Math.min(9.0F * Dimens.rowHeight, height * 0.9F);
    }

    @Override
    public final void layoutChildren(float x, float y, float width, float height) {
        final VerticalLayout verticalLayout = new VerticalLayout(4, Dimens.spacing);
        verticalLayout.crossMode = 1;

        verticalLayout.addChild(nameLabel);
        verticalLayout.addChild(nameField);
        verticalLayout.addChild(new SpacerWidget(owner));
        verticalLayout.addChild(descriptionLabel);
        verticalLayout.addChild(descriptionField);
        verticalLayout.addChild(new SpacerWidget(owner));
        verticalLayout.addChild(safesLabel);

        // The loop advances two buttons per pass (i++ in the body plus the header), so the eight
        // toggles form four rows of two. This relies on the array length being even.
        for (int i = 0; i < routingButtons.length; i++) {
            final LinearLayout horizontalLayout = new HorizontalLayout(2, Dimens.spacing);
            horizontalLayout.addChild(routingButtons[i]);
            horizontalLayout.addChild(routingButtons[i + 1]);
            i++;
            horizontalLayout.prepare();
            verticalLayout.addChild(horizontalLayout);
        }

        verticalLayout.addChild(new SpacerWidget(owner));
        verticalLayout.addChild(saveButton);

        verticalLayout.prepare();
        verticalLayout.place(x, y, width, height);
    }

}

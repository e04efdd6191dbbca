package lorviDex.cue;

import lorviDex.toggle.ToggleButton;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.panels.BasePanel;
import lorviDex.fields.IpInputField;
import lorviDex.text2.Label;
import lorviDex.selector.OptionSelector;
import lorviDex.listeners.Dimens;
import lorviDex.validation.NonBlankMatcher;
import lorviDex.ui.GameRoot;

/**
 * Dialog for editing a cue. The fields and the skip toggle are public and are not bound to any
 * value in this class.
 */
public final class CueEditPanel extends BasePanel {

    private final Label nameLabel;
    public final IpInputField nameField;

    private final Label sceneLabel;
    public final OptionSelector sceneField;

    private final Label snippetLabel;
    public final OptionSelector snippetField;

    public final ToggleButton skipButton;

    public CueEditPanel(GameRoot owner) {
        super(owner);
        nameField = new IpInputField(owner, "Name");
        // A blank name fails validation.
        nameField.addValidator(new NonBlankMatcher());
        sceneField = new OptionSelector(owner);
        snippetField = new OptionSelector(owner);
        nameLabel = new Label(owner, "Name", 1);
        sceneLabel = new Label(owner, "Scene", 1);
        snippetLabel = new Label(owner, "Snippet", 1);
        skipButton = new ToggleButton(owner, "Skip");
        setTitle("Edit Cue");
        addChild(nameLabel);
        addChild(nameField);
        addChild(sceneLabel);
        addChild(sceneField);
        addChild(snippetLabel);
        addChild(snippetField);
        addChild(skipButton);
    }

    // Lays out the name/scene/snippet label-and-field pairs side by side in a row,
    // with the skip button below that row.
    @Override
    public final void layoutChildren(float startX, float startY, float width, float height) {
        // Outer container holding the topRow and the skip button, spaced by Dimens.spacing.
        final VerticalLayout outerLayout = new VerticalLayout(4, Dimens.spacing);

        // Set the cross alignment mode.
        outerLayout.crossMode = 1;

        // Create the topRow which contains the name/scene/snippet controls.
        final LinearLayout topRow = new HorizontalLayout(2, Dimens.spacing);

        // Container for the name section: label and text input (spacing 0).
        final VerticalLayout nameRow = new VerticalLayout(0, 0);
        // The containers are rebuilt on every layout pass; only the widgets themselves persist
        // between passes.
        nameRow.crossMode = 1;
        nameRow.addChild(nameLabel);
        nameRow.addChild(nameField);
        // Each inner container is prepared before it is added to its parent. The outer layout is
        // prepared last, after all of its children.
        nameRow.prepare();
        topRow.addChild(nameRow);

        // Container for the scene section.
        final VerticalLayout sceneRow = new VerticalLayout(0, 0);
        sceneRow.crossMode = 1;
        sceneRow.addChild(sceneLabel);
        sceneRow.addChild(sceneField);
        sceneRow.prepare();
        topRow.addChild(sceneRow);

        // Container for the snippet section.
        final VerticalLayout snippetRow = new VerticalLayout(0, 0);
        snippetRow.crossMode = 1;
        snippetRow.addChild(snippetLabel);
        snippetRow.addChild(snippetField);
        snippetRow.prepare();
        topRow.addChild(snippetRow);

        // Prepare the topRow layout.
        topRow.prepare();

        // Add the topRow as the first element of the outer layout.
        outerLayout.addChild(topRow);

        // Add the skip button as a separate element below the topRow.
        outerLayout.addChild(skipButton);

        // Prepare the outer layout.
        outerLayout.prepare();

        // Place the outer layout within the area defined by the provided startX, startY, width, and height.
        outerLayout.place(startX, startY, width, height);
    }
}

/*
 * Dialog for creating a cue, where three spinners pick the cue number's hundreds, tens and ones
 * and a text field takes the name. The spinners and the field write into the observable values,
 * and NewCueListener reads those same values when Save is clicked. So these fields are what links
 * the panel to its listener. Layout puts the labelled spinner row beside the name column, places
 * Save below both, and draws a frame around the spinner row.
 */
package lorviDex.cue;

import lorviDex.toggle.IntButton;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.panels.BasePanel;
import lorviDex.widget.HighlightWidget;
import lorviDex.fields.IpInputField;
import lorviDex.text2.Label;
import lorviDex.selector.RangeSelector;
import lorviDex.showdata.ShowFile;
import lorviDex.listeners.Dimens;
import lorviDex.validation.NonBlankMatcher;
import lorviDex.observable.ObservableValue;
import lorviDex.ui.GameRoot;

public final class NewCuePanel extends BasePanel {

    /**
     * Hundreds start at 1, the spinner's minimum, so a fresh panel proposes cue number 100.
     */
    final ObservableValue hundredsValue = ObservableValue.of(1);
    final ObservableValue tensValue = ObservableValue.of(0);
    final ObservableValue onesValue = ObservableValue.of(0);
    /**
     * Starts empty; the listener trims it and refuses to add a cue when the result is blank.
     */
    final ObservableValue nameValue = ObservableValue.of("");

    // Widget fields for UI components.
    private final HighlightWidget cueNrFrame;     // Frame for cue number.
    private final Label cueNrLabel;         // Label for "Cue Nr.".
    private final RangeSelector hundredsSpinner;
    private final RangeSelector tensSpinner;
    private final RangeSelector onesSpinner;

    private final Label nameLabel;          // Label for "Name".
    private final IpInputField nameField;         // Text field for name input.
    private final IntButton saveButton;           // Button to save the new cue.
    final ShowFile host;  // Show the new cue is added to.

    public NewCuePanel(GameRoot owner, ShowFile cueData) {
        super(owner);
        cueNrFrame = new HighlightWidget(owner);
        cueNrLabel = new Label(owner, "Cue Nr.", 1);
        // Hundreds run from 1 to 499 and tens and ones from 0 to 9, so cue numbers span 100 to
        // 499*100 + 99 = 49999.
        hundredsSpinner = new RangeSelector(owner, "Nr.", 1, 499);
        tensSpinner = new RangeSelector(owner, "Nr.", 0, 9);
        onesSpinner = new RangeSelector(owner, "Nr.", 0, 9);
        nameLabel = new Label(owner, "Name", 1);
        nameField = new IpInputField(owner, "Name");
        saveButton = new IntButton(owner, "Save", 0);
        host = cueData;
        nameField.addValidator(new NonBlankMatcher());
        setTitle("New Cue");
        // Each spinner and the name field are bound to the value the listener later reads, so the
        // panel needs no other getter.
        hundredsSpinner.bindSource(hundredsValue);
        tensSpinner.bindSource(tensValue);
        onesSpinner.bindSource(onesValue);
        nameField.bindItem(nameValue);
        saveButton.onClickListener = new NewCueListener(this);
        addChild(cueNrFrame);
        addChild(cueNrLabel);
        addChild(hundredsSpinner);
        addChild(tensSpinner);
        addChild(onesSpinner);
        addChild(nameLabel);
        addChild(nameField);
        addChild(saveButton);
    }

    @Override
    public final void layoutChildren(float x, float y, float width, float height) {
        final VerticalLayout verticalLayout = new VerticalLayout(4, Dimens.spacing);
        verticalLayout.crossMode = 1;

        final LinearLayout globalHorizontalLayout = new HorizontalLayout(2, Dimens.spacing);

        // Each inner layout is prepared before it is added to its parent, and the outer layout is
        // prepared last, just before place.
        final VerticalLayout cueNumberLayout = new VerticalLayout(0, 0);
        HorizontalLayout horizontalLayout;
        {
            cueNumberLayout.crossMode = 1;
            cueNumberLayout.addChild(cueNrLabel);

            horizontalLayout = new HorizontalLayout(0, Dimens.spacing);
            {
                horizontalLayout.addChild(hundredsSpinner);
                horizontalLayout.addChild(tensSpinner);
                horizontalLayout.addChild(onesSpinner);
                horizontalLayout.prepare();
            }
            cueNumberLayout.addChild(horizontalLayout);
            cueNumberLayout.prepare();
        }
        globalHorizontalLayout.addChild(cueNumberLayout);


        final VerticalLayout nameLayout = new VerticalLayout(0, 0);
        {
            nameLayout.crossMode = 1;
            nameLayout.addChild(nameLabel);
            nameLayout.addChild(nameField);
            nameLayout.prepare();
        }
        globalHorizontalLayout.addChild(nameLayout);

        globalHorizontalLayout.prepare();
        verticalLayout.addChild(globalHorizontalLayout);
        verticalLayout.addChild(saveButton);

        verticalLayout.prepare();
        verticalLayout.place(x, y, width, height);
        // Runs after verticalLayout.place, which positions the spinner row that this outline
        // wraps.
        cueNrFrame.drawOutline(horizontalLayout);
    }
}

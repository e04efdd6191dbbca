/*
 * A two-row form that edits a Control's unique name and its output mode, each row a caption beside
 * its editor on a shared highlight background. The name field is bound to an observable and
 * checked as non-blank. The mode selector stores an index into three mode labels. layout rebuilds
 * its layout objects on every call.
 */
package lorviDex.midisettings;

import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.PaddedBox;
import lorviDex.widget.HighlightWidget;
import lorviDex.text2.Label;
import lorviDex.control4.Control;
import lorviDex.observable.ObservableValue;
import lorviDex.selector.OptionSelector;
import lorviDex.fields.IpInputField;
import lorviDex.listeners.Dimens;
import lorviDex.validation.NonBlankMatcher;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

/**
 * Edits a Control's name and output mode. Values are copied in by setControl and written back by
 * invalidate.
 */
public final class OutputModePanel extends GroupPanel {
    private final Label uniqueNameLabel = new Label(this.owner, "Unique name:");
    private final IpInputField nameField = new IpInputField(this.owner, "Name");
    /**
     * Stays null until setControl copies the Control's name in.
     */
    private final ObservableValue nameValue = ObservableValue.of((Object) null);
    private final Label outputModeLabel = new Label(this.owner, "Output Mode:");
    private final OptionSelector outputModeField = new OptionSelector(this.owner, "Output mode");
    /**
     * Holds the index of the chosen mode in the labels that setControl binds.
     */
    private final ObservableValue outputModeValue = ObservableValue.of(0);
    private final HighlightWidget background = new HighlightWidget(this.owner);
    private Control config;

    public OutputModePanel(GameRoot gameRoot) {
        super(gameRoot);
        this.addChild(this.background);
        this.addChild(this.uniqueNameLabel);
        this.addChild(this.nameField);
        this.addChild(this.outputModeLabel);
        this.addChild(this.outputModeField);
        // The name must not be blank.
        this.nameField.addValidator(new NonBlankMatcher());
    }

    public final void setControl(Control sourceControl) {
        this.config = sourceControl;
        // Set before bindItem, so the field shows the stored name when it attaches.
        this.nameValue.setValue(sourceControl.name, this);
        this.nameField.bindItem(this.nameValue);
        this.outputModeValue.setValue(sourceControl.outputMode, this);
        // The stored outputMode is a position in this array: 0, 1 or 2, in this order.
        this.outputModeField.bind(this.outputModeValue, new String[]{"On value change", "On midi event+change", "On note up+change"});
    }

    @Override
    public final void invalidate() {
        // Requires setControl to have run, since config is dereferenced directly.
        this.config.name = (String) this.nameValue.getValue();
        this.config.outputMode = (Integer) this.outputModeValue.getValue();
        super.invalidate();
    }

    @Override
    public final void layout() {
        float spacing = Dimens.spacing;
        BarGroup barGroup = new BarGroup(1);
        BorderLayout borderLayout = new BorderLayout(spacing);
        borderLayout.left = this.uniqueNameLabel;
        borderLayout.center = this.nameField;
        // Both rows are added with the same weight, 1.0.
        barGroup.addBar(borderLayout, 1.0F);
        borderLayout = new BorderLayout(spacing);
        borderLayout.left = this.outputModeLabel;
        borderLayout.center = this.outputModeField;
        barGroup.addBar(borderLayout, 1.0F);
        // The padded group's bounds are forwarded to the background, so the highlight is placed
        // with the form across the whole panel.
        BoundsForwarder boundsForwarder = new BoundsForwarder(new PaddedBox(barGroup.computeExtent()).refreshPreferredSize(), this.background);
        boundsForwarder.place(this.x, this.y, this.width, this.height);
    }
}

/*
 * Builds an editor page for an Action's options. Each option of the requested kind becomes a
 * column with a caption above a toggle or a ChoiceTreePanel, drawn on a highlight background. All
 * editors write into the one ConfigMap that load takes from the Action, and invalidate hands that
 * map back to the Action through configure. layout recreates the column layout on every call.
 */
package lorviDex.options3;

import lorviDex.prefs.BooleanPreferenceBinding;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.config.ConfigMap;
import lorviDex.control.Action;
import lorviDex.control.ItemKind;
import lorviDex.control.MenuItem;
import lorviDex.widget.HighlightWidget;
import lorviDex.text2.Label;
import lorviDex.geometry2.LayoutItem;
import lorviDex.toggle.ToggleButton;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ModulationPanel extends GroupPanel {
    /**
     * midiEvents and channelSelectors grow together, one editor and one caption per option. layout
     * pairs them by index with rowLabels.
     */
    private final List midiEvents = new ArrayList<>();
    private final List channelSelectors = new ArrayList<>();
    private final List rowLabels = new ArrayList<>();
    private Action rootNode;
    private ConfigMap nodeContext;

    public ModulationPanel(GameRoot gameRoot) {
        super(gameRoot);
        colorRef.x = Dimens.itemWidth;
        colorRef.y = -1.0F;
    }

    public final void load(Action actionNode, @ItemKind int itemKind) {
        this.children.clear();
        this.rootNode = actionNode;
        this.nodeContext = actionNode.toConfig();
        MenuItem menuItem = actionNode.buildMenu();
        // Only the top-level children that remain after the kind filter become rows.
        menuItem.filterByKind(itemKind);
        Iterator iterator = menuItem.children.iterator();

        while (true) {
            while (iterator.hasNext()) {
                MenuItem childItem = (MenuItem) iterator.next();
                // A highlight widget is added for every remaining child. An option whose alignment
                // is neither 1 nor 2 gets no caption or editor.
                HighlightWidget highlightWidget = new HighlightWidget(this.owner);
                this.rowLabels.add(highlightWidget);
                this.addChild(highlightWidget);
                Label channelLabel;
                ToggleButton toggleButton;
                if (childItem.alignment == 2) {
                    channelLabel = new Label(this.owner, childItem.name);
                    this.channelSelectors.add(channelLabel);
                    this.addChild(channelLabel);
                    toggleButton = new ToggleButton(this.owner, childItem.name);
                    // The toggle reads and writes a boolean stored under the child's label in
                    // nodeContext.
                    toggleButton.bindSourceNoSave(new BooleanPreferenceBinding(childItem.label, this.nodeContext));
                    this.midiEvents.add(toggleButton);
                    this.addChild(toggleButton);
                } else if (childItem.alignment == 1) {
                    channelLabel = new Label(this.owner, childItem.name);
                    this.channelSelectors.add(channelLabel);
                    this.addChild(channelLabel);
                    // The choice tree shares nodeContext, so its selections land in the same map
                    // that invalidate passes to configure.
                    ChoiceTreePanel choiceTreePanel = new ChoiceTreePanel(this.owner, this.nodeContext, childItem);
                    this.midiEvents.add(choiceTreePanel);
                    this.addChild(choiceTreePanel);
                }
            }

            this.layout();
            return;
        }
    }

    @Override
    public final void invalidate() {
        // rootNode is null until load has run, and then there is nothing to write back.
        if (this.rootNode != null) {
            this.rootNode.configure(this.nodeContext);
        }

        this.midiEvents.clear();
        this.channelSelectors.clear();
        this.rowLabels.clear();
    }

    @Override
    public final void layout() {
        // Columns sit side by side with no gap; spacing only separates a caption from its editor.
        LinearLayout columns = new HorizontalLayout(2, 0.0F);
        columns.crossMode = 1;

        for (int i = 0; i < this.midiEvents.size(); ++i) {
            LinearLayout row = new VerticalLayout(0, Dimens.spacing);
            row.crossMode = 1;
            row.addChild((LayoutItem) this.channelSelectors.get(i));
            // The editor is padded, and its bounds are forwarded to that row's highlight widget,
            // which is placed behind it.
            BoundsForwarder bounds = new BoundsForwarder(new PaddedBox((LayoutItem) this.midiEvents.get(i)).refreshPreferredSize(), (LayoutItem) this.rowLabels.get(i));
            row.addChild(bounds);
            row.prepare();
            columns.addChild(row);
        }

        columns.prepare();
        columns.place(this.x, this.y, this.width, this.height);
    }
}

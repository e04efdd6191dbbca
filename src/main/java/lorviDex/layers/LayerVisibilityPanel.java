/*
 * Panel for the layers screen, with a label and the visible-channels picker on top and the list of
 * layer selectors below. The picker is left unbound here; the owning screen binds it. The list
 * shows each selector once, in order, at construction time, with spacers as "Spacer" and layers by
 * their current name. Drag reorders go to the supplied point listener and taps go to the supplied
 * index listener.
 */
package lorviDex.layers;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.layer.BindingPair;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;
import lorviDex.mixer.ChannelSelector;
import lorviDex.panel.SelectorPanel;
import lorviDex.selector.OptionSelector;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

import java.util.List;

final class LayerVisibilityPanel extends GroupPanel {
    private final Label visibleLabel;
    /**
     * Left package-visible so the owning screen can bind its value and options.
     */
    final OptionSelector channelGrid;
    private final SelectorPanel channelSelector;

    public LayerVisibilityPanel(GameRoot root, BindingPair bindings, PointListener pointListener, IndexListener indexListener) {
        super(root);
        this.visibleLabel = new Label(this.owner, "Visible channels per layer:");
        this.channelGrid = new OptionSelector(this.owner);
        this.addChild(this.visibleLabel);
        this.addChild(this.channelGrid);
        this.channelSelector = new SelectorPanel(root, pointListener);
        // The names are copied once here, so later changes to the selectors need a new panel.
        for (ChannelSelector selector : (List<ChannelSelector>) bindings.selectors) {
            // A selector with the ONE index is a spacer and has no layer to name.
            if (selector.index == ChannelSelector.ONE.intValue()) {
                this.channelSelector.addItem("Spacer");
                continue;
            }
            this.channelSelector.addItem(selector.ch.getName());
        }
        this.channelSelector.setChangeListener(indexListener);
        this.addChild(this.channelSelector);
    }

    @Override
    public final void layout() {
        BorderLayout border = new BorderLayout(Dimens.spacing);
        LinearLayout linear = new HorizontalLayout(0, Dimens.spacing);
        // Label is fixed at three button widths so the picker gets the rest of the row.
        this.visibleLabel.setPreferredWidth(Dimens.buttonWidth * 3.0F);
        linear.addChild(this.visibleLabel);
        linear.addChild(this.channelGrid);
        border.top = linear.prepare();
        border.center = this.channelSelector;
        border.place(this.x, this.y, this.width, this.height);
    }
}

/*
 * Shows one layer's items as a drag-to-reorder list of circuit rows under a row holding the layer
 * name and an order hint. The constructor creates one row per item the layer holds at that moment,
 * and refreshRows must be called afterwards to bind each row to its track. Drags come back through
 * onPoint and reorder the layer itself. Taps on a row go to the supplied index listener, and
 * clicks on the name button go to the supplied click listener.
 */
package lorviDex.layers;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.layer.Layer;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;
import lorviDex.mixer.MixerBase;
import lorviDex.panel4.ReorderablePanel;
import lorviDex.sends.CircuitPanel;
import lorviDex.text2.Label;
import lorviDex.toggle.IntButton;
import lorviDex.track3.Track;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

import java.util.ArrayList;
import java.util.List;

final class ChannelListPanel extends GroupPanel implements PointListener {
    /**
     * One row per layer item, in layer order. The count is fixed when the panel is built, so
     * adding or removing items needs a new panel.
     */
    private final List channelRows;
    private final Label orderLabel;
    private final Layer layer;
    private final ReorderablePanel dragList;
    private final Label nameLabel;
    private final IntButton nameField;

    ChannelListPanel(GameRoot root, Layer layer, IndexListener indexListener, ClickListener clickListener) {
        super(root);
        this.channelRows = new ArrayList();
        this.orderLabel = new Label(this.owner, "Drag to change order");
        this.layer = layer;
        // The panel listens for its own drags (onPoint), while row taps go to the outside index
        // listener.
        this.dragList = new ReorderablePanel(root, this);
        this.dragList.listener = indexListener;
        int index = 0;

        // Rows are created unbound here; they get their track only in refreshRows.
        for (int count = layer.getItems().size(); index < count; ++index) {
            CircuitPanel row = new CircuitPanel(root, this.resources.settings, this.resources.mixer, null);
            this.channelRows.add(row);
            this.dragList.addChild(row);
        }

        this.nameLabel = new Label(root, "Name:");
        // Button showing the current layer name with id 0; the owner's click listener handles
        // renaming.
        this.nameField = new IntButton(root, layer.getName(), 0);
        this.nameField.onClickListener = clickListener;
        this.addChild(this.nameField);
        this.addChild(this.nameLabel);
        this.addChild(this.dragList);
        this.addChild(this.orderLabel);
    }

    /**
     * Binds row i to the source of item i in the layer, for example three items give rows 0 to 2
     * bound to items 0 to 2. The layer must still hold at least as many items as there are rows,
     * or the cast lookup runs past the end.
     */
    public final void refreshRows() {
        MixerBase mixer = this.resources.mixer;

        for(int i = 0; i < this.channelRows.size(); ++i) {
            Track track = (Track) this.layer.getItems().get(i);
            CircuitPanel row = (CircuitPanel) this.channelRows.get(i);
            row.update(track.source, mixer, -1);
            // Copies the row's active state, as set by update, into its enabled flag.
            row.enabled = row.active;
        }
    }

    @Override
    public final void layout() {
        BorderLayout border = new BorderLayout(Dimens.spacing);
        LinearLayout linear = new HorizontalLayout(0, Dimens.spacing);
        linear.addChild(this.nameLabel);
        linear.addChild(this.nameField);
        // The hint label is given the whole panel width, so it takes the rest of the top row after
        // the name label and field.
        this.orderLabel.setPreferredWidth(width);
        linear.addChild(this.orderLabel);
        border.top = linear.prepare();
        border.center = this.dragList;
        border.place(x, y, width, height);
    }

    @Override
    public final void onPoint(int from, int to) {
        // A drop on the starting slot, such as from 2 to 2, leaves the layer untouched.
        if (from != to) {
            this.layer.moveItem(from, to);
        }
    }
}

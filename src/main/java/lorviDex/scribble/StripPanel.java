/*
 * Builds a scrollable set of channel strips, one per mixer channel, each made of a label, an
 * ExtendedChoice and an IpInputField. The constructor creates the widgets once, and bindScene
 * later points them at the current tracks' input and output values. layout arranges them two
 * strips per row and outlines the selected one. onIndexChanged passes a click to the next strip's
 * field.
 */
package lorviDex.scribble;

import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.events.IndexListener;
import lorviDex.fields.IpInputField;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.menu.SpacerWidget;
import lorviDex.scroll.ScrollPaneBase;
import lorviDex.scroll.VerticalScrollPane;
import lorviDex.text2.Label;
import lorviDex.toggle.ExtendedChoice;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.widget.HighlightWidget;

import java.util.List;

public final class StripPanel extends GroupPanel
        implements IndexListener {
    final ScrollPaneBase container = new VerticalScrollPane(owner);
    private final HighlightWidget viewport = new HighlightWidget(owner);
    /**
     * -1 leaves no strip outlined until the screen sets it.
     */
    int selected = -1;
    private final Label[] labels;
    private final ExtendedChoice[] slots;
    private final IpInputField[] cells;

    public StripPanel(GameRoot owner_, ClickListener clickListener) {
        super(owner_);
        lorviDex.mixer.MixerBase mixer = resources.mixer;
        lorviDex.track.Track[] arr = mixer.channels;
        // Array sizes come from the channel count at construction, and bindScene indexes the
        // channels with these lengths, so the channel count must not change afterwards.
        int m = arr.length;
        this.labels = new Label[m];
        this.slots = new ExtendedChoice[m];
        this.cells = new IpInputField[m];
        List list = mixer.getChannelList();
        container.appendChild(viewport);

        for (int i = 0; i < labels.length; ++i) {
            Label label = new Label(owner_, "");
            labels[i] = label;
            ExtendedChoice choice = new ExtendedChoice(owner_, i);
            choice.onClickListener = clickListener;
            slots[i] = choice;
            IpInputField ip = new IpInputField(owner_, "");
            //noinspection unchecked
            ip.validators.addAll(list);
            ip.selectedIndex = i;
            ip.selectionListener = this;
            cells[i] = ip;

            container.appendChild(label);
            container.appendChild(choice);
            container.appendChild(ip);
        }

        addChild(container);
    }

    public final void bindScene() {
        lorviDex.mixer.MixerBase mixer = resources.mixer;
        lorviDex.track.Track[] arr = mixer.channels;

        for (int i = 0; i < labels.length; ++i) {
            lorviDex.track.Track track = arr[i];
            Label label = labels[i];
            IpInputField ip = cells[i];
            // Label text and field title both come from the input's fallback value, while the slot
            // binds to the output using the mixer's channel type ranges.
            label.setText((String) track.node.input.getFallback());
            //noinspection unchecked
            slots[i].bindOptions(track.node.output, mixer.channelTypes.ranges);
            ip.title = (String) track.node.input.getFallback();
            ip.bindItem(track.node.input);
        }
    }

    @Override
    public final void layout() {
        VerticalLayout column = new VerticalLayout(0, Dimens.spacing);
        column.crossMode = 1;

        HorizontalLayout selectedCell = null;
        // two strips side by side per row
        for (int i = 0; i < labels.length; ++i) {
            HorizontalLayout row = new HorizontalLayout(2, 0.0f);
            HorizontalLayout cell = new HorizontalLayout(2, Dimens.spacing);
            labels[i].setPreferredHeight(Dimens.rowHeight * 0.8f);
            cell.addChild(labels[i]);
            cell.addChild(slots[i]);
            cell.addChild(cells[i]);
            cell.prepare();
            row.addChild(new PaddedBox(cell).refreshPreferredSize());
            // The spacer sits between the left and right strip of a row.
            row.addChild(new SpacerWidget(owner));

            if (selected == i) {
                selectedCell = cell;
            }

            // The loop index also advances here, so each pass handles strips i and i+1. With 5
            // strips the rows are (0,1), (2,3) and (4), and the last row holds strip 4 and its
            // spacer.
            ++i;
            if (i < labels.length) {
                cell = new HorizontalLayout(2, Dimens.spacing);
                cell.addChild(labels[i]);
                cell.addChild(slots[i]);
                cell.addChild(cells[i]);
                cell.prepare();
                row.addChild(new PaddedBox(cell).refreshPreferredSize());

                if (selected == i) {
                    selectedCell = cell;
                }
            }

            row.prepare();
            column.addChild(row);
        }

        column.prepare();
        // A very large height lets the column extend past the visible area, while the scroll
        // container is placed at the real bounds.
        column.place(x, y, width, 100000.0f);

        // The outline is drawn only when selected matches a strip index.
        if (selectedCell != null) {
            viewport.drawOutline(selectedCell);
        }

        container.place(x, y, width, height);
    }

    @Override
    public final void onIndexChanged(int i) {
        // Moves to the next strip and wraps after the last; with 8 strips, index 7 goes to 0.
        i++;
        if (i >= labels.length) {
            i = 0;
        }
        cells[i].onClick(0);
    }
}

package lorviDex.mix2;

import lorviDex.compressor.DualBusEffectBase;
import lorviDex.compressor.InsertFxPanel;
import lorviDex.mixer.MixerBase;
import lorviDex.channels.AbstractLayer;
import lorviDex.grid.ColumnLayout;
import lorviDex.compressor.EffectSourceBinder;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;

import java.util.Iterator;

/**
 * Children are placed column by column in two columns.
 */
public final class ChannelGrid extends ColumnLayout {

    // Constructor:
    // Initializes the ChannelGrid with a reference to the root.
    public ChannelGrid(GameRoot owner) {
        super(owner);
    }

    // Configures the panel by creating child panels for channels (or FX) based on the automation slots.
    @Override
    public final void configure(ClickListener listener) {
        // Retrieve the mixer from global resources.
        MixerBase mixer = resources.mixer;

        // Clear existing children before configuration.
        children.clear();

        // Obtain the automation components from the mixer.
        AbstractLayer automation = mixer.automation;

        // Create a panel for each slot in the automation.
        int idx = 0;
        // Panels are rebuilt from scratch on every call, one per automation slot. The slot index
        // decides the panel type.
        while (idx < automation.slots.length) {
            DualBusEffectBase panel;

            // For the first four slots, create a regular channel panel;
            // for the remaining slots, create an FX channel panel.
            if (idx < 4) {
                panel = new EffectSourceBinder(owner);
            } else {
                panel = new InsertFxPanel(owner);
            }

            // Initialize the panel with its automation slot, mixer, and click listener.
            panel.setup(automation.createSlot(idx, mixer), mixer, listener);

            // Add the panel as a child.
            addChild(panel);
            ++idx;
        }

        // If the panel has a positive width, trigger layout immediately.
        if (width > 0.0F) {
            // With no width yet there is nothing to place against, so layout is skipped.
            layout();
        }
    }

    // Custom grid layout implementation.
    // Arranges child panels in two columns with calculated widths, heights, and positions.
    @Override
    public final void layoutGrid() {
        // The children fill two columns, so each column holds half of them.
        int rows = children.size() / 2;

        // Retrieve the gap value from the global metrics.
        float gap = Dimens.spacing;

        // Calculate cell width: total width minus horizontal gaps, divided by 2 columns.
        float cellW = (width - 3.0F * gap) * 0.5F;
        // Calculate cell height: total height minus vertical gaps, divided by number of rows.
        float cellH = (height - 5.0F * gap) / rows;

        // Initialize the cursor position with the panel's origin offset by one gap.
        float cursorX = x + gap;
        float cursorY = y + gap;

        int row = 0;
        // Cells are filled in the order the children iterate.
        Iterator<BaseWidget> iter = children.iterator();
        while (iter.hasNext()) {
            BaseWidget child = iter.next();
            // Set the child's position and size based on the current cursor and cell dimensions.
            child.place(cursorX, cursorY, cellW, cellH);

            // Move the cursor vertically by one cell height plus gap.
            cursorY += cellH + gap;
            ++row;
            // When the current column is full, reset to the first column and advance horizontally.
            if (row == rows) {
                // Example: with 8 children rows is 4, so children 0-3 fill the left column top to
                // bottom and children 4-7 fill the right column.
                row = 0;
                cursorX += cellW + gap;
                cursorY = y + gap;
            }
        }
    }

}

/*
 * Panel with a grid of mute group buttons for a mixer and, when the mixer has an FX layer, an FX
 * section below it. Its height comes from the button grid at five per row, plus one label height
 * and the FX section's measured height. layout stacks both sections in a vertical list across the
 * full inner width.
 */
package lorviDex.panels;

import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.toggle.ChannelButtonPanel;

public final class MuteGroupPanel extends BasePanel {
    private final ChannelButtonPanel groups;
    private final FxPanel fxPanel;

    public MuteGroupPanel(GameRoot owner, MixerBase mixer) {
        super(owner);
        groups = new ChannelButtonPanel(owner, mixer);
        groups.applyModel(mixer);
        addChild(groups);
        // The FX section exists only when the mixer has its FX layer. Otherwise fxPanel stays
        // null, and both heightFor and layoutChildren check for that.
        if (mixer.automation != null) {
            fxPanel = new FxPanel(owner, mixer);
            addChild(fxPanel);
            setTitle("Mutegroups / FX");
        } else {
            fxPanel = null;
            setTitle("Mutegroups");
        }
    }

    @Override
    protected final float widthFor(float w, float h) {
        // Five item widths and the four gaps between them.
        return Dimens.itemWidth * 5 + Dimens.spacing * 4;
    }

    @Override
    protected final float heightFor(float w) {
        float groupHeight = fxPanel == null ? 0 : fxPanel.totalHeight();
        double rows = groups.buttons.length / 5.0;
        int buttonRows = (int) Math.ceil(rows);
        // Example: 12 buttons give 3 rows, so the height is 3 item heights, 2 gaps, a label height
        // and the FX height.
        return buttonRows * Dimens.itemHeight + (buttonRows - 1) * Dimens.spacing + Dimens.labelHeight + groupHeight;
    }

    @Override
    protected final void layoutChildren(float x, float y, float width, float height) {
        LinearLayout layout = new VerticalLayout(2, 0.0F);
        layout.crossMode = 1;
        // The width is set before createDrawable so that the grid is built for the final width.
        groups.width = width;
        groups.createDrawable();
        layout.addChild(groups);
        if (fxPanel != null) {
            layout.addChild(fxPanel);
        }
        layout.prepare().place(x, y, width, height);
    }
}

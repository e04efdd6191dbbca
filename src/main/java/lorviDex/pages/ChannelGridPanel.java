/*
 * Lays out a mixer page of 48 channel strips in two rows of 24, each row split into three groups
 * of eight, with a text label above each group and a highlight frame around each group. The
 * constructor creates and adds all children, and layoutContent then places them using the Dimens
 * sizes so that the strips, label and frame of each group line up. tabs() supplies the three
 * option items passed to the SplitPanel base; ChannelGridTabs reuses them.
 */
package lorviDex.pages;

import lorviDex.engine.GameEngine;
import lorviDex.widget.HighlightWidget;
import lorviDex.text2.Label;
import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.menu.OptionItem;
import lorviDex.knob.ItemStrip;
import lorviDex.mixer10.SplitPanel;
import lorviDex.ui.GameRoot;

final class ChannelGridPanel extends SplitPanel {

    /**
     * Builds a new array on each call. ChannelGridTabs.createMeters returns these same three
     * entries, so both pages show matching tabs.
     */
    static OptionItem[] tabs() {
        return new OptionItem[] {
                new OptionItem(101, "I/O"),
                new OptionItem(102, "CHANNELS"),
                new OptionItem(23, "RTA")};
    }

    /**
     * layoutContent puts indices 0-23 in the top row and 24-47 in the bottom row. Each strip is
     * built with the mixer passed to the constructor.
     */
    final ItemStrip[] channelStrips = new ItemStrip[48];
    private final Label[] labels = new Label[6]; // 4 input groups, 2 output groups
    private final HighlightWidget[] meters = new HighlightWidget[6]; // frames around each group of eight strips

    public ChannelGridPanel(GameRoot owner, GameEngine controller, MixerBase mixer) {
        super(owner, controller, tabs());

        for (int i = 0; i < meters.length; i++) {
            meters[i] = new HighlightWidget(owner);
            addChild(meters[i]);
        }

        for (int i = 0; i < channelStrips.length; i++) {
            channelStrips[i] = new ItemStrip(owner, mixer);
            addChild(channelStrips[i]);
        }

        // Labels 0-2 go over the top row and labels 3-5 over the bottom row, so the bottom row
        // reads Input 25-32, Output 1-8, Output 9-16.
        labels[0] = new Label(owner, "Input 1-8");
        labels[1] = new Label(owner, "Input 9-16");
        labels[2] = new Label(owner, "Input 17-24");
        labels[3] = new Label(owner, "Input 25-32");

        labels[4] = new Label(owner, "Output 1-8");
        labels[5] = new Label(owner, "Output 9-16");

        for (Label label : labels) {
            addChild(label);
        }
    }

    @Override
    public void layoutContent(float left, float top, float width, float height) {
        float labelHeight = Dimens.labelHeight;
        float inputWidth = Dimens.columnWidth;
        float buttonSpace = Dimens.padding;
        // The 24 strips of a row need 27 gaps: one before the first strip, one after each strip,
        // and one extra between each pair of groups. With width 1010, padding 10 and column width
        // 30, gap = (1010 - 20 - 720) / 27 = 10.
        float gap = (width - buttonSpace * 2 - 24 * inputWidth) / 27;
        // The two strip rows share the height left after two label heights and seven paddings.
        float inputHeight = (height - labelHeight * 2 - buttonSpace * 7) / 2;
        float inputStride = inputWidth + gap;
        // A group spans eight strides, the same distance the strip loop advances over eight
        // strips, so each label is as wide as its group.
        float groupWidth = inputStride * 8;

        float startLeft = left + gap;
        float curTop = top + buttonSpace * 2;
        float curLeft = startLeft;

        for (int i = 0; i < 3; i++) {
            labels[i].place(curLeft, curTop, groupWidth, labelHeight);
            curLeft += groupWidth + gap;
        }

        float rowHeight = labelHeight + inputHeight;
        // Moves down to the second label row by one label height, one strip height and three
        // paddings.
        curTop += buttonSpace * 3 + rowHeight;
        curLeft = startLeft;
        for (int i = 3; i < 6; i++) {
            labels[i].place(curLeft, curTop, groupWidth, labelHeight);
            curLeft += groupWidth + gap;
        }

        curLeft = startLeft;
        // Top-row strips start one padding below the top labels.
        curTop = top + buttonSpace * 3 + labelHeight;

        for (int i = 0; i < 24; i++) {
            // Adds an extra gap at the start of groups two and three (i = 8 and 16). This matches
            // the groupWidth + gap step used for the labels.
            if (i != 0 && (i % 8 == 0)) {
                curLeft += gap;
            }

            channelStrips[i].place(curLeft, curTop, inputWidth, inputHeight);
            curLeft += inputStride;
        }

        curLeft = startLeft;
        // Second-row strips land directly under the second-row labels, at top + 5 * padding +
        // rowHeight + labelHeight.
        curTop += buttonSpace * 2 + rowHeight;
        for (int i = 24; i < 48; i++) {
            if (i != 24 && (i % 8 == 0)) {
                curLeft += gap;
            }

            channelStrips[i].place(curLeft, curTop, inputWidth, inputHeight);
            curLeft += inputStride;
        }

        float meterTop = top + buttonSpace * 2;
        float meterLeft = startLeft;

        for (int i = 0; i < meters.length; i++) {
            // Frames 0-2 follow the top row and frames 3-5 the bottom row. The move to the bottom
            // row uses the same vertical step as the second label row.
            if (i != 0 && (i % 3 == 0)) {
                meterTop += buttonSpace * 3 + rowHeight;
                meterLeft = startLeft;
            }

            float frameLeft = meterLeft - buttonSpace;
            float frameTop = meterTop - buttonSpace;
            float stripsWidth = inputWidth * 8;
            // Reduces to 7 * gap + 8 * inputWidth + 3 * padding. The frame starts one padding left
            // of the group and ends two paddings past the right edge of its strips.
            float frameWidth = gap * 7 + meterLeft + stripsWidth + buttonSpace * 2 - frameLeft;
            // Reduces to labelHeight + inputHeight + 3 * padding, measured from one padding above
            // the group's label.
            float frameHeight = meterTop + labelHeight + buttonSpace * 2 + inputHeight - frameTop;
            meters[i].place(frameLeft, frameTop, frameWidth, frameHeight);
            // Steps by 8 * inputWidth + 9 * gap, which equals groupWidth + gap, the same step the
            // labels use.
            meterLeft += 9 * gap + stripsWidth;
        }
    }
}

/*
 * Builds a panel of four item strips that share resources.mixer, grouped as a "Pre" pair and a
 * "Post" pair under a header widget. The constructor creates and adds every child once.
 * createDrawable sizes the children and nests them in new layouts each time it runs, so the sizes
 * it sets replace any set earlier.
 */
package lorviDex.panel4;

import lorviDex.chart.AffixedBox;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.chart.VerticalLayout;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.knob.ItemStrip;
import lorviDex.text2.Label;
import lorviDex.widget.HighlightWidget;

public final class EffectChainPanel extends GroupPanel {

    private final HighlightWidget header;
    public final ItemStrip inputA, inputB, outputA, outputB;
    private final Label preLabel, postLabel;

    public EffectChainPanel(GameRoot owner) {
        super(owner);
        this.header =  new HighlightWidget(owner);

        this.preLabel = new Label(owner, "Pre");
        this.postLabel = new Label(owner, "Post");
        this.inputA = new ItemStrip(owner, resources.mixer);
        this.inputB = new ItemStrip(owner, resources.mixer);
        this.outputA = new ItemStrip(owner, resources.mixer);
        this.outputB = new ItemStrip(owner, resources.mixer);

        addChild(header);
        addChild(preLabel);
        addChild(postLabel);
        addChild(inputA);
        addChild(inputB);
        addChild(outputA);
        addChild(outputB);
    }

    @Override
    public final LayoutItem createDrawable() {
        // Each strip gets 0.7 of Dimens.base as its preferred width, so all four strips are the
        // same width.
        float slotWidth = Dimens.base * 0.7f;
        inputA.setPreferredWidth(slotWidth);
        inputB.setPreferredWidth(slotWidth);
        outputA.setPreferredWidth(slotWidth);
        outputB.setPreferredWidth(slotWidth);
        preLabel.scale = Dimens.unit * 0.5f;
        postLabel.scale = Dimens.unit * 0.5f;

        LinearLayout pre = new VerticalLayout(
            0, Dimens.spacing
        );
        // Each column stacks its label above a horizontal row of two strips. prepare is called on
        // each inner layout before it is added to its parent, as with every nested layout here.
        pre.crossMode = 0;
        pre.addChild(preLabel);
        // Input pair
        LinearLayout chainA = new HorizontalLayout(4, Dimens.spacing);
        chainA.addChild(inputA);
        chainA.addChild(inputB);
        pre.addChild(chainA.prepare());

        LinearLayout post = new VerticalLayout(
            0, Dimens.spacing
        );
        post.crossMode = 0;
        post.addChild(postLabel);
        // Output pair
        LinearLayout chainB = new HorizontalLayout(4, Dimens.spacing);
        chainB.addChild(outputA);
        chainB.addChild(outputB);
        post.addChild(chainB.prepare());

        // The two columns sit side by side with no spacing, and the row is passed to AffixedBox
        // together with the header.
        LinearLayout root = new HorizontalLayout(0, 0.0f);
        root.addChild(pre.prepare());
        root.addChild(post.prepare());

        return new AffixedBox(null, header, root.prepare()).build();
    }

}

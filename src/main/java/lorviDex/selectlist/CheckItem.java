/*
 * Header cell for checkable lists: a label with a marker image on its right that shows when its
 * column is selected. setChecked hides the image for unselected cells. For the selected cell it
 * shows frame 0 when active and frame 1 otherwise. Layout puts the label in the center and the
 * image on the right, sized to a square of the label's height and wrapped in a ratio box and
 * padding.
 */
package lorviDex.selectlist;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.RatioBox;
import lorviDex.geometry.FloatPoint;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.Dimens;
import lorviDex.menu.IndexedImage;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;

final class CheckItem extends GroupPanel
{
    private final IndexedImage background;
    private final Label label;
    
    public CheckItem(GameRoot root, Label label)
    {
        super(root);
        
        background = new IndexedImage(root);
        
        this.label = label;
        // The label is added before the image.
        addChild(label);
        addChild(background);
        
        // Every cell starts unchecked, with the image hidden.
        setChecked(false, false);
    }
    
    public final void setChecked(boolean checked, boolean important)
    {
        if (checked) {
            background.setFrame(important ? 0 : 1);
            background.setEnabled(true);
        } else {
            background.setEnabled(false);
        }
    }
    
    @Override
    public final LayoutItem createDrawable()
    {
        BorderLayout content = new BorderLayout(0.0F);
        content.center = label;
    
        FloatPoint labelSize = label.getPreferredSize();
        // A square whose side is the label's preferred height, so the marker matches the text
        // height.
        background.setPreferredSize(labelSize.y, labelSize.y);
        
        RatioBox imageWrap = new RatioBox(5f / 7f);
        imageWrap.horizontalAlign = 2;
        imageWrap.addChild(background);
        
        content.right = new PaddedBox(imageWrap).setPadding(3 * Dimens.padding).refreshPreferredSize();
        return content;
    }
}

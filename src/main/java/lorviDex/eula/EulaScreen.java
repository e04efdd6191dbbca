/*
 * Builds a dialog that shows the bundled eula.txt, one label per line, in a scrolling EulaList,
 * with agree and deny buttons wired to the caller's listeners. The constructor reads and splits
 * the file, grows the list's labels to match, and swaps the dialog's message child for the list.
 * layoutChildren then puts the list in the center and the buttons in a row below it.
 */
package lorviDex.eula;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.gl.AppContext;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.panels.MessageDialog;
import lorviDex.text2.Label;
import lorviDex.ui.GameRoot;

import com.badlogic.gdx.graphics.g2d.Batch;

public final class EulaScreen extends MessageDialog {

    public EulaScreen(GameRoot owner, ClickListener accept, ClickListener deny) {
        super(owner);
        String eula = AppContext.files.internal("eula.txt").readString();
        String[] split = eula.split("\n");
        // Labels are added only for lines beyond those already present, and each one also goes
        // into the scroll pane so it is drawn.
        int diff = split.length - eulaList.items.size();
        if (diff > 0) {
            for (int i = 0; i < diff; i++) {
                Label label = new Label(eulaList.owner, "", 1, 2);
                eulaList.items.add(label);
                eulaList.scroll.appendChild(label);
            }
        }
        // The list starts empty, so after growing it has exactly one label per line and split[i]
        // stays in range.
        for (int i = 0; i < eulaList.items.size(); i++) {
            Label label = eulaList.items.get(i);
            label.setText(split[i]);
        }
        if (eulaList.width > 0) {
            eulaList.layout();
        }
        setTitle("Eula");

        addOkButton("I agree", accept);
        addCancelButton("Deny", deny);

        // RemoveWidgetTask keeps a non-clickable panel unless forced, so popWidget and unforced
        // dismissals leave this dialog open.
        clickable = false;
        children.remove(message);
        addChild(eulaList);
    }

    /**
     * This runs before the constructor body, which is why the constructor can already fill the
     * list.
     */
    private final EulaList eulaList = new EulaList(owner);

    @Override
    public final void draw(Batch sb, float parentAlpha) {
        super.draw(sb, parentAlpha);
    }

    @Override
    public final float heightFor(float width) {
        // The dialog is as tall as it is wide.
        return width;
    }

    @Override
    public final void layoutChildren(float x, float y, float width, float height) {
        BorderLayout layout = new BorderLayout(0);
        layout.center = eulaList;

        LinearLayout row = new HorizontalLayout(2, Dimens.spacing);
        if (cancelButton != null) {
            row.addChild(cancelButton);
        }
        if (okButton != null) {
            row.addChild(okButton);
        }
        layout.bottom = row.prepare();
        layout.place(x, y, width, height);
    }
}

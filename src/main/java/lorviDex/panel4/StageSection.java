/*
 * Holds one section of StageListPanel: a title label with the window's name and one toggle button
 * per track. place lays these out and records the size they need in colorRef.
 */
package lorviDex.panel4;

import lorviDex.chart.BorderLayout;
import lorviDex.chart.WrappingFlow;
import lorviDex.geometry2.LayoutItem;
import lorviDex.listeners.Dimens;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.observable.Value;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.track.Window2;

import java.util.List;

final class StageSection extends GroupPanel {

    final Label title;
    final ToggleButton[] buttons;

    final StageListPanel owner2;

    StageSection(StageListPanel owner2, GameRoot owner,
    List<Track> aList, Window2 titleName, ItemResolver resolver) {
        super(owner);
        this.owner2 = owner2;
        this.title = new Label(owner, titleName.name,
        1);
        this.addChild(title);
        buttons = new ToggleButton[aList.size()];
        for(int j = 0; j < aList.size(); j ++) {
            // Buttons start with empty text; the Value from the resolver supplies what they show.
            ToggleButton it = new ToggleButton(owner, "");
            it.setSource(resolver.resolve(aList.get(j)));
            // clickId is the track's layer index. applyInputs indexes inputs with it, so inputs
            // are indexed like mixer.channels, also for a subset of the tracks.
            it.clickId = aList.get(j).layer.index;
            addChild(it);
            buttons[j] = it;
        }
    }

    final void applyInputs(Value[] inputs) {
        for(ToggleButton it : buttons)
        it.bindSourceNoSave(inputs[it.clickId]);
    }

    @Override
    public final void place(float x, float y,
    float w, float h) {
        BorderLayout main = new BorderLayout(Dimens.spacing);
        main.top = title;
        WrappingFlow center = new WrappingFlow();
        for(ToggleButton b : buttons)
        center.addChild(b);
        main.center = center;
        main.place(x, y, w, h);

        // The height is the wrapped button rows plus the title plus one spacing; the width is the
        // border layout's preferred width.
        colorRef.x = main.getPreferredSize().x;
        colorRef.y = center.getPreferredSize().y +
                    title.getPreferredSize().y + Dimens.spacing;
    }

    @Override
    public final LayoutItem createDrawable() { return null; }

}

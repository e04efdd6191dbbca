/*
 * Sorts tracks into sections by layer index, with one section for each channel type window of the
 * mixer that holds at least one track. Each section's title and toggle buttons are shown in a
 * vertical scroll pane. Each button's label comes from resolve, and applyInputs later rebinds the
 * buttons' state to the given values.
 */
package lorviDex.panel4;

import lorviDex.listeners.Dimens;
import lorviDex.mixer.MixerBase;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.observable.Value;
import lorviDex.scroll.ScrollPaneBase;
import lorviDex.scroll.VerticalScrollPane;
import lorviDex.toggle.ToggleButton;
import lorviDex.track.Track;
import lorviDex.track.Window2;

import java.util.ArrayList;
import java.util.List;

public final class StageListPanel extends GroupPanel implements ItemResolver {

    private final ScrollPaneBase content;
    private final List<StageSection> sections = new ArrayList<>();
    /**
     * The panel is its own resolver, so buttons show track.node.input, the channel's name or its
     * default.
     */
    private final ItemResolver resolver = this;

    public StageListPanel(GameRoot owner, MixerBase mixer) {
           super(owner);
           this.content = new VerticalScrollPane(owner);
           addChild(content);
           // Without a source array, every channel of the mixer is listed.
           buildSections(mixer, mixer.channels);
    }

    public StageListPanel(GameRoot owner, MixerBase mixer, Track[] source) {
        super(owner);
        this.content = new VerticalScrollPane(owner);
        addChild(content);
        buildSections(mixer, source);
    }

    private void buildSections(MixerBase mixer, Track[] source) {
        List<Window2> mux = mixer.channelTypes.getChannelTypes();
        for(Window2 part : mux) {
            // Every section
            List<Track> list = new ArrayList<>();
            // A window covers layer indices [offset, offset + count). For example, offset 8 and
            // count 4 match 8..11.
            int tail = part.offset + part.count;
            for(Track t : source) {
                int tid = t.layer.index;
                if(tid >= part.offset && tid < tail)
                list.add(t);
            }
            // A window that matches no track adds no section and no title.
            if(list.size() == 0) continue;

            StageSection section = new StageSection(this,
            owner, list, part, resolver);
            content.appendChild(section.title);
            // The title and buttons are appended to the scroll pane one by one, not the section
            // itself.
            for(ToggleButton button : section.buttons)
            content.appendChild(button);

            sections.add(section);
        }
    }

    public final void applyInputs(Value[] inputs) {
        for(StageSection section : sections)
        section.applyInputs(inputs);
    }

    @Override
    public final void invalidate() {
        content.invalidate();
    }

    @Override
    public final void layout() {
        float vty = y;
        for(StageSection item : sections) {
            // Each section is placed below the previous one, using its preferred height plus
            // spacing; 1000 is only the height handed to place. The scroll pane then fills the
            // panel.
            item.place(x, vty, width, 1000f);
            vty += item.getPreferredSize().y + Dimens.spacing;
        }
        content.place(x, y, width, height);
    }

    @Override
    public final Value resolve(Track track) {
        return track.node.input.toForwarder();
    }

    @Override
    public final boolean touchDown(float tx, float ty, int tc) {
        // The panel consumes no touch itself, and its drag and release handlers do nothing.
        return false;
    }

    @Override
    public final void touchDragged(float tx, float ty) {}

    @Override
    public final void touchUp(float tx, float ty, int tc) {}

}

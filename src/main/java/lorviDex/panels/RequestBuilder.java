/*
 * Collects settings and character matchers for a text-entry request. build then opens the request
 * through the HostContext and wires the entry listener and the dismiss callback.
 */
package lorviDex.panels;

import lorviDex.events.ChoiceView;
import lorviDex.events.TextEntryListener;
import lorviDex.host.HostContext;
import lorviDex.listeners.DismissListener;
import lorviDex.matcher.CharMatcher;
import lorviDex.matcher.MaxLengthMatcher;

import java.util.ArrayList;
import java.util.List;

public final class RequestBuilder {

    public RequestBuilder(HostContext factory) {
        this.factory = factory;
    }

    public String title;
    public String subtitle = "";
    public String buttonText = "Ok";
    public String tag;
    public DismissListener callback;

    /**
     * Matchers are kept in the order added. build passes this same list and never empties it, so a
     * reused builder keeps its earlier matchers.
     */
    private final List actions = new ArrayList();
    private final HostContext factory;

    public final RequestBuilder maxLength(int max) {
        actions.add(new MaxLengthMatcher(max));
        return this;
    }

    public final RequestBuilder addMatcher(CharMatcher match) {
        actions.add(match);
        return this;
    }

    public final ChoiceView build(TextEntryListener listener) {
        ChoiceView dlg = factory.openChannel(title, subtitle, tag, buttonText);
        dlg.setItems(actions);
        dlg.addTextEntryListener(listener);
        dlg.setAdapter(callback);
        dlg.clear();
        return dlg;
    }
}

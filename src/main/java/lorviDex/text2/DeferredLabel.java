/*
 * Shows text like Label, but every text change and layout passes pendingText to relayout as the
 * substitute text, and setText always relayouts, even for unchanged text.
 */
package lorviDex.text2;

import lorviDex.ui.GameRoot;

public final class DeferredLabel extends Label {
    public String pendingText = null;

    public DeferredLabel(GameRoot r, String text) {
        super(r, text, 0, 0);
    }

    @Override
    public final void setText(String str) {
        this.text = (str == null ? "" : str);

        relayout(this.pendingText);
    }

    @Override
    public final void layout() {
        relayout(this.pendingText);
    }
}

/*
 * Builds a channel strip for a mixer session. createView casts the host to MixerSession, wraps its
 * mixer in a CircuitPanel driven by an ActionDispatcher, ties that panel to the first action as a
 * ChannelSelect through a BoundView, and wraps the result in an ActionView with a ToggleGroup over
 * the session's current page. The common settings page is used, and the minimum and preferred
 * sizes bound how far the strip can be resized.
 */
package lorviDex.controls2;

import lorviDex.control2.ChannelSelect;
import lorviDex.controls.AbstractControl;
import lorviDex.geometry.IntPoint;
import lorviDex.mixer.MixerBase;
import lorviDex.selection3.ToggleGroup;
import lorviDex.session2.MixerSession;
import lorviDex.settings4.AbstractSettings;
import lorviDex.settings4.CommonSettings;
import lorviDex.views.ActionView;
import lorviDex.views.BoundView;
import lorviDex.toggle.ActionDispatcher;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.sends.CircuitPanel;

public final class ChannelStripWidget extends AbstractControl {
    public ChannelStripWidget() {
        label = "";
        setSize(3, 13);
    }

    @Override
    public final IntPoint getMinSize() {
        return new IntPoint(2, 12);
    }

    @Override
    public final IntPoint getPreferredSize() {
        return new IntPoint(5, 100);
    }

    @Override
    public final AbstractSettings createGeometry(GameRoot owner) {
        return new CommonSettings(owner);
    }

    @Override
    public final BaseWidget createView(GameRoot root) {
        // The host must be a MixerSession or this cast throws; the first action must be a
        // ChannelSelect or null for the cast below.
        final MixerSession mxs = (MixerSession) host;
        final MixerBase engine = mxs.mixer;
        final ActionDispatcher disp = new ActionDispatcher(mxs, root);
        final CircuitPanel ui = new CircuitPanel(root, mxs.settings, engine, disp);
        final ChannelSelect chan = (ChannelSelect) actions.first();
        final BoundView bv = new BoundView(root, ui, chan, engine);
        final ToggleGroup g = new ToggleGroup(mxs.currentPage);
        // Highlighting of the selected channel through the group is on only when the session
        // setting hlSelCh is set.
        g.setEnabled(mxs.settings.hlSelCh);
        final ActionView av = new ActionView(root, bv, g);

        return av;
    }

    /**
     * A positive spacing makes CommonSettings show the action list and Add Action button for this
     * control.
     */
    @Override
    public final int getDefaultSpacing() {
        return 1;
    }

    @Override
    public final String getTypeName() {
        return "chStrip";
    }

    @Override
    public final int getControlId() {
        return 0;
    }

    @Override
    public final int getParamId() {
        return 1;
    }
}

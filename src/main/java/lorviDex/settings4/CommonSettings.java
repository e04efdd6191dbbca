/*
 * Settings page shared by most controls. bind binds label, margin and two visibility selectors to
 * the state snapshot, and shows an action list with an Add Action button only for controls with
 * positive default spacing. Subclasses add rows by extending getLayoutRows and getExtraRows, and
 * must call super.bind first so the state snapshot exists before their own bindings. layout splits
 * the area into a spacer and an optional actions column, then places the sections inside the
 * spacer's bounds. Point events from the action list reach onPoint, which forwards them to the
 * listener given to bind.
 */
package lorviDex.settings4;

import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.BoundsForwarder;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LayoutBase;
import lorviDex.chart.PaddedBox;
import lorviDex.chart.VerticalLayout;
import lorviDex.control.Action;
import lorviDex.controls.AbstractControl;
import lorviDex.geometry2.LayoutItem;
import lorviDex.widget.HighlightWidget;
import lorviDex.fields.IpInputField;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.listeners.PointListener;
import lorviDex.menu.SpacerWidget;
import lorviDex.panel.SelectorPanel;
import lorviDex.prefs.IntegerPreferenceBinding;
import lorviDex.prefs.StringPreferenceBinding;
import lorviDex.selector.OptionSelector;
import lorviDex.text.NamedValue;
import lorviDex.text2.Label;
import lorviDex.toggle.IntButton;
import lorviDex.ui.GameRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommonSettings extends AbstractSettings implements PointListener {
    private final Label layoutCaption = new Label(owner, "Layout");
    private final Label labelCaption = new Label(owner, "Label");
    private final IpInputField labelField = new IpInputField(owner, "Label");
    private final Label visibilityCaption = new Label(owner, "Visibility");
    private final OptionSelector sofVisibility = new OptionSelector(owner);
    private final OptionSelector orientationVisibility = new OptionSelector(owner);
    protected final Label marginCaption = new Label(owner, "Margin");
    protected final OptionSelector marginSelect = new OptionSelector(owner);
    /**
     * The page passes itself as the list's PointListener, so the list's point events arrive at
     * onPoint.
     */
    private final SelectorPanel preview = new SelectorPanel(owner, this);
    private final Label actionsCaption = new Label(owner, "Actions");
    private final IntButton addActionButton = new IntButton(owner, "Add Action", 0xffffffff);
    private final Label behaviourCaption = new Label(owner, "Behaviour");
    private final HighlightWidget actionsRowStyle = new HighlightWidget(owner);
    private final HighlightWidget layoutRowStyle = new HighlightWidget(owner);
    private final HighlightWidget behaviourRowStyle = new HighlightWidget(owner);

    public CommonSettings(GameRoot owner) {
        super(owner);

        addChild(layoutRowStyle);
        addChild(behaviourRowStyle);
        addChild(actionsRowStyle);
        addChild(actionsCaption);
        addChild(addActionButton);
        addChild(preview);
        addChild(layoutCaption);
        addChild(labelField);
        addChild(labelCaption);
        addChild(sofVisibility);
        addChild(orientationVisibility);
        addChild(visibilityCaption);
        addChild(behaviourCaption);
        addChild(marginCaption);
        addChild(marginSelect);

        // The label field is widened to 2.5 times its preferred width, for example 40 to 100.
        labelField.setPreferredWidth(labelField.getPreferredSize().x * 2.5f);
        labelField.dismissOnSelect = true;
    }

    @Override
    public void bind(AbstractControl source, ClickListener onClick, IndexListener onIndexChange, PointListener listener) {
        super.bind(source, onClick, onIndexChange, listener);

        // Spacing gates only the action list; the label, margin and visibility bindings below run
        // for every control.
        if (source.getDefaultSpacing() > 0) {
            preview.setEnabled(true);
            // One click listener serves both the list entries and the Add Action button.
            preview.reorderList.clickListener = onClick;
            preview.setChangeListener(onIndexChange);
            addActionButton.onClickListener = onClick;

            populate(source);
        } else preview.setEnabled(false);

        marginSelect.bind(new IntegerPreferenceBinding("margin", state), new String[]{"0", "1", "2", "3"});
        labelField.bindItem(new StringPreferenceBinding("label", state));
        // Visibility is stored as two integers, "vsc" for the SoF choice and "vs" for orientation,
        // each with 0 meaning Always.
        sofVisibility.bind(new IntegerPreferenceBinding("vsc", state),
                new NamedValue[]{
                        NamedValue.of("Always", 0),
                        NamedValue.of("Only SoF", 1),
                        NamedValue.of("Not SoF", 2)});

        orientationVisibility.bind(new IntegerPreferenceBinding("vs", state),
                new NamedValue[]{
                        NamedValue.of("Always", 0),
                        NamedValue.of("Landscape", 1),
                        NamedValue.of("Portrait", 2)});
    }

    @Override
    public final void populate(AbstractControl source) {
        // The list is cleared first, so repeated calls rebuild it rather than appending
        // duplicates.
        preview.clearItems();

        // Every element returned by getActions must be an Action, or this loop throws
        // ClassCastException.
        for (final Action a : (Iterable<Action>) source.getActions()) {
            preview.addItem(a.getName());
        }
        preview.refreshLayout();
    }

    @Override
    public final void layout() {
        float unit = Dimens.unit;

        BarGroup geo = new BarGroup(1);
        SpacerWidget space = new SpacerWidget(owner);

        // The spacer is weighted 1.0; the actions column is added at 0.5 only when the list is
        // enabled, otherwise the spacer has the group to itself.
        geo.addBar(space, 1.0f);

        if (preview.enabled) {
            BorderLayout bl = new BorderLayout(unit * 2.0f);
            VerticalLayout dl;

            dl = new VerticalLayout(0, unit);
            dl.crossMode = 1;
            dl.addChild(actionsCaption);
            dl.addChild(addActionButton);
            dl.prepare();
            bl.top = dl;
            bl.center = new BoundsForwarder(new PaddedBox(preview).refreshPreferredSize(), actionsRowStyle);

            geo.addBar(bl, 0.5f);
        }
        geo.computeExtent();
        // The group is placed in the page area shrunk by one unit in width and height.
        geo.place(x, y, width - unit, height - unit);

        // the sections fill the area left to the spacer
        float x = this.x + unit;
        float y = this.y;
        // Sections start one unit to the right of the page's x, with the spacer's width reduced by
        // two units and its height by one.
        float w = space.width - unit * 2.0f;
        float h = space.height - unit;

        unit = Dimens.unit;

        VerticalLayout sections;
        VerticalLayout caption;
        HorizontalLayout controls;
        float gap = unit * 4.0f;

        // Sections stack vertically: the layout section always, the behaviour section only when it
        // has rows.
        sections = new VerticalLayout(2, 0);
        sections.crossMode = 1;

        controls = new HorizontalLayout(0, gap);
        controls.crossMode = 2;

        caption = new VerticalLayout(0, 0);
        caption.addChild(layoutCaption);

        HorizontalLayout layoutRows = new HorizontalLayout(0, gap);
        Iterator i;
        layoutRows.crossMode = 2;

        // Each row from getLayoutRows is placed side by side, four units apart.
        i = getLayoutRows().iterator();
        while (i.hasNext()) layoutRows.addChild((LayoutItem) i.next());

        // The rows are padded and given layoutRowStyle as their highlighted background under the
        // Layout caption.
        caption.addChild(new BoundsForwarder(new PaddedBox(layoutRows.prepare()).refreshPreferredSize(), layoutRowStyle));

        sections.addChild(caption.prepare());

        controls = new HorizontalLayout(0, gap);
        controls.crossMode = 2;

        caption = new VerticalLayout(0, 0);
        caption.addChild(behaviourCaption);

        // Extra rows come from getExtraRows; the base returns an empty list.
        List rows = getExtraRows();
        i = rows.iterator();
        while (i.hasNext()) controls.addChild((LayoutItem) i.next());

        caption.addChild(new BoundsForwarder(new PaddedBox(controls.prepare()).refreshPreferredSize(), behaviourRowStyle));

        // The behaviour section is added only when a subclass supplied extra rows, as
        // ButtonSettings does.
        if (rows.size() > 0) sections.addChild(caption.prepare());

        sections.prepare().place(x, y, w, h);
    }

    protected List getLayoutRows() {
        List rows = new ArrayList();

        rows.add(buildRow(labelCaption, new LayoutItem[]{labelField}));
        rows.add(buildRow(marginCaption, new LayoutItem[]{marginSelect}));
        rows.add(buildRow(visibilityCaption, new LayoutItem[]{sofVisibility, orientationVisibility}));

        return rows;
    }

    protected List getExtraRows() {
        return new ArrayList();
    }

    /**
     * Each row is a vertical stack: the caption on top and the given widgets below it, prepared
     * before return.
     */
    protected static LayoutBase buildRow(LayoutItem primary, LayoutItem... widgets) {
        final VerticalLayout dl = new VerticalLayout(0, 0);
        dl.addChild(primary);
        for (LayoutItem w : widgets) {
            dl.addChild(w);
        }
        return dl.prepare();
    }

    @Override
    public final void onPoint(int x, int y) {
        // Events are dropped when bind was given a null listener.
        if (listener != null) listener.onPoint(x, y);
    }
}

package lorviDex.settings3;

import lorviDex.bind.ListContainsBinding;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.FitWrapper;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.listeners.IndexListener;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.selectlist.BaseList;
import lorviDex.selectlist.ListMenu;
import lorviDex.settings2.Option;
import lorviDex.text2.Label;
import lorviDex.toggle.ToggleButton;
import java.util.List;

/** Converts list of {@linkplain SettingsInfo} to a table. */
final class SettingsTable extends GroupPanel {

    /**
     * Field initializers run after the super constructor, so owner is already assigned here.
     */
    private final BaseList grid = new ListMenu(owner);
    //children
    private final Label scopeColumn;
    /** 1 cell for each column */
    private final ToggleButton valueCells[];
    //content
    private final List entries;

    /**
     * @param options one option for each scope of {@link SettingsManager#scopes};
     * values selected as {@linkplain #valueCells}
     */
    public SettingsTable(GameRoot owner, List options) {
        super(owner);
        scopeColumn = new Label(this.owner, "Scope");
        entries = options;
        // One header per scope plus a leading Name header.
        grid.checkable = true;
        String [] headers = new String[options.size() +1];
        float widths[] = new float[headers.length];
        headers[0] = "Name";
        // The Name column gets a weight equal to the column count: with 3 scopes the weights are
        // 4,1,1,1.
        widths[0] = widths.length;
        //headers
        for (int i = 0; i < options.size(); i++) {
            headers[i+1] = ((Option)options.get(i)).label;
            widths[i+1] = 1;
        }
        grid.loadItems(headers, widths);
        addChild(grid);
        addChild(scopeColumn);
        //value cells
        valueCells = new ToggleButton[options.size()];
        for (int i = 0; i < valueCells.length; i++) {
            Option cell = (Option)options.get(i);
            ToggleButton tb = new ToggleButton(owner, cell.label);
            // The option value, the scope id, is the button's click id.
            tb.clickId = cell.value;
            valueCells[i] = tb;
            addChild(tb);
        }
    }

    /**
     * @param list of {@linkplain SettingsInfo}
     * @param excluded scope ids bound to the toggle buttons
     */
    public void populate(List list, List excluded, ClickListener click, IndexListener longClick) {
        grid.reset();
        int scopeCount = valueCells.length;
        // Each toggle is checked while excluded contains its scope id; the id is boxed so the list
        // compares it with equals.
        for (int i = 0; i < scopeCount; i++)
            valueCells[i].bindSourceNoSave(new ListContainsBinding(excluded,
                    Integer.valueOf(((Option)entries.get(i)).value)));
        //rows
        for (int i = 0; i < list.size(); i++) {
            // Rows are created empty; SettingsTableModel fills their text when they are placed.
            SettingsRow row = new SettingsRow(owner, i, scopeCount);
            row.clickListener = click;
            row.longClickListener = longClick;
            grid.addItem(row);
        }
        layout();
        // The model gets the screen's own list, so sorting reorders the entries the screen indexes
        // into.
        grid.setListener(new SettingsTableModel(list, entries)); // add after layout
    }

    @Override
    public void layout() {
        // Header row of scope toggles on top, grid filling the rest.
        BorderLayout main = new BorderLayout(Dimens.spacing);
        LinearLayout header = new HorizontalLayout(0, Dimens.spacing);
        // add toggle buttons and title
        header.addChild(scopeColumn);
        for (ToggleButton c : valueCells)
            header.addChild(c);
        main.top = new FitWrapper(header.prepare());
        //but the rest has already been added
        main.center = grid;
        main.place(x, y, width, height);
    }

}

/*
 * Builds the assignment screen from three parts: a channel button panel, a pre row and a post row
 * of assignable buttons, and three bank toggles labelled A, B and C. The toggles write bankIndex,
 * and each change calls dataChanged, which rebinds every AssignControl to the chosen bank's
 * buttons and lays the screen out again. The owning page must set routing and add the rows before
 * it calls applyRouting. invalidate drops the rows but keeps the bank controls.
 */
package lorviDex.pages;

import lorviDex.assign.AssignControl;
import lorviDex.assign.AssignSection;
import lorviDex.bind.IntEqualsBinding;
import lorviDex.controls2.ButtonWidget;
import lorviDex.chart.BarGroup;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.controls.AbstractControl;
import lorviDex.listeners.Dimens;
import lorviDex.observable.Value;
import lorviDex.observable.ObservableValue;
import lorviDex.observable.ValueListener;
import lorviDex.toggle.ChannelButtonPanel;
import lorviDex.toggle.ToggleButton;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GroupPanel;
import lorviDex.ui.GameRoot;

import java.util.ArrayList;
import java.util.List;

final class AssignmentsView extends GroupPanel implements ValueListener {
	/**
	 * Set by the page before applyRouting. dataChanged reads it too, so it must be set before the
	 * bank can change.
	 */
	AssignSection routing;

	/**
	 * Hold the built row widgets in the order they were added. They are read only by layout.
	 */
	final List preRows = new ArrayList();
	final List postRows = new ArrayList();
	/**
	 * The button widgets, kept only so invalidate can release them.
	 */
	private final List controls = new ArrayList();
	private final List assignControls = new ArrayList();
	private final ToggleButton[] toggles = new ToggleButton[3];
	/**
	 * The toggles share this value; toggle i is bound to it with index i, so the bank is 0, 1 or
	 * 2.
	 */
	private Value bankIndex = ObservableValue.of(0);

	final ChannelButtonPanel buttonPanel;

	public AssignmentsView(GameRoot owner) {
		super(owner);
		buttonPanel = new ChannelButtonPanel(owner, resources.mixer);

		toggles[0] = new ToggleButton(owner, "A");
		toggles[1] = new ToggleButton(owner, "B");
		toggles[2] = new ToggleButton(owner, "C");
		addBankControls();

		bankIndex.addListener(this);
	}

	/**
	 * Called from the constructor and again from invalidate after the child list is cleared, so
	 * the channel panel and toggles always come back as children.
	 */
	private void addBankControls() {
		addChild(buttonPanel);
		for (int i = 0; i < toggles.length; i++) {
			final ToggleButton widget = toggles[i];
			widget.bindSourceNoSave(new IntEqualsBinding(bankIndex, i));
			addChild(widget);
		}
	}

	/**
	 * Creates one button, gives it an AssignControl as its action and adds the built widget to the
	 * given row and to the children. The control is appended to assignControls, so applyRouting
	 * binds controls in the order rows were added.
	 */
	final void addRow(List list) {
		final ButtonWidget widget = new ButtonWidget();
		controls.add(widget);

		widget.setHost(resources);
		final AssignControl control = new AssignControl(resources);
		assignControls.add(control);

		widget.getActions().add(control);

		final BaseWidget ui = widget.buildView(owner);
		// Row buttons are 1.25 times the standard button width and item height.
		ui.setPreferredSize(Dimens.buttonWidth * 1.25F, Dimens.itemHeight * 1.25F);
		list.add(ui);
		addChild(ui);
	}

	final void applyRouting(AssignSection assignSection) {
		// each bank covers eight assignable buttons
		int targetIndex = (Integer) bankIndex.getValue() << 3;
		for (AssignControl control : (List<AssignControl>) assignControls) {
			control.bindValue(assignSection.buttons[targetIndex]);
			++targetIndex;
		}
	}

	/**
	 * Releases and forgets the button widgets before the group's own invalidate. It then clears
	 * all children and row lists, so the page must add rows again before the view is shown.
	 */
	@Override
	public final void invalidate() {
		for (AbstractControl control : (List<AbstractControl>) controls) {
			control.release();
		}
		controls.clear();
		super.invalidate();
		// Without this, the released row widgets would stay as children.
		children.clear();
		// super.invalidate released the toggles' bindings, so they are bound again.
		addBankControls();
		preRows.clear();
		postRows.clear();
		assignControls.clear();
	}

	@Override
	public final void layout() {
		// The channel panel sits on the left, two button widths plus two spacings wide. The center
		// column stacks the pre row, the post row and the toggles. The toggle bar gets half the
		// weight of each row bar.
		final BorderLayout border = new BorderLayout(Dimens.spacing * 5.0F);
		buttonPanel.setPreferredWidth(Dimens.buttonWidth * 2.0F + Dimens.spacing * 2.0F);
		border.left = buttonPanel;
		{
			final BarGroup col = new BarGroup(2);
			{
				final LinearLayout h = new HorizontalLayout(4, Dimens.spacing);
				h.crossMode = 2;
				for (BaseWidget m : (List<BaseWidget>) preRows) {
					h.addChild(m);
				}
				col.addBar(h.prepare(), 1.0F);
			}
			{
				final LinearLayout h = new HorizontalLayout(4, Dimens.spacing);
				h.crossMode = 2;
				for (BaseWidget m : (List<BaseWidget>) postRows) {
					h.addChild(m);
				}
				col.addBar(h.prepare(), 1.0F);
			}
			{
				LinearLayout h = new HorizontalLayout(4, Dimens.spacing);
				h.crossMode = 2;
				for (ToggleButton m : toggles) {
					h.addChild(m);
				}
				col.addBar(h.prepare(), 0.5F);
			}
			border.center = col;
		}
		border.place(x, y, width, height);
	}

	/**
	 * Fired by bankIndex when a toggle selects another bank.
	 */
	@Override
	public final void dataChanged(Object o, Object old, Object newV) {
		this.applyRouting(this.routing);
		this.layout();
	}
}

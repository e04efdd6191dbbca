/*
 * Base row for a settings screen: a label on top, a body widget supplied by a subclass, a "?"
 * button that opens a help dialog showing helpText, and a highlight frame behind them. Subclasses
 * call setBody from their constructor, and layout needs that body to exist. isUnlocked gates
 * writes for pro-only items, and compareTo sorts rows by label text.
 */
package lorviDex.option2;

import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.log2.LogFacade;
import lorviDex.ui.BaseWidget;
import lorviDex.ui.GameRoot;
import lorviDex.ui.GroupPanel;
import lorviDex.panels.MessageDialog;
import lorviDex.text2.Label;
import lorviDex.toggle.IntButton;
import lorviDex.widget.HighlightWidget;

public class OptionItem extends GroupPanel
		implements ClickListener, Comparable {
	protected BaseWidget body;
	public String helpText;
	public boolean proOnly;
	// "?" button that opens the help dialog
	private final IntButton valueField = new IntButton(owner, "?", 0);
	private final Label labelField = new Label(owner, "");
	private final HighlightWidget frame = new HighlightWidget(owner);

	@Override
	public int compareTo(Object o) {
		// Comparing with anything other than an OptionItem throws ClassCastException.
		OptionItem other = (OptionItem) o;
		return labelField.getText().compareTo(other.labelField.getText());
	}

	public OptionItem(GameRoot r) {
		super(r);
		// The row itself handles the help button's click.
		valueField.onClickListener = this;
		addChild(frame);
		addChild(labelField);
		addChild(valueField);
	}

	protected final void setBody(BaseWidget body) {
		this.body = body;
		addChild(this.body);
	}

	public OptionItem setLabel(String label) {
		labelField.setText(label);

		return this;
	}

	@Override
	public void onClick(int r) {
		MessageDialog dialog = new MessageDialog(owner);
		dialog.setTitle("Help: " + labelField.getText());
		dialog.setMessage(helpText);
		dialog.addOkButton("Ok", null);
		dialog.show();
	}

	/**
	 * Callers use the result to decide whether a change may be stored; a pro-only item also logs a
	 * message each time.
	 */
	protected final boolean isUnlocked() {
		if (proOnly) {
			LogFacade.log("Only available in pro version", 0);
			return false;
		} else
			return true;
	}

	@Override
	public final void layout() {
		float d = Dimens.padding;
		float x1 = x + d;
		float y1 = y;
		// Heights are fractions of the inner height (height minus top and bottom padding): 30%
		// label, 40% body, 25% button; e.g. height 100 and padding 10 give 24, 32 and 20.
		float h = 0.3F * (height - 2 * d);
		float h2 = 0.4F * (height - 2 * d);
		float w = width - 2 * d;
		labelField.place(x1, y1, w, h);
		y1 += h;
		body.place(x1, y1, w, h2);
		y1 += Dimens.padding + h2;
		// The button is 40% of the full width and centred horizontally, one padding below the
		// body.
		float w1 = 0.4F * width;
		valueField.place(x + width * 0.5F - w1 * 0.5F, y1, w1, 0.25F *
				(height - 2 * d));
		frame.place(x, y, width, height);
	}
}

/*
 * Shows a text-entry alert dialog and reports what the user types. The constructor prepares a
 * builder around an EditText, and setEditable, setItems and the listener setters configure it.
 * clear then posts run to AppState.session, which builds and shows the dialog. A positive-button
 * click or the keyboard Done action goes to onClick, which hands the text to the text-entry
 * listener and closes the dialog through refresh unless that listener returns false. Any dismissal
 * notifies the dismiss listener.
 */
package lorviDex.platform;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import lorviDex.events.ChoiceView;
import lorviDex.events.IndexListener;
import lorviDex.events.TextEntryListener;
import lorviDex.listeners.DismissListener;
import lorviDex.matcher.CharMatcher;
import lorviDex.registry.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * Alert/dialog implementation for platform message presentation and user input collection.
 */
public final class InputDialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, View.OnClickListener, TextView.OnEditorActionListener, ChoiceView, Runnable {

	private final Context context;
	private final AlertDialog.Builder builder;
	private final EditText editText;
	private AlertDialog dialog;
	private boolean multiline = false;
	private TextEntryListener inputListener;
	private IndexListener actionListener;
	private DismissListener dismissListener;

	InputDialog(Context context, String title, String value, String message, String text) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final EditText editor = new EditText(context);

		editor.setText(value);
		editor.setSelectAllOnFocus(true);
		builder.setTitle(title);
		if (message != null) {
			builder.setMessage(message);
		}
		builder.setPositiveButton(text, null); // click listener is replaced after the dialog is shown
		builder.setOnCancelListener(this);
		builder.setCancelable(true);
		builder.setView(editor);

		this.context = context;
		this.builder = builder;
		this.editText = editor;
	}

	@Override
	public final void clear() {
		AppState.session.execute(this);
	}

	@Override
	public final void run() {
		int value;
		// multiline is read only here, so setEditable must be called before clear to take effect.
		if (multiline) {
			value = InputType.TYPE_TEXT_FLAG_MULTI_LINE |
					InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
		} else {
			// default keyboard enter behavior for single-line edits
			editText.setOnEditorActionListener(this);
			editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
			// This replaces the listener set just above, so Done goes through handleEditorAction,
			// which also reports index 0.
			editText.setOnEditorActionListener((v, actionId, event) -> handleEditorAction(v, actionId, event));

			value = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
		}
		editText.setInputType(value);
		editText.setSingleLine(!multiline);

		dialog = builder.create();
		// Set on the created dialog so that closing by cancel or by refresh both reach onDismiss.
		dialog.setOnDismissListener(this);
		dialog.show();
		// The button exists only after show. Replacing its listener stops the builder's automatic
		// dismiss, so onClick can keep the dialog open.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this);

		final InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the soft keyboard up, so the user can type at once.
		manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}

	// handle the done action from the keyboard and notify the action listener
	private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// The index listener gets 0 even when onClick kept the dialog open because the text
			// was rejected.
			this.onClick(v);
			if (actionListener != null) {
                actionListener.onIndexChanged(0);
            }
			return true;
		}
		return false;
	}

	@Override
	public final void refresh() {
		// Returns early when no dialog was created or refresh already ran, so repeated calls do
		// nothing.
		if (dialog == null) {
            return;
        }

		dialog.dismiss();
		dialog = null;
	}

	@Override
	public final void setAdapter(DismissListener listener) {
		this.dismissListener = listener;
	}

	@Override
	public final void setEditable(boolean isMultiline) {
		this.multiline = isMultiline;
	}

	@Override
	public final void setItems(List sequences) {
		List<InputFilter> list = new ArrayList<>();
		// Each element must be a CharMatcher, or the loop throws ClassCastException.
		for (CharMatcher matcher : (List<CharMatcher>) sequences) {
			// for optimization, use built-in filter for max lengths
			list.add(RuleInputFilter.create(matcher));
		}
		// With no matchers, the EditText keeps whatever filters it already had.
		if (list.size() > 0) {
			editText.setFilters(list.toArray(new InputFilter[0]));
		}
	}

	@Override
	public final void addTextEntryListener(TextEntryListener listener) {
		// Only one listener is kept; a later call replaces the earlier one.
		this.inputListener = listener;
	}

	@Override
	public final void addIndexListener(IndexListener listener) {
		this.actionListener = listener;
	}

	@Override
	public final void onClick(View v) {
		final InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
		final String value = editText.getText().toString();
		if (inputListener != null) {
			// A false result keeps the dialog open with its text. With no listener set, any text
			// closes the dialog.
			if (!inputListener.onTextEntered(value)) return;
		}

		refresh();
	}

	@Override
	public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// dismiss on actionDone enter keypress
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			// onClick never reads its View argument, so null is passed.
			onClick(null);
			return true;
		}
		return false;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (dismissListener != null) {
			dismissListener.dismissed();
		}
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		// nothing to do on cancel
	}
}

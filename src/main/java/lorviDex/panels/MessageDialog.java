/*
 * Dialog with a message and optional Ok and Cancel buttons. Both buttons report to this dialog's
 * onClick with their id, 2 for Ok and -2 for Cancel, and onClick closes the dialog before calling
 * the matching callback. widthFor sizes the text area from the available height and stores that
 * height, and heightFor returns the stored value. heightFor therefore depends on BasePanel.layout
 * calling widthFor first.
 */
package lorviDex.panels;

import lorviDex.listeners.ClickListener;
import lorviDex.listeners.Dimens;
import lorviDex.chart.BorderLayout;
import lorviDex.chart.HorizontalLayout;
import lorviDex.chart.LinearLayout;
import lorviDex.ui.GameRoot;
import lorviDex.text2.Label;
import lorviDex.toggle.IntButton;

public class MessageDialog extends BasePanel implements ClickListener {
    protected final Label message = new Label(owner, "", 1, 2);
    protected IntButton okButton;
    protected IntButton cancelButton;

    private ClickListener okListener;
    private ClickListener cancelListener;
    private float textHeight;

    public MessageDialog(GameRoot owner) {
        super(owner);
        addChild(message);
    }

    public MessageDialog(GameRoot owner, String message1) {
        super(owner);
        message.setText(message1);
        addChild(message);
    }

    public static MessageDialog createError(GameRoot owner, String title, String message) {
        MessageDialog d = new MessageDialog(owner, message);
        d.setTitle("Error: " + title);
        // The title bar takes the packed error color.
        d.titleBar.setPackedColor(skin.errorColor);
        // A null callback means the Ok button only closes the dialog.
        d.addOkButton("Ok", null);
        return d;
    }

    @Override
    protected final float widthFor(float maxWidth, float paddedHeight) {
        // The text area is 65 percent of the height with a width-to-height ratio of 1.7, capped to
        // the available width. Example with max width 500: height 400 gives a text area 260 tall
        // and 442 wide. Height 600 gives a width of 663, over 490, so the width becomes 500 and
        // the height 500 / 1.7 ≈ 294.
        this.textHeight = paddedHeight * 0.65f;
        float w = this.textHeight * 1.7f;
        if (w > maxWidth - Dimens.spacing) {
            this.textHeight = maxWidth / 1.7f;
            return maxWidth;
        }
        return w;
    }

    @Override
    protected float heightFor(float paddedWidth) {
        return textHeight;
    }

    public final MessageDialog setMessage(String msg) {
        message.setText(msg);
        return this;
    }

    public final MessageDialog addCancelButton(String text, ClickListener cancelCallback) {
        // A second call reuses the existing button and changes only its text and callback, so no
        // duplicate child is added.
        if (cancelButton != null) {
            this.cancelListener = cancelCallback;
            cancelButton.setText(text);
            return this;
        }
        cancelButton = new IntButton(owner, text, -2);
        cancelButton.onClickListener = this;
        cancelListener = cancelCallback;
        addChild(cancelButton);
        return this;
    }

    public final MessageDialog addOkButton(String text, ClickListener okCallback) {
        if (okButton != null) {
            this.okListener = okCallback;
            okButton.setText(text);
            return this;
        }
        okButton = new IntButton(owner, text, 2);
        okButton.onClickListener = this;
        okListener = okCallback;
        addChild(okButton);
        return this;
    }

    @Override
    public void onClick(int i) {
        // Closing first means any callback always runs after close and after its closeListener.
        close();
        if (i == 2 && okListener != null) {
            okListener.onClick(0);
            return;
        }
        if (i == -2 && cancelListener != null) {
            cancelListener.onClick(0);
        }
    }

    @Override
    protected void layoutChildren(float x, float y, float width, float height) {
        BorderLayout border = new BorderLayout(Dimens.spacing);
        border.center = message;
        LinearLayout buttonRow = new HorizontalLayout(2, Dimens.spacing);
        if (cancelButton != null) {
            // Cancel is added to the bottom row before Ok.
            buttonRow.addChild(cancelButton);
        }
        if (okButton != null) {
            buttonRow.addChild(okButton);
        }
        border.bottom = buttonRow.prepare();
        border.place(x, y, width, height);
    }
}

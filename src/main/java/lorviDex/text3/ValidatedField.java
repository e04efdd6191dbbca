/*
 * Toggle button whose valid flag tracks whether its label is non-empty. Validity is checked at
 * construction, on setText, and on data-model changes through a ValidityListener, which calls the
 * owner's refresh only when the flag flips. Touches are also passed to a DoubleTapDetector before
 * the normal toggle handling.
 */
package lorviDex.text3;

import lorviDex.chart.Refreshable;
import lorviDex.gesture.DoubleTapDetector;
import lorviDex.listeners.ClickListener;
import lorviDex.listeners.PositionListener;
import lorviDex.ui.GameRoot;
import lorviDex.observable.Value;
import lorviDex.toggle.ToggleButton;

public class ValidatedField extends ToggleButton implements PositionListener {

    public ValidatedField(GameRoot root, String label, ClickListener subListener, Refreshable owner) {
        super(root, label);
        onClickListener = subListener;
        // The first validity comes from the constructor label, before any model is attached.
        valid = isValidText(label);
        owner4 = owner;
    }

    final Refreshable owner4;
    boolean valid;

    private Value dataModel;

    private final ValidityListener validityListener = new ValidityListener(this);
    @Override public final void setSource(Value data) {
        super.setSource(data);
        dataModel = data;
        // Each setSource call adds the listener to the new model.
        dataModel.addListener(validityListener);
    }
    @Override public final void invalidate() {
        super.invalidate();
        if (dataModel != null) {
            // Detaches from the model so later changes no longer trigger the owner's refresh.
            dataModel.removeListener(validityListener);
        }
    }
    @Override public final void setText(String newLabel) {
        super.setText(newLabel);
        // Revalidates after every text change; the owner is refreshed only if validity changed.
        validityListener.validate(newLabel);
    }

    protected boolean isValidText(String label) {
        // A label that is null or empty is invalid, while a single space counts as valid.
        return label != null && (! "".equals(label));
    }

    public PositionListener listener;
    @Override public final void onPosition(int position) {
        if (listener != null) {
            // Forwards this field's clickId instead of the position it received.
            listener.onPosition(clickId);
        }
    }

    private DoubleTapDetector focusHandler = new DoubleTapDetector(this);
    @Override public final boolean touchDown(float orthoX, float distY, int pointer) {
        // The detector is queried on touch down and told of the tap on touch up, in that order,
        // before the toggle's own handling.
        focusHandler.isDoubleTap();
        return super.touchDown(orthoX, distY, pointer);
    }

    @Override public final void touchUp(float x, float y, int pointer) {
        focusHandler.registerTap();
        super.touchUp(x, y, pointer);
    }
}

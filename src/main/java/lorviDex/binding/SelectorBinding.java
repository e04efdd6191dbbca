/*
 * Links a control to one part of a ChannelPair held in a Value: selector 0 follows the first part
 * as a float, while 1 and 2 follow the second or optional part as a Boolean. Each time the pair
 * changes, the observer moves to the newly selected part and the range is taken from that part, so
 * changes to the part also refresh the control. Float operations act only for selector 0 and
 * on/off operations only for 1 and 2; other calls return 0 or false, or do nothing.
 */
package lorviDex.binding;

import lorviDex.control.Action;
import lorviDex.mixer.ChannelPair;
import lorviDex.observable.Value;

final public class SelectorBinding extends ParameterBinding {

    @SelectorKind
    private final int selector;
    /**
     * Listener attached to the selected part, kept apart from this binding, which already listens
     * to the pair value itself.
     */
    private final SelectorObserver observer = new SelectorObserver(this, (byte) 0);
    /**
     * The part currently observed, or null; detachObserved must run before it is replaced so no
     * stale listener stays on the old part.
     */
    private Value observed;

    public SelectorBinding(Action parentControl, @SelectorKind int selector) {
        super(parentControl);
        this.selector = selector;
    }

    private void detachObserved() {
        if (observed != null) {
            observed.removeListener(this.observer);
            observed = null;
        }
    }

    @Override
    public final void unbind() {
        this.detachObserved();
        super.unbind();
    }

    /**
     * Casts the first argument to the pair. At bind time the second argument is this binding, so
     * bind refreshes once through super, while other changes refresh twice. A null pair detaches
     * the observer and leaves the range as it was.
     */
    @Override
    public final void dataChanged(Object parameter, final Object value, Object parent) {

        ChannelPair pan = (ChannelPair) parameter;
        this.detachObserved();

        if (pan != null) {
            // Selectors other than 0, 1 and 2 leave nothing observed.
            switch (this.selector) {
                case 0:
                    this.observed = pan.getFirst();
                    break;
                case 1:
                    this.observed = pan.getSecond();
                    break;
                case 2:
                    this.observed = pan.getOptional();
                    break;
            }

            if (observed != null) {
                // Replaces the range that bind took from the pair value with the part's own range.
                this.valueRange = observed.getRange();
                observed.addListener(observer);
            }

            super.dataChanged(pan, value, parent);
            if (value != this) {
                this.control.refresh(true, true);
            }
        }
    }

    @Override
    public final float getNormalizedValue() {

        // Applies inversion to the first part's position: a stored position of 0.25 reads 0.75 on
        // an inverted control.
        if ((this.parameter != null) && (this.valueRange != null)) {

            ChannelPair pan = (ChannelPair) this.parameter.getValue();
            if (this.selector == 0) {
                Value matrix = pan.getFirst();
                if (matrix == null) {
                    return 0.0f;
                } else {
                    float value = this.valueRange.fromRaw((Float) matrix.getValue());
                    if (this.control.isInverted()) return 1.0f - value;
                    return value;
                }
            } else {
                return 0.0f;
            }
        } else {
            return 0.0f;
        }
    }

    @Override
    public final float getRawValue() {

        if ((this.parameter != null) && (this.selector == 0)) {

            ChannelPair pan = (ChannelPair) this.parameter.getValue();
            Value matrix = pan.getFirst();
            if (matrix == null) {
                return 0.0f;
            } else {
                return (Float) matrix.getValue();
            }
        } else {
            return 0.0f;
        }
    }

    @Override
    public final boolean isActive() {

        if (this.parameter == null) {
            return false;
        }

        Value first = null;
        ChannelPair pan = (ChannelPair) this.parameter.getValue();
        if (this.selector == 1) {
            first = pan.getSecond();
        } else if (this.selector == 2) {
            first = pan.getOptional();
        }

        if (first != null) {
            return (Boolean) first.getValue();
        }
        return false;
    }

    @Override
    public final void toggle() {
        this.setOn(!this.isActive());
    }

    @Override
    public final void stepUp(int multiplier) {

        if (this.selector == 0) {
            if (this.valueRange != null) {
                this.setNormalized(this.getNormalizedValue() + (this.valueRange.step * multiplier));
            }
        }
    }

    @Override
    public final void stepDown(int multiplier) {

        if (this.selector == 0) {
            if (this.valueRange != null) {
                this.setNormalized(this.getNormalizedValue() - (this.valueRange.step * multiplier));
            }
        }
    }

    /**
     * Writes the state to the selected Boolean part as given; unlike BooleanBinding, the inverted
     * flag is not applied.
     */
    @Override
    public final boolean setOn(boolean on) {

        if (this.parameter == null) {
            return false;
        }

        Value first = null;
        ChannelPair pan = (ChannelPair) this.parameter.getValue();
        if (this.selector == 1) {
            first = pan.getSecond();
        } else if (this.selector == 2) {
            first = pan.getOptional();
        }

        if (first != null) {
            first.setValue(on, this);
        }
        return false;
    }

    @Override
    public final void setNormalized(float normValue) {

        if (this.selector == 0) {
            // The range is set only after bind and is cleared by unbind along with the parameter,
            // so this check also guards the parameter read below.
            if (this.valueRange != null) {

                ChannelPair pan = (ChannelPair) this.parameter.getValue();
                Value matrix = pan.getFirst();
                if (matrix == null) {
                    return;
                }

                // Same order as stepping: inversion, clamp, snap, then raw, so an inverted control
                // given 0.8 stores the raw form of 0.2.
                float value = normValue;
                if (this.control.isInverted()) value = 1.0f - value;
                value = this.valueRange.clamp(value);
                value = this.valueRange.snap(value);
                value = this.valueRange.toRaw(value);
                matrix.setValue(value, this);
            }
        }
    }

    @Override
    public final void setRaw(float rawValue) {

        if (this.selector == 0) {
            if (this.valueRange != null) {

                ChannelPair pan = (ChannelPair) this.parameter.getValue();
                Value matrix = pan.getFirst();
                if (matrix == null) {
                    return;
                }

                matrix.setValue(rawValue, this);
            }
        }
    }
}

/*
 * Extends ObservableValue by passing the handler, label, default, converter and range straight to
 * the superclass and keeping one Option beside them.
 */
package lorviDex.action;

import lorviDex.convert.Converter;
import lorviDex.in.BaseHandler;
import lorviDex.observable.ObservableValue;
import lorviDex.option3.Option;
import lorviDex.range.ValueRange;

/**
 * Observable value that additionally carries an option type.
 */
public final class ActionRequest extends ObservableValue {

    /**
     * Set once in the constructor and never reassigned; it may hold a shared instance from
     * Options.
     */
    public final Option extra;

    public ActionRequest(BaseHandler superview, String label, Object defaultValue, Converter converter,
            Option extra, ValueRange valueRange) {
        super(superview, label, defaultValue, converter, valueRange);
        this.extra = extra;
    }
}

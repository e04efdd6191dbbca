/*
 * Read-only binding that gives the name of the session at the owner's one-based session position;
 * setValue ignores all writes.
 */
package lorviDex.urec;

import lorviDex.bind.BindingBase;

public final class SessionName extends BindingBase {
    private final UrecControl owner;

    public SessionName(final UrecControl ownerControl) {
        super(ownerControl.sessionPosition);
        owner = ownerControl;
    }

    @Override
    public final Object getValue() {
        return getSessionName();
    }

    public final String getSessionName() {
        // Position 5 yields sessionNames[4], while position 0 or any position past the array
        // length yields an empty string.
        final int index = (Integer) source.getValue() - 1;
        if (index >= 0 && index < owner.sessionNames.length) {
            return (String) owner.sessionNames[index].getValue();
        }
        return "";
    }

    @Override
    public final void setValue(final Object newValue, final Object context) {
    }
}

package lorviDex.control4;

/**
 * Receives a callback after a control has processed an input.
 */
public interface ControlListener
{
    /**
	 * Called when the control {@code control} handled an input.
	 */
    public void changed(Control control);
}

package lorviDex.devson;

/** Checked exception thrown by the reflective Devson serialization and binding.<br/>
 * Extends {@link Exception}.<br/><br/> */
public final class DevsonException extends Exception {
	public DevsonException() {
		super();
	}
	
	public DevsonException(String msg) {
		super(msg);
	}
	
	/**
	 * Wraps reflection failures so callers only handle this checked type.
	 */
	public DevsonException(Throwable parent) {
		super(parent);
	}
}

package lorviDex.bus;

/**
 * An object of the console that owns a range of parameter addresses, known by its code.
 */
public interface Addressable {

	/** The code of the object's type on the console. */
	int getCode();

	/** The path its values are kept under: the values' keys read "path/address". */
	default String parentPath() {
		return Integer.toString(getCode());
	}
}

package lorviDex.paint;

/** Defines a single attribute of a vertex. */
public final class VertexAttribute {
	/** The usage of the attribute. **/
	public final int usage;
	/** The number of components **/
	public final int numComponents;
	/** The type of the components **/
	public final int type;
	/** Whether the data is normalized. **/
	public final boolean normalized;
	/** The alias for the attribute **/
	public String alias;
	/** An index of the attribute **/
	public int index;
	/** The offset in bytes of this attribute within a vertex **/
	public int offset;
	private final int usageShift;

	//-------------------------------
	// INIT
	//-------------------------------

	/** Constructs a new VertexAttribute. Usage 4 is stored as normalized unsigned bytes, every other usage as floats.
	 * @param usage the attributes usage
	 * @param numComponents the number of components of this attribute
	 * @param alias the alias of this attribute */
	public VertexAttribute (int usage, int numComponents, String alias) {
		// 5121 = unsigned byte, 5126 = float
		this(usage, numComponents, usage == 4 ? 5121 : 5126, usage == 4, alias);
	}

	/**
	 * This is only reached through the public constructor, so type and normalized always follow
	 * from usage.
	 */
	private VertexAttribute (int usage, int numComponents, int type, boolean normalized, String alias) {
		this.usage = usage;
		this.numComponents = numComponents;
		this.type = type;
		this.normalized = normalized;
		this.alias = alias;
		// Examples: usage 4 gives 2, usage 0 gives 32. Only hashCode uses it.
		usageShift = Integer.numberOfTrailingZeros(usage);
	}

	//------------------------
	// HASH
	//------------------------

	@Override
	public final boolean equals (Object obj) {
		if (!(obj instanceof VertexAttribute)) return false;
		return sameAs((VertexAttribute)obj);
	}

	/** Returns true, if the given vertex attribute and this vertex attribute have the same meaning. **/
	public final boolean sameAs(VertexAttribute other) {
		if (other == null) return false;
		// index is mutable and is compared here, while offset is not. A null alias on this side
		// throws.
		return (usage == other.usage) && //
			(numComponents == other.numComponents) && //
			(type == other.type) && //
			(normalized == other.normalized) && //
			alias.equals(other.alias) && (index == other.index);
	}

	@Override
	public final int hashCode () {
		// type and normalized are left out because they follow from usage. Different usages can
		// share a usageShift, such as 4 and 12.
		int result = usageShift;
		// Only the low 8 bits of index count, so indices 1 and 257 hash the same but still compare
		// unequal.
		result = 256 * result + (index & 0xFF);
		result = 541 * result + numComponents;
		result = 541 * result + alias.hashCode();
		return result;
	}
}

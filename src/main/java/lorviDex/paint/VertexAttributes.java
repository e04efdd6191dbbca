/*
 * Describes a vertex layout as an ordered copy of the given VertexAttribute array. The constructor
 * assigns each attribute its byte offset and sums the vertex size from each component type. equals
 * and hashCode compare attributes position by position. compareTo orders by attribute count, then
 * by the OR of usage values, then field by field from the last attribute back. Iteration goes
 * through one cached ArrayIterable.
 */
package lorviDex.paint;

import java.util.Iterator;

/** Contains a list of VertexAttribute instances defining a vertex layout. **/
public final class  VertexAttributes implements Iterable<VertexAttribute>, Comparable<VertexAttributes> {
	/** The list of VertexAttribute **/
	public final VertexAttribute[] attributes;
	/** the size of a vertex in bytes **/
	public final int vertexSize;
	/**
	 * -1 marks the mask as not yet computed; computeMask fills it on first use.
	 */
	private long cachedMask = -1;
	private ArrayIterable cachedIterable;

	//-------------------------
	// INIT
	//-------------------------

	/** Constructor, sets the {@link VertexAttribute}s.
	 * 
	 * @param attributes the attributes for each vertex */
	public VertexAttributes (VertexAttribute... attributes) {
		if (attributes.length == 0) throw new IllegalArgumentException("attributes must be >= 1");

		// Only the array is copied; the VertexAttribute objects are shared, so calculateVertexSize
		// writes offset into the caller's instances.
		VertexAttribute[] list = new VertexAttribute[attributes.length];
		for (int i = 0; i < attributes.length; i++)
			list[i] = attributes[i];
		this.attributes = list;
		vertexSize = calculateVertexSize();
	}

	//------------------------
	// SIZE
	//------------------------

	private int calculateVertexSize () {
		int r = 0;
		for (int i = 0; i < attributes.length; i++) {
			VertexAttribute attribute = attributes[i];
			// offset is the running byte total before this attribute. For example, a 3-float
			// attribute followed by a 4-component unsigned-byte one gives offsets 0 and 12 and a
			// vertexSize of 16.
			attribute.offset = r;

			switch (attribute.type) {
				case 5126: // float
				case 5132: // fixed
					r += 4 * attribute.numComponents;
					break;

				case 5120: // byte
				case 5121: // unsigned byte
					r += 1 * attribute.numComponents;
					break;

				case 5122: // short
				case 5123: // unsigned short
					r += 2 * attribute.numComponents;
					break;

				// Any other type adds no bytes, so the next attribute gets the same offset.
				default:
					break;
			}
		}

		return r;
	}

	//------------------------
	// HASH
	//------------------------

	@Override
	public final String toString () {
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		for (int i = 0; i < attributes.length; i++) {
			builder.append("(");
			builder.append(attributes[i].alias);
			builder.append(", ");
			builder.append(attributes[i].usage);
			builder.append(", ");
			builder.append(attributes[i].numComponents);
			builder.append(", ");
			builder.append(attributes[i].offset);
			builder.append(")");
			builder.append("\n");
		}
		builder.append("]");
		return builder.toString();
	}

	@Override
	public final boolean equals (Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof VertexAttributes)) return false;
		VertexAttributes other = (VertexAttributes)obj;
		if (this.attributes.length != other.attributes.length) return false;
		for (int i = 0; i < attributes.length; i++)
			if (!attributes[i].sameAs(other.attributes[i])) return false;
		return true;
	}

	@Override
	public final int hashCode () {
		// Accumulates in a long with multiplier 61, then folds the high 32 bits into the low ones.
		long result = attributes.length * 61;
		for (int i = 0; i < attributes.length; i++)
			result = result * 61 + (long)attributes[i].hashCode();
		return (int)(result ^ (result >> 32));
	}

	@Override
	public final int compareTo (VertexAttributes o) {
		// A layout with 2 attributes sorts before one with 3.
		if (attributes.length != o.attributes.length) return attributes.length - o.attributes.length;
		long m1 = computeMask();
		long m2 = o.computeMask();
		// The masks are compared rather than subtracted because their long difference cannot be
		// returned as an int.
		if (m1 != m2) return m1 < m2 ? -1 : 1;

		// Reached only when the counts and usage masks match; it returns at the first differing
		// field, scanning from the last attribute to the first.
		for (int i = attributes.length - 1; i >= 0; --i) {
			final VertexAttribute va0 = attributes[i];
			final VertexAttribute va1 = o.attributes[i];

			if (va0.usage != va1.usage) return va0.usage - va1.usage;
			if (va0.index != va1.index) return va0.index - va1.index;
			if (va0.numComponents != va1.numComponents) return va0.numComponents - va1.numComponents;
			if (va0.normalized != va1.normalized) return va0.normalized ? 1 : -1;
			if (va0.type != va1.type) return va0.type - va1.type;
		}
		return 0;
	}

	private long computeMask () {
		if (cachedMask == -1) {
			long mask = 0;
			for (int i = 0; i < attributes.length; i++) {
				mask |= attributes[i].usage;
			}
			cachedMask = mask;
		}
		return cachedMask;
	}

	@Override
	public final Iterator<VertexAttribute> iterator () {
		// Created once and kept, so repeated iteration reuses the same two iterators.
		if (cachedIterable == null) cachedIterable = new ArrayIterable(attributes);
		return cachedIterable.iterator();
	}
}

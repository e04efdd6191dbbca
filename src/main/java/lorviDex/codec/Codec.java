/*
 * Encodes and decodes a binary message format: a NUL-terminated address, a NUL-terminated type-tag
 * string that begins with a comma, then the arguments. Each field is padded to a multiple of 4
 * bytes, and integers and floats are stored big-endian. The static encode methods each build one
 * fixed signature into a freshly sized array and rely on its initial zeros for terminators and
 * padding. parse keeps the input array, its length and a moving read offset in fields, and
 * findTerminator, fits, readInt and readFloat all read and advance that shared offset, so one
 * Codec must not parse two messages at once. Blob arguments are copied into one 400-byte buffer
 * owned by the Codec, so a returned blob is overwritten by the next parse.
 */
package lorviDex.codec;

public final class Codec {
	/**
	 * Each tag array holds only the comma and the type letters; encoders copy it into a slot that
	 * is already zero, which supplies the NUL and padding. That slot is 4 bytes when the tag has
	 * at most three characters, and 8 bytes otherwise.
	 */
	private static final byte[] INT_TAG = { (byte)',', (byte)'i' };
	private static final byte[] FLOAT_TAG = { (byte)',', (byte)'f' };
	private static final byte[] STRING_TAG = { (byte)',', (byte)'s' };
	private static final byte[] STRING_INT_TAG = { (byte)',', (byte)'s', (byte)'i' };
	private static final byte[] STRING_INT_INT_TAG = { (byte)',', (byte)'s', (byte)'i', (byte)'i' };
	private static final byte[] STRING_INT_STRING_TAG= { (byte)',', (byte)'s', (byte)'i', (byte)'s' };
	private static final byte[] STRING_INT_INT_INT_TAG = { (byte)',', (byte)'s', (byte)'i', (byte)'i', (byte)'i' };
	private static final byte[] STRING_INT_STRING_INT_TAG = { (byte)',', (byte)'s', (byte)'i', (byte)'s', (byte)'i' };
	private static final byte[] STRING_INT_STRING_STRING_TAG = { (byte)',', (byte)'s', (byte)'i', (byte)'s', (byte)'s' };

	/**
	 * Parse state, reset at the start of each parse call; offset is the next byte to read.
	 */
	private byte[] data;
	private int offset;
	private int length;

	/**
	 * Shared destination for blob arguments; blobs longer than 400 bytes are rejected.
	 */
	private final byte[] buffer = new byte[400];

	/**
	 * Returns the bytes consumed, or 0 on failure with out.value null; out.name is null too,
	 * except when the failure was an empty or unterminated tag string.
	 */
	public final int parse(byte[] data, Item out) {
		this.data = data;
		this.length = data.length;
		offset = 0;

		// address?
		int addrOff = findTerminator();

		// findTerminator returns 0 both for an empty address and for one with no NUL before the
		// end, so both cases are rejected here.
		if (addrOff == 0) {
			out.name = null;
			out.value = null;
			return 0;
		} else {
			out.name = new String(data, 0, addrOff);
		}

		// Skips the address, its NUL and its padding: a 5-byte address takes 6 bytes with the NUL,
		// padded by 2 to 8.
		offset += (addrOff+1) + alignPad(addrOff+1);

		// ngOff is the first type letter, one byte past the tag string's leading comma.
		int ngOff = offset + 1;

		// name/tag.
		int nOff = findTerminator();

		if (nOff == 0) {
			out.value = null;
			return 0;
		}

		// ngLen counts the type letters after the comma: ',sii' gives nOff 4 and ngLen 3.
		int ngLen = nOff - 1;
		offset += (nOff+1) + alignPad(nOff+1);

		// value(s)?
		if (ngLen == 1) {
			byte tag = data[ngOff];

			// out.type codes: 1 int, 0 float, 3 string, 4 blob.
			switch (tag) {
				case 'i': {
					if (!fits(4)) return reject(out);
					out.type = 1;
					out.value = readInt();
					break;
				}

				case 'f': {
					if (!fits(4)) return reject(out);
					out.type = 0;
					out.value = readFloat();
					break;
				}

				case 's':
				case 'e': {
					out.type = 3;
					// vLen excludes the NUL; the check requires that NUL to lie inside the data,
					// since findTerminator also returns 0 when it finds none.
					int vLen = findTerminator();
					if (!fits(vLen + 1) || data[offset + vLen] != 0) return reject(out);
					out.value = new String(data, offset, vLen);
					offset += vLen + 1;
					// Padding is computed on the length including the NUL: 'abcd' plus NUL is 5
					// bytes, padded by 3 to 8.
					offset += alignPad(vLen + 1);
					break;
				}

				case 'b': {
					if (!fits(4)) return reject(out);
					out.type = 4;
					// A blob starts with a 4-byte big-endian length; a zero, negative, oversize or
					// overrunning length fails the whole parse.
					int bLen = readInt();

					if (bLen > 0 && bLen <= 400 && fits(bLen)) {
						System.arraycopy(data, offset, buffer, 0, bLen);
						offset += bLen;
						offset += alignPad(bLen);
						// out.value is the whole 400-byte buffer, not an array of bLen bytes; only
						// its first bLen bytes belong to this message, and bLen is not stored in
						// out.
						out.value = buffer;
					} else {
						out.value = null;
						out.name = null;
						return 0;
					}

					break;
				}

				// An unrecognised tag consumes no bytes and leaves out.value and out.type as they
				// were.
				default: break;
			}
		} else {
			// One slot per type letter, filled in tag order; the slot for an unrecognised letter
			// stays null.
			out.values = new Object[ngLen];

			for (int i = 0; i < ngLen; i++) {
				byte tag = data[ngOff+i];

				switch (tag) {
					case 'i': {
						if (!fits(4)) return reject(out);
						Integer value = readInt();
						out.values[i] = value;
						break;
					}

					case 'f': {
						if (!fits(4)) return reject(out);
						Float value = readFloat();
						out.values[i] = value;
						break;
					}

					case 's':
					case 'e': {
						// The offset moves past the characters, then the NUL, then the padding for
						// the NUL-inclusive length vLen+1.
						int vLen = findTerminator();
						String value = new String(data, offset, vLen);
						offset += vLen;
						offset++;
						offset += alignPad(vLen+1);
						out.values[i] = value;
						break;
					}

					case 'b': {
						if (!fits(4)) return reject(out);
						int bLen = readInt();

						if (bLen > 0 && bLen <= 400 && fits(bLen)) {
							System.arraycopy(data, offset, buffer, 0, bLen);
							offset += bLen;
							offset += alignPad(bLen);
							out.values[i] = buffer;
						} else {
							out.value = null;
							out.name = null;
							return 0;
						}

						break;
					}

					default: break;
				}
			}
		}

		// On success the offset is the end of the last argument, including its padding, which is
		// the message's byte count.
		return offset;
	}

	// encode.
	public static byte[] encodeName(String str) {
		// strLenI counts the NUL: 'abc' gives 4 and no pad, while 'abcd' gives 5 and a 3-byte pad,
		// 8 in total.
		int strLenI = str.length() + 1;
		byte[] data = new byte[strLenI + alignPad(strLenI)];

		// Only the characters are written; the NUL and the padding are the array's initial zeros.
		writeChars(str, data, 0, strLenI-1);

		return data;
	}

	public static byte[] encodeInt(String addr, int value) {
		int strLenA = addr.length() + 1;
		// The address slot, plus 4 bytes for the tag slot and 4 for the int; address '/a' gives 4
		// + 8 = 12 bytes.
		byte[] data = new byte[strLenA+alignPad(strLenA)+8];

		writeChars(addr, data, 0, strLenA-1);

		int i = strLenA+alignPad(strLenA);
		System.arraycopy(INT_TAG, 0, data, i, 2);
		// Skips the tag slot: ',i' plus NUL pads to 4.
		i += 4;

		writeInt(value, data, i);

		return data;
	}

	public static byte[] encodeFloat(String addr, float value) {
		int strLenA = addr.length() + 1;
		byte[] data = new byte[strLenA+alignPad(strLenA)+8];

		writeChars(addr, data, 0, strLenA-1);

		int i = strLenA+alignPad(strLenA);
		System.arraycopy(FLOAT_TAG, 0, data, i, 2);
		i += 4;

		// The float is stored as its IEEE 754 bit pattern, which readFloat turns back into a
		// float.
		writeInt(Float.floatToIntBits(value), data, i);

		return data;
	}

	public static byte[] encodeStringPair(String str1, String str2) {
		int strLenA = str1.length() + 1;
		int strLenS = str2.length() + 1;
		// The trailing 4 is the tag slot, which the second string follows; '/x' and 'hi' give 4 +
		// 4 + 4 = 12 bytes.
		byte[] data = new byte[strLenA+alignPad(strLenA)+strLenS+alignPad(strLenS)+4];

		writeChars(str1, data, 0, strLenA-1);

		int i = strLenA+alignPad(strLenA);
		System.arraycopy(STRING_TAG, 0, data, i, 2);
		i += 4;

		writeChars(str2, data, i, strLenS-1);

		return data;
	}

	public static byte[] encodeStringIntPair(String str1, String str2, int value) {
		int strLenA = str1.length() + 1;
		int strLenS = str2.length() + 1;
		byte[] data = new byte[strLenA+alignPad(strLenA)+strLenS+alignPad(strLenS)+8];

		writeChars(str1, data, 0, strLenA-1);

		int i = strLenA+alignPad(strLenA);
		System.arraycopy(STRING_INT_TAG, 0, data, i, 3);
		i += 4;

		writeChars(str2, data, i, strLenS-1);
		i += strLenS+alignPad(strLenS);

		writeInt(value, data, i);

		return data;
	}

	public static byte[] encodeStringIntInt(String str1, String str2, int value1, int value2) {
		int strLenA = str1.length() + 1;
		int strLenS = str2.length() + 1;
		// +16 is an 8-byte tag slot and two ints.
		byte[] data = new byte[strLenA+alignPad(strLenA)+strLenS+alignPad(strLenS)+16];

		writeChars(str1, data, 0, strLenA-1);

		int i = strLenA+alignPad(strLenA);
		System.arraycopy(STRING_INT_INT_TAG, 0, data, i, 4);
		// ',sii' plus NUL is 5 bytes, so its slot pads to 8.
		i += 8;

		writeChars(str2, data, i, strLenS-1);
		i += strLenS+alignPad(strLenS);

		writeInt(value1, data, i);
		i += 4;
		writeInt(value2, data, i);

		return data;
	}

	public static byte[] encodeStringIntString(String str1, String str2, int value1, String str3) {
		int strLenA = str1.length() + 1;
		int strLen1 = str2.length() + 1;
		int strLen2 = str3.length() + 1;
		// +12 is the 8-byte tag slot and one int.
		byte[] data = new byte[strLenA+alignPad(strLenA)+strLen1+alignPad(strLen1)+strLen2+alignPad(strLen2)+12];

		writeChars(str1, data, 0, strLenA-1);

		int i = strLenA+alignPad(strLenA);
		System.arraycopy(STRING_INT_STRING_TAG, 0, data, i, 4);
		i += 8;

		writeChars(str2, data, i, strLen1-1);
		i += strLen1+alignPad(strLen1);

		writeInt(value1, data, i);
		i += 4;
		writeChars(str3, data, i, strLen2-1);

		return data;
	}

	public static byte[] encodeStringIntIntInt(String str1, String str2, int value1, int value2, int value3) {
		int strLenA = str1.length() + 1;
		int strLenS = str2.length() + 1;
		// +20 is the 8-byte tag slot and three ints.
		byte[] data = new byte[strLenA+alignPad(strLenA)+strLenS+alignPad(strLenS)+20];

		writeChars(str1, data, 0, strLenA-1);

		int i = strLenA+alignPad(strLenA);
		System.arraycopy(STRING_INT_INT_INT_TAG, 0, data, i, 5);
		i += 8;

		writeChars(str2, data, i, strLenS-1);
		i += strLenS+alignPad(strLenS);

		writeInt(value1, data, i);
		i += 4;
		writeInt(value2, data, i);
		i += 4;
		writeInt(value3, data, i);

		return data;
	}

	public static byte[] encodeStringIntStringString(String str1, String str2, int value1, String str3, String str4) {
		int strLenA = str1.length() + 1;
		int strLen1 = str2.length() + 1;
		int strLen2 = str3.length() + 1;
		int strLen3 = str4.length() + 1;
		byte[] data = new byte[strLenA+alignPad(strLenA)+strLen1+alignPad(strLen1)+strLen2+alignPad(strLen2)+strLen3+alignPad(strLen3)+12];

		writeChars(str1, data, 0, strLenA-1);

		int i = strLenA+alignPad(strLenA);
		System.arraycopy(STRING_INT_STRING_STRING_TAG, 0, data, i, 5);
		i += 8;

		writeChars(str2, data, i, strLen1-1);
		i += strLen1+alignPad(strLen1);

		writeInt(value1, data, i);
		i += 4;
		writeChars(str3, data, i, strLen2-1);
		i += strLen2+alignPad(strLen2);
		writeChars(str4, data, i, strLen3-1);

		return data;
	}

	public static byte[] encodeStringIntStringInt(String str1, String str2, int value1, String str3, int value2) {
		int strLenA = str1.length() + 1;
		int strLen1 = str2.length() + 1;
		int strLen2 = str3.length() + 1;
		byte[] data = new byte[strLenA+alignPad(strLenA)+strLen1+alignPad(strLen1)+strLen2+alignPad(strLen2)+16];

		writeChars(str1, data, 0, strLenA-1);

		int i = strLenA+alignPad(strLenA);
		System.arraycopy(STRING_INT_STRING_INT_TAG, 0, data, i, 5);
		i += 8;

		writeChars(str2, data, i, strLen1-1);
		i += strLen1+alignPad(strLen1);

		writeInt(value1, data, i);
		i += 4;
		writeChars(str3, data, i, strLen2-1);
		i += strLen2+alignPad(strLen2);
		writeInt(value2, data, i);

		return data;
	}

	private static void writeChars(String in, byte[] out, int offset, int lengthS) {
		// presumes ASCII.
		for (int i = 0; i < lengthS; i++) {
			// Each char is cast to a byte, keeping only its low 8 bits; the callers size arrays at
			// one byte per char.
			out[offset+i] = (byte)in.charAt(i);
		}
	}

	/**
	 * Returns the bytes needed to reach the next multiple of 4: 6 gives 2, and 8 gives 0.
	 */
	private static int alignPad(int length) {
		int r = length % 4;

		if (r != 0) {
			return 4 - (length % 4);
		}

		return 0;
	}

	private int readInt() {
		// Big-endian: bytes 00 00 01 02 give 258.
		int value = ((data[offset+3] & 0xFF) <<  0) | ((data[offset+2] & 0xFF) <<  8) | ((data[offset+1] & 0xFF) << 16) | ((data[offset+0] & 0xFF) << 24);
		offset += 4;
		return value;
	}

	private static void writeInt(int value, byte[] out, int offset) {
		// Writes the most significant byte first, mirroring readInt, so 258 becomes 00 00 01 02.
		out[offset+3] = (byte)value;
		value >>>= 8;
		out[offset+2] = (byte)value;
		value >>>= 8;
		out[offset+1] = (byte)value;
		value >>>= 8;
		out[offset] = (byte)value;
	}

	private float readFloat() {
		float value = Float.intBitsToFloat(((data[offset+3] & 0xFF) <<  0) | ((data[offset+2] & 0xFF) <<  8) | ((data[offset+1] & 0xFF) << 16) | ((data[offset+0] & 0xFF) << 24));
		offset += 4;
		return value;
	}

	private boolean fits(int n) {
		// Written as offset <= length - n rather than offset + n <= length, so a large n taken
		// from a blob length cannot overflow the sum.
		return n >= 0 && offset >= 0 && offset <= length - n;
	}

	/**
	 * Returns 0 so that parse can report failure in one statement.
	 */
	private static int reject(Item out) {
		out.value = null;
		out.name = null;
		return 0;
	}

	/**
	 * Returns the distance from offset to the next zero byte without moving offset; 0 means either
	 * a zero at offset or no zero before length.
	 */
	private int findTerminator() {
		for (int i = offset; i < length; i++) {
			if (data[i] == 0) {
				return i-offset;
			}
		}

		return 0;
	}
}

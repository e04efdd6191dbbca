package lorviDex.io;

/** Turns text into a quoted Devson string literal and back.<br/>
 * The quote, the backslash and the control characters newline, carriage return and tab are
 * written as a backslash followed by a letter, so a literal never spans lines.<br/><br/> */
public final class StringEscaper {
	
	private StringEscaper() {
	}
	
	/** Returns the given text in quotes, with its special characters escaped, e.g. a"b gives "a\"b". */
	public static String escape(String str) {
		StringBuilder builder = new StringBuilder(str.length() + 2);
		builder.append('"');
		for(int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			switch(c) {
			case '"':
				builder.append("\\\"");
				break;
			case '\\':
				builder.append("\\\\");
				break;
			case '\n':
				builder.append("\\n");
				break;
			case '\r':
				builder.append("\\r");
				break;
			case '\t':
				builder.append("\\t");
				break;
			default:
				builder.append(c);
			}
		}
		builder.append('"');
		return builder.toString();
	}
	
	/** Reverses {@link #escape(String)} for the text between the quotes. */
	public static String unescape(String str) {
		if(str.indexOf('\\') < 0) return str;
		StringBuilder builder = new StringBuilder(str.length());
		for(int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if(c != '\\' || i + 1 == str.length()) {
				builder.append(c);
				continue;
			}
			c = str.charAt(++i);
			switch(c) {
			case 'n':
				builder.append('\n');
				break;
			case 'r':
				builder.append('\r');
				break;
			case 't':
				builder.append('\t');
				break;
			default:
				// \" and \\ stand for the character itself.
				builder.append(c);
			}
		}
		return builder.toString();
	}
}

package lorviDex.hashing;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checks a typed password against the hash a console keeps for it: the MD5 digest of the
 * password's UTF-8 bytes as hex text. An empty hash stands for no password, which only the empty
 * text matches.
 */
public final class PasswordHash {

	private PasswordHash() {
	}

	public static boolean verify(String password, String hash) {
		if (hash.isEmpty())
			return password.isEmpty();
		return hash(password).equalsIgnoreCase(hash);
	}

	private static String hash(String password) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8));
			StringBuilder text = new StringBuilder(digest.length * 2);
			for (byte b : digest)
				text.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
			return text.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}

/*
 * Decodes standard Base64 text to bytes and encodes bytes to unpadded Base64 text. decode runs a
 * table-driven state machine held in a Decoder and writes into an output buffer sized from the
 * input, then trims it to the byte count at the end. encode sizes a fixed buffer and lets
 * Encoder.process fill it. Both use the Coder fields bytes and count, and decode sets count only
 * after a pass without error.
 */
package lorviDex.text;

import java.io.UnsupportedEncodingException;

public class Base64 {

  private Base64() {
  }

  /**
   * Whitespace is skipped and '=' ends the data; any other non-alphabet character, or input that
   * stops in a bad state, throws IllegalArgumentException. For example, "TWFu" decodes to the
   * three bytes of "Man".
   */
  public static byte[] decode(String s) {

    byte[] bytes = s.getBytes();

    int len = bytes.length;

    // Every four characters give at most three bytes, so len * 3 / 4 is an upper bound: 8
    // characters allow 6 bytes.
    Decoder decoder = new Decoder(new byte[len * 3 / 4]);

    // Table values: 0..63 are digits, -1 is ignored input, -2 is the '=' padding.
    // State 6 marks an error.
    boolean success;
    if (decoder.state != 6) {
      int p = 0;
      int op = 0;
      int ibitWorkArea = decoder.partial;
      byte[] output = decoder.bytes;
      int[] base64 = decoder.BASE64;

      loop:
      while (p < len) {
        if (decoder.state == 0) {
          // Fast path: while a full group of four characters is left, pack their four 6-bit values
          // into 24 bits. Whitespace, '=' and invalid characters have negative table values that
          // make the OR negative, so the loop stops and that group goes through the switch below.
          while (p + 4 <= len
              && (ibitWorkArea = (base64[bytes[p] & 0xff] << 18) |
              (base64[bytes[p + 1] & 0xff] << 12) |
              (base64[bytes[p + 2] & 0xff] << 6) |
              (base64[bytes[p + 3] & 0xff])) >= 0) {
            output[op + 2] = (byte) ibitWorkArea;
            output[op + 1] = (byte) (ibitWorkArea >> 8);
            output[op] = (byte) (ibitWorkArea >> 16);
            op += 3;
            p += 4;
          }
          if (p >= len) {
            break;
          }
        }
        // Do it byte-by-byte!!
        int ch = base64[bytes[p++] & 0xff];
        // Each state is the number of digits of the current group held so far (0 to 3); whitespace
        // (-1) never changes the state.
        switch (decoder.state) {
          case 0:
            if (ch >= 0) {
              ibitWorkArea = ch;
              decoder.state = 1;
            } else if (ch != -1) {
              decoder.state = 6;
              break loop;
            }  // else ignore this char
            break;
          case 1:
            if (ch >= 0) {
              ibitWorkArea = (ibitWorkArea << 6) | ch;
              decoder.state = 2;
            } else if (ch != -1) {
              decoder.state = 6;
              break loop;
            }  // else ignore this char
            break;
          case 2:
            if (ch >= 0) {
              ibitWorkArea = (ibitWorkArea << 6) | ch;
              decoder.state = 3;
            } else if (ch == -2) {
              // '=' after two digits: those 12 bits hold one byte in their top 8, so shift right
              // by 4. State 4 then requires a second '='.
              output[op] = (byte) (ibitWorkArea >> 4);
              op++;
              decoder.state = 4;
            } else if (ch != -1) {
              decoder.state = 6;
              break loop;
            }
            break;
          case 3:
            if (ch >= 0) {
              ibitWorkArea = (ibitWorkArea << 6) | ch;
              // 4 bytes --> 3 byte triplet
              output[op + 2] = (byte) ibitWorkArea;
              output[op + 1] = (byte) (ibitWorkArea >> 8);
              output[op] = (byte) (ibitWorkArea >> 16);
              op += 3;
              decoder.state = 0;
            } else if (ch == -2) {
              // '=' after three digits: the 18 bits hold two bytes, taken by shifting right by 10
              // and by 2. State 5 accepts only whitespace afterwards.
              output[op + 1] = (byte) (ibitWorkArea >> 2);
              output[op] = (byte) (ibitWorkArea >> 10);
              op += 2;
              decoder.state = 5;
            } else if (ch != -1) {
              decoder.state = 6;
              break loop;
            }  // else ignore this char
            break;
          case 4:
            if (ch == -2) {
              decoder.state = 5;
            } else if (ch != -1) {
              decoder.state = 6;
              break loop;
            }  // else ignore this char
            break;
          case 5:
            if (ch != -1) {
              decoder.state = 6;
              break loop;
            }  // else ignore this char
            break;
        }

      }

      // Input ran out. One lone digit, or a single '=' after two digits, is an error. Two or three
      // trailing digits without padding still yield one or two bytes, by the same shifts as the
      // switch above.
      switch (decoder.state) {
        case 1:
          decoder.state = 6;
          break;
        case 2:
          output[op] = (byte) (ibitWorkArea >> 4);
          ++op;
          break;
        case 3:
          output[op] = (byte) (ibitWorkArea >> 10);
          ++op;
          output[op] = (byte) (ibitWorkArea >> 2);
          ++op;
          break;
        case 4:
          decoder.state = 6;
          break;
      }

      if (decoder.state != 6) {
        decoder.count = op;
        success = true;
      } else {
        success = false;
      }
    } else {
      success = false;
    }

    if (!success) {
      throw new IllegalArgumentException("bad base-64");
    }

    // Padding, whitespace and short endings leave fewer bytes than the estimate. For "TQ==" the
    // buffer has 3 slots but count is 1, so a 1-byte copy is returned.
    if (decoder.count == decoder.bytes.length) {
      return decoder.bytes;
    } else {
      byte[] b2 = new byte[decoder.count];
      System.arraycopy(decoder.bytes, 0, b2, 0, decoder.count);
      return b2;
    }
  }

  /**
   * The output buffer is fixed at six characters because Encoder writes no padding or newline. A
   * four-byte input fills it exactly: three bytes make four characters and the last byte makes
   * two.
   */
  public static String encode(byte[] src) {
    try {
      Encoder encoder = new Encoder();
      int len;
      if (encoder.doPadding) {
        len = 8;
      } else {
        len = 6;
      }
      if (encoder.doNewline) {
        len += encoder.doCarriageReturn ? 2 : 1;
      }

      byte[] b1 = new byte[len];
      encoder.bytes = b1;

      encoder.process(src);
      // With assertions enabled, this checks that process wrote as many characters as the buffer
      // holds.
      assert (encoder.count == len);

      byte[] output = encoder.bytes;
      // Every Java platform must support US-ASCII, so the catch below is not expected to run.
      return new String(output, "US-ASCII");
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Decoding state of one call: the table, the output buffer, the bits not yet written and the
   * position in the current four-character group (0..3, 4 and 5 after padding, 6 on error).
   */
  static final class Decoder extends Coder {

    /** Character to value: 0..63 for a digit, -1 for whitespace, -2 for '=', -3 for the rest. */
    static final int[] BASE64 = new int[256];

    static {
      // Every byte value starts out invalid (-3), and the alphabet, whitespace and '=' then
      // overwrite their entries. Bytes are masked with 0xff before lookup, so negative bytes index
      // 128..255.
      java.util.Arrays.fill(BASE64, -3);
      for (int i = 0; i < 64; i++) {
        BASE64[Encoder.ALPHABET[i]] = i;
      }
      BASE64[' '] = -1;
      BASE64['\t'] = -1;
      BASE64['\n'] = -1;
      BASE64['\r'] = -1;
      BASE64['='] = -2;
    }

    int state;

    int partial;

    Decoder(byte[] output) {
      this.bytes = output;
    }
  }

  /**
   * Writes the standard alphabet without '=' padding or line breaks, so four bytes give exactly
   * six characters.
   */
  static final class Encoder extends Coder {

    static final byte[] ALPHABET =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();

    final boolean doPadding = false;
    final boolean doNewline = false;
    final boolean doCarriageReturn = false;

    /** Encodes all of src into bytes, which the caller sized; count is the number written. */
    void process(byte[] src) {
      int op = 0;
      int p = 0;
      for (; p + 3 <= src.length; p += 3) {
        // Three input bytes form 24 bits, which are read out as four 6-bit alphabet indexes
        // starting from the top. Masking with 0xff keeps negative bytes from sign-extending.
        int v = ((src[p] & 0xff) << 16) | ((src[p + 1] & 0xff) << 8) | (src[p + 2] & 0xff);
        bytes[op++] = ALPHABET[(v >> 18) & 0x3f];
        bytes[op++] = ALPHABET[(v >> 12) & 0x3f];
        bytes[op++] = ALPHABET[(v >> 6) & 0x3f];
        bytes[op++] = ALPHABET[v & 0x3f];
      }
      // One or two leftover bytes are placed in the top of v and give two or three characters;
      // with doPadding false, no '=' is added.
      int rest = src.length - p;
      if (rest > 0) {
        int v = (src[p] & 0xff) << 16;
        if (rest == 2) {
          v |= (src[p + 1] & 0xff) << 8;
        }
        bytes[op++] = ALPHABET[(v >> 18) & 0x3f];
        bytes[op++] = ALPHABET[(v >> 12) & 0x3f];
        if (rest == 2) {
          bytes[op++] = ALPHABET[(v >> 6) & 0x3f];
        }
        if (doPadding) {
          bytes[op++] = '=';
          if (rest == 1) {
            bytes[op++] = '=';
          }
        }
      }
      if (doNewline) {
        if (doCarriageReturn) {
          bytes[op++] = '\r';
        }
        bytes[op++] = '\n';
      }
      // count ends as the number of characters written, and encode compares it with the buffer
      // length.
      count = op;
    }
  }
}

/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes such text back, using two
 * lookup tables built once in the static initializer. encode turns each 3 bytes into 4 characters
 * and pads the last group. decode first removes spaces, tabs, CR and LF, then requires a multiple
 * of 4 characters and accepts padding only in the final group. Both return null for null input,
 * and decode returns null rather than throwing for the malformed input it checks.
 */
package io.dcloud.app.utils;

import java.util.Arrays;

public final class Base64Codec {
    private static final int ASCII_LIMIT = 0x80;
    private static final int SIX_BIT_SIZE = 0x40;
    private static final int TRIPLE_BITS = 0x18;
    private static final int BYTE_BITS = 0x08;
    private static final int NIBBLE_PAIR_BITS = 0x10;
    private static final int HALF_BYTE_BITS = 0x04;
    private static final int SIGN_BIT_MASK = -128;
    private static char PAD_CHAR = '=';
    /**
     * Maps an ASCII code to its 6-bit value (0 to 63); every other entry stays -1, which
     * isBase64Char treats as invalid.
     */
    private static byte[] DECODE_TABLE = new byte[ASCII_LIMIT];
    /**
     * Maps a 6-bit value to its character: A-Z for 0-25, a-z for 26-51, 0-9 for 52-61, then '+'
     * and '/'.
     */
    private static char[] ENCODE_TABLE = new char[SIX_BIT_SIZE];

    static {
        initializeDecodeTable();
        initializeEncodeTable();
    }

    private static void initializeDecodeTable() {
        int idx;
        // The -1 fill must come first so that characters outside the alphabet, '=' included, stay
        // marked invalid.
        Arrays.fill(DECODE_TABLE, (byte) -1);
        // A-Z
        for (idx = 'Z'; idx >= 'A'; idx--) {
            DECODE_TABLE[idx] = (byte) (idx - 'A');
        }
        // a-z
        for (idx = 'z'; idx >= 'a'; idx--) {
            DECODE_TABLE[idx] = (byte) (idx - 'a' + 26);
        }
        // 0-9
        for (idx = '9'; idx >= '0'; idx--) {
            DECODE_TABLE[idx] = (byte) (idx - '0' + 52);
        }

        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;
    }

    private static void initializeEncodeTable() {
        for (int idx = 0; idx <= 25; idx++) {
            ENCODE_TABLE[idx] = (char) ('A' + idx);
        }
        for (int idx = 26, offset = 0; idx <= 51; idx++, offset++) {
            ENCODE_TABLE[idx] = (char) ('a' + offset);
        }
        for (int idx = 52, offset = 0; idx <= 61; idx++, offset++) {
            ENCODE_TABLE[idx] = (char) ('0' + offset);
        }
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    private static boolean isWhitespace(char ch) {
        return (ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t');
    }

    private static boolean isPadding(char ch) {
        return (ch == PAD_CHAR);
    }

    private static boolean isBase64Char(char ch) {
        // The range check keeps the table lookup in bounds for characters at or above 128.
        return (ch < ASCII_LIMIT && DECODE_TABLE[ch] != -1);
    }

    public static String encode(byte[] octets) {
        if (octets == null) {
            return null;
        }

        int totalBits = octets.length * 8;

        if (totalBits == 0) {
            return "";
        }

        // unpadded is 0, 8 or 16, the bits left after whole 24-bit groups, that is 0, 1 or 2
        // trailing bytes.
        int unpadded = totalBits % TRIPLE_BITS;
        int numGroups = totalBits / TRIPLE_BITS;
        char[] base64Chars;

        if (unpadded == 0) {
            base64Chars = new char[numGroups * 4];
        } else {
            // A partial group still takes four output characters, so 1 trailing byte gives "xx=="
            // and 2 give "xxx=".
            base64Chars = new char[(numGroups + 1) * 4];
        }


        byte k, l, b1, b2, b3;
        int encodedIdx = 0;
        int octetIdx = 0;

        // 3-byte to 4-byte conversion
        for (int i = 0; i < numGroups; i++) {
            b1 = octets[octetIdx++];
            b2 = octets[octetIdx++];
            b3 = octets[octetIdx++];

            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            // Java bytes are signed, so >> copies the sign bit; for negative values the XOR clears
            // the copied high bits. Example: 0xFF >> 2 is -1, and -1 ^ 0xc0 cast to byte is 0x3F,
            // which is 63.
            byte val1 = ((b1 & SIGN_BIT_MASK) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & SIGN_BIT_MASK) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);
            byte val3 = ((b3 & SIGN_BIT_MASK) == 0) ? (byte) (b3 >> 6) : (byte) ((b3) >> 6 ^ 0xfc);

            // Worked example for "Man" (77, 97, 110): val1 19 gives 'T'; 6 | (1 << 4) = 22 gives
            // 'W'; (1 << 2) | 1 = 5 gives 'F'; 110 & 0x3f = 46 gives 'u', so the result is "TWFu".
            base64Chars[encodedIdx++] = ENCODE_TABLE[val1];
            base64Chars[encodedIdx++] = ENCODE_TABLE[val2 | (k << 4)];
            base64Chars[encodedIdx++] = ENCODE_TABLE[(l << 2) | val3];
            base64Chars[encodedIdx++] = ENCODE_TABLE[b3 & 0x3f];
        }

        // Pack the remaining octets if octets.length is not a multiple of 3
        if (unpadded == BYTE_BITS) {
            b1 = octets[octetIdx];
            k = (byte) (b1 & 0x03);
            byte val1 = ((b1 & SIGN_BIT_MASK) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            base64Chars[encodedIdx++] = ENCODE_TABLE[val1];
            // The low 2 bits of the single byte become the high bits of the second character,
            // whose lower 4 bits are zero.
            base64Chars[encodedIdx++] = ENCODE_TABLE[k << 4];
            base64Chars[encodedIdx++] = PAD_CHAR;
            base64Chars[encodedIdx++] = PAD_CHAR;
        } else if (unpadded == NIBBLE_PAIR_BITS) {
            b1 = octets[octetIdx];
            b2 = octets[octetIdx + 1];
            l = (byte) (b2 & 0x0f);
            k = (byte) (b1 & 0x03);

            byte val1 = ((b1 & SIGN_BIT_MASK) == 0) ? (byte) (b1 >> 2) : (byte) ((b1) >> 2 ^ 0xc0);
            byte val2 = ((b2 & SIGN_BIT_MASK) == 0) ? (byte) (b2 >> 4) : (byte) ((b2) >> 4 ^ 0xf0);

            base64Chars[encodedIdx++] = ENCODE_TABLE[val1];
            base64Chars[encodedIdx++] = ENCODE_TABLE[val2 | (k << 4)];
            // Only the low 4 bits of the second byte remain; shifted left, they fill a third
            // character whose low 2 bits are zero.
            base64Chars[encodedIdx++] = ENCODE_TABLE[l << 2];
            base64Chars[encodedIdx++] = PAD_CHAR;
        }

        // Create a new String with the characters from the base64Chars array.
        return new String(base64Chars);
    }

    public static byte[] decode(String encoded) {
        if (encoded == null) {
            return null;
        }

        char[] base64Data = encoded.toCharArray();
        // Remove the ignorable whitespaces

        // Now, base64Data contains no whitespace characters
        int len = stripWhitespace(base64Data);

        // The length is checked after whitespace removal, so "TW Fu" counts as 4 characters.
        if (len % 4 != 0) {
            return null;// Length of Base64 encoded data must be 4n
        }

        int numGroups = len / 4;
        // Input that is empty or holds only whitespace decodes to an empty array.
        if (numGroups == 0) {
            return new byte[0];
        }

        byte[] decodedData = new byte[numGroups * 3];
        byte b1, b2, b3, b4;

        int encodedIdx = 0;
        int dataIdx = 0;
        char cc;

        // The last group is handled after the loop because only it may carry padding; an '=' in
        // any earlier group fails isBase64Char and yields null.
        for (int i = 0; i < numGroups - 1; i++) {
            if (!(isBase64Char(cc = base64Data[dataIdx++]))) {
                return null;
            }
            b1 = DECODE_TABLE[cc];

            if (!(isBase64Char(cc = base64Data[dataIdx++]))) {
                return null;
            }
            b2 = DECODE_TABLE[cc];

            if (!(isBase64Char(cc = base64Data[dataIdx++]))) {
                return null;
            }
            b3 = DECODE_TABLE[cc];

            if (!(isBase64Char(cc = base64Data[dataIdx++]))) {
                return null;
            }
            b4 = DECODE_TABLE[cc];

            // Rebuilds 24 bits from four 6-bit values; the byte casts drop any bits shifted above
            // bit 7.
            decodedData[encodedIdx++] = (byte) ((b1 << 2) | (b2 >> 4));
            decodedData[encodedIdx++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
            decodedData[encodedIdx++] = (byte) ((b3 << 6) | b4);

        }
        // Unpack the last block of 4 bytes
        if (!(isBase64Char(cc = base64Data[dataIdx++]))) {
            return null;
        }
        b1 = DECODE_TABLE[cc];
        if (!(isBase64Char(cc = base64Data[dataIdx++]))) {
            return null;
        }
        b2 = DECODE_TABLE[cc];

        char third = base64Data[dataIdx++];
        char fourth = base64Data[dataIdx++];

        // third and fourth are read unchecked so padding can be told apart: both '=' give 1 byte,
        // only fourth '=' gives 2 bytes, and any other mix, such as "=x", returns null.
        if (!isBase64Char(third) || !isBase64Char(fourth)) {
            // The last two characters may be padding
            if (isPadding(third) && isPadding(fourth)) {
                // Example: "TQ==" gives b1 19 and b2 16; 16 & 0xf is 0, so the single byte is (19
                // << 2) | (16 >> 4) = 77. Nonzero low bits would be data no byte can hold, so the
                // text is rejected.
                if ((b2 & 0xf) != 0)// last 4 bits should be zero
                {
                    return null;
                }
                byte[] tmp = new byte[(numGroups - 1) * 3 + 1];
                System.arraycopy(decodedData, 0, tmp, 0, (numGroups - 1) * 3);
                tmp[encodedIdx] = (byte) ((b1 << 2) | (b2 >> 4));
                return tmp;
            } else if (!isPadding(third) && isPadding(fourth)) {
                // For an ASCII character outside the alphabet this entry is -1, whose low bits are
                // set, so the check below returns null.
                b3 = DECODE_TABLE[third];
                if ((b3 & 3) != 0)// last 2 bits should be zero
                {
                    return null;
                }
                byte[] tmp = new byte[(numGroups - 1) * 3 + 2];
                System.arraycopy(decodedData, 0, tmp, 0, (numGroups - 1) * 3);
                tmp[encodedIdx] = (byte) ((b1 << 2) | (b2 >> 4));
                tmp[encodedIdx + 1] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));

                return tmp;
            } else {
                return null;
            }
        }

        // Normal case
        b3 = DECODE_TABLE[third];
        b4 = DECODE_TABLE[fourth];
        decodedData[encodedIdx++] = (byte) ((b1 << 2) | (b2 >> 4));
        decodedData[encodedIdx++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
        decodedData[encodedIdx++] = (byte) ((b3 << 6) | b4);

        return decodedData;
    }

    /**
     * Returns 0 for a null array; otherwise moves the non-whitespace characters, in their original
     * order, to the front of data.
     */
    private static int stripWhitespace(char[] data) {
        int newSize = 0;
        if (data != null) {
            int len = data.length;

            for (int i = 0; i < len; i++) {
                if (!isWhitespace(data[i])) {
                    data[newSize++] = data[i];
                }
            }
        }
        return newSize;
    }
}

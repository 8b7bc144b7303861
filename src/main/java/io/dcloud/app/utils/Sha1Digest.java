/*
 * Computes SHA-1 of a byte array in plain Java, returned as 20 raw bytes or 40 uppercase hex
 * characters. digest resets state from initialHash. padMessage then extends the input to a
 * multiple of 64 bytes, and processMessage loads each 64-byte block as 16 big-endian ints into
 * words before compressBlock folds it into state. Finally digest writes the five state ints out
 * big-endian. state and words are instance fields reused by every call, so one instance can hash
 * many messages in turn, but calls on it must not overlap across threads.
 */
package io.dcloud.app.utils;

public class Sha1Digest {

    /**
     * Starting chaining values, copied into state at the start of each message so no earlier
     * digest carries over.
     */
    private final int[] initialHash = {
            0x67452301,
            0xefcdab89,
            0x98badcfe,
            0x10325476,
            0xc3d2e1f0
    };

    private int[] state = new int[5];
    /**
     * Message schedule: entries 0 to 15 come from the current block, and 16 to 79 are expanded
     * from them by compressBlock.
     */
    private int[] words = new int[80];

    private int processMessage(byte[] message) {
        System.arraycopy(initialHash, 0, state, 0, initialHash.length);

        // pad the message
        byte[] paddedMessage = padMessage(message);

        // process message in successive 512-bit (64-byte) chunks
        int blocks = paddedMessage.length / 64;
        for (int i = 0; i < blocks; i++) {
            // break message into 16 32-bit big-endian words
            for (int j = 0; j < 16; j++) {
                // Block i starts at byte i*64, and word j reads bytes j*4 to j*4+3 of that block.
                words[j] = readBigEndianInt(paddedMessage, i * 64 + j * 4);
            }

            // process the chunk
            compressBlock();
        }

        return 20;
    }

    private byte[] padMessage(byte[] message) {
        int padLen;
        long bitLen = message.length * 8L;

        // pad the message
        if (message.length % 64 < 56) {
            // Leaves room for the 0x80 marker and zeros so the 8-byte length ends a block: a
            // 3-byte message gets padLen 53 and 3+53+8 = 64 bytes, which is one block.
            padLen = 56 - (message.length % 64);
        } else {
            // When the last block already holds 56 or more bytes, the length cannot fit, so a
            // whole extra block is added: a 56-byte message gets padLen 64 and 128 bytes total.
            padLen = 64 + 56 - (message.length % 64);
        }

        byte[] padded = new byte[message.length + padLen + 8];
        System.arraycopy(message, 0, padded, 0, message.length);
        int padIndex = message.length;
        // The marker uses the first of the padLen bytes, so the loop writes only padLen-1 zeros.
        padded[padIndex++] = (byte) 0x80;
        for (int i = 0; i < padLen - 1; i++) {
            padded[padIndex++] = (byte) 0;
        }

        // append length of message in bits
        byte b0 = (byte) (bitLen & 0xff);
        byte b1 = (byte) ((bitLen >> 8) & 0xff);
        // The bit length goes big-endian into the last 8 bytes; the byte cast drops higher bits,
        // so the unmasked top shift still yields one byte. A 3-byte message ends with 0x18, that
        // is 24 bits.
        padded[padIndex++] = (byte) (bitLen >> 56);
        padded[padIndex++] = (byte) ((bitLen >> 48) & 0xff);
        padded[padIndex++] = (byte) ((bitLen >> 40) & 0xff);
        padded[padIndex++] = (byte) ((bitLen >> 32) & 0xff);
        padded[padIndex++] = (byte) ((bitLen >> 24) & 0xff);
        padded[padIndex++] = (byte) ((bitLen >> 16) & 0xff);
        padded[padIndex++] = b1;
        padded[padIndex++] = b0;

        // return the padded message
        return padded;
    }

    private int choose(int x, int y, int z) {
        // Each bit of x selects the matching bit of y when set, or of z when clear.
        return (x & y) | ((~x) & z);
    }

    private int parity(int x, int y, int z) {
        return (x ^ y ^ z);
    }

    private int majority(int x, int y, int z) {
        // Each result bit is set where at least two of the three inputs have it set.
        return (x & y) | (x & z) | (y & z);
    }

    private int rotateLeft(int number, int shift) {
        // The unsigned shift brings the high bits around without sign fill. The shifts used here
        // are 1, 5 and 30, all within 1 to 31.
        return (number << shift) | (number >>> (32 - shift));
    }

    private void compressBlock() {
        int i;

        // extend words to 80 ints
        for (i = 16; i <= 79; i++) {
            // Each extra word is the XOR of four earlier words rotated left by one bit, so words
            // must already hold the block's 16 words.
            words[i] = rotateLeft((words[i - 3] ^ words[i - 8] ^ words[i - 14] ^ words[i - 16]), 1);
        }

        // initialize working variables
        int[] shaVariables = new int[5];
        for (i = 0; i < shaVariables.length; i++) {
            shaVariables[i] = state[i];
        }

        // mix
        for (i = 0; i <= 19; i++) {
            // Int addition wraps modulo 2^32, as SHA-1 needs. The four 20-round loops differ only
            // in the bit function and the added constant.
            int temp = rotateLeft(shaVariables[0], 5) + choose(shaVariables[1], shaVariables[2],
                    shaVariables[3]) + shaVariables[4] + words[i] + 0x5a827999;
            shaVariables[4] = shaVariables[3];
            shaVariables[3] = shaVariables[2];
            shaVariables[2] = rotateLeft(shaVariables[1], 30);
            shaVariables[1] = shaVariables[0];
            shaVariables[0] = temp;
        }

        for (i = 20; i <= 39; i++) {
            int temp = rotateLeft(shaVariables[0], 5) + parity(shaVariables[1], shaVariables[2],
                    shaVariables[3]) + shaVariables[4] + words[i] + 0x6ed9eba1;
            shaVariables[4] = shaVariables[3];
            shaVariables[3] = shaVariables[2];
            shaVariables[2] = rotateLeft(shaVariables[1], 30);
            shaVariables[1] = shaVariables[0];
            shaVariables[0] = temp;
        }

        for (i = 40; i <= 59; i++) {
            int temp = rotateLeft(shaVariables[0], 5) + majority(shaVariables[1], shaVariables[2],
                    shaVariables[3]) + shaVariables[4] + words[i] + 0x8f1bbcdc;
            shaVariables[4] = shaVariables[3];
            shaVariables[3] = shaVariables[2];
            shaVariables[2] = rotateLeft(shaVariables[1], 30);
            shaVariables[1] = shaVariables[0];
            shaVariables[0] = temp;
        }

        for (i = 60; i <= 79; i++) {
            int temp = rotateLeft(shaVariables[0], 5) + parity(shaVariables[1], shaVariables[2],
                    shaVariables[3]) + shaVariables[4] + words[i] + 0xca62c1d6;
            shaVariables[4] = shaVariables[3];
            shaVariables[3] = shaVariables[2];
            shaVariables[2] = rotateLeft(shaVariables[1], 30);
            shaVariables[1] = shaVariables[0];
            shaVariables[0] = temp;
        }

        // add the working variables back to state
        for (i = 0; i < shaVariables.length; i++) {
            // Adding to the prior state, rather than replacing it, chains each block to the blocks
            // before it.
            state[i] = state[i] + shaVariables[i];
        }

        // clear the word buffer
        for (i = 0; i < words.length; i++) {
            words[i] = 0;
        }
    }

    private int readBigEndianInt(byte[] bytes, int index) {
        // Masking with 0xff stops negative bytes from sign-extending: the bytes 0x80 0x00 0x00
        // 0x01 give 0x80000001.
        return ((bytes[index] & 0xff) << 24) | ((bytes[index + 1] & 0xff) << 16)
                | ((bytes[index + 2] & 0xff) << 8) | (bytes[index + 3] & 0xff);
    }

    private void writeBigEndianInt(int value, byte[] bytes, int index) {
        bytes[index] = (byte) (value >>> 24);
        bytes[index + 1] = (byte) (value >>> 16);
        bytes[index + 2] = (byte) (value >>> 8);
        bytes[index + 3] = (byte) value;
    }

    private static String byteToHex(final byte b) {
        final char[] Hex = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};
        // The negative byte is promoted to int and masked after the shift: byte -1 gives nibbles
        // 0xF and 0xF, so "FF".
        final char[] array = {Hex[(b >>> 4) & 0x0f], Hex[b & 0x0f]};
        return new String(array);
    }

    private static String bytesToHex(final byte[] bArray) {
        String hex = "";
        for (int i = 0; i < bArray.length; i++) {
            hex = hex + byteToHex(bArray[i]);
        }
        return hex;
    }

    public byte[] digest(byte[] message) {
        processMessage(message);
        // initialHash.length * 4 = 20 bytes, one big-endian int per state word.
        byte[] result = new byte[initialHash.length * 4];
        for (int i = 0; i < state.length; i++) {
            writeBigEndianInt(state[i], result, i * 4);
        }
        return result;
    }

    public String digestHex(byte[] message) {
        return bytesToHex(digest(message));
    }

}

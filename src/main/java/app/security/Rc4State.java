/*
 * Holds RC4 cipher state: a 256-byte permutation scrambled by the key, plus two public, mutable
 * stream indices.
 */
package app.security;

public final class Rc4State {
    public final byte[] sbox;
    public int iIndex;
    public int jIndex;

    // RC4 key-scheduling: builds the permutation from the key
    public Rc4State(final byte[] key) {
        this.sbox = new byte[256];

        // Starts from the identity permutation, where sbox[x] equals x.
        for (int x = 0; x < 256; x++) {
            this.sbox[x] =  (byte) x;
        }

        int j = 0;

        for (int i = 0; i < 256; i++) {
            // An empty key throws ArithmeticException from i % 0. The signed byte values still
            // give the correct index, because the 0xff mask reduces the sum modulo 256 and keeps j
            // in 0..255.
            j = (j + this.sbox[i] + key[i % key.length]) & 0xff;

            final byte temp = this.sbox[i];
            this.sbox[i] = this.sbox[j];
            this.sbox[j] = temp;
        }

        this.iIndex = 0;
        this.jIndex = 0;
    }
}

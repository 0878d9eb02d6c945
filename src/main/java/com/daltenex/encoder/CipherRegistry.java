/*
 * Implements every reversible text layer the encoder can stack, and builds the ordered list of
 * them. Each layer turns a string into one of the same length, so layers can be chained and the
 * length-based layers recompute the same parameters when decoding. The classical layers shift,
 * substitute or reorder characters directly. The keystream layers share StreamAlphabetLayer, which
 * shifts ASCII letters by bytes from a generator that, for a given layer, depends only on the
 * requested length. getFreshLayers fixes the order that EncodedResult's index-based serialization
 * relies on, and getLayerByName searches a newly built list by name.
 */
package com.daltenex.encoder;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Defines and holds all the custom encoding/decoding layers.
 */
public class CipherRegistry {

    // --- Classical ciphers ---

    public static class ReverseLayer implements CipherLayer {
        @Override
        public String name() { return "REVERSE_TRANSPOSITION"; }
        @Override
        public String encode(String input) {
            return new StringBuilder(input).reverse().toString();
        }
        @Override
        public String decode(String input) {
            // Reversal is its own inverse, so decode repeats exactly what encode does.
            return new StringBuilder(input).reverse().toString();
        }
    }

    public static class AtbashLayer implements CipherLayer {
        @Override
        public String name() { return "ATBASH_SUBSTITUTION"; }
        /**
         * Mirrors each ASCII letter within its case, so 'A' becomes 'Z' and 'b' becomes 'y'.
         * Applying it twice restores the input, which is why encode and decode share it.
         * Characters outside A–Z and a–z, accented letters included, pass through unchanged.
         */
        private String applyAtbash(String input) {
            StringBuilder result = new StringBuilder();
            for (char c : input.toCharArray()) {
                if (c >= 'A' && c <= 'Z') result.append((char)('Z' - (c - 'A')));
                else if (c >= 'a' && c <= 'z') result.append((char)('z' - (c - 'a')));
                else result.append(c);
            }
            return result.toString();
        }
        @Override
        public String encode(String input) { return applyAtbash(input); }
        @Override
        public String decode(String input) { return applyAtbash(input); }
    }

    public static class CaesarLayer implements CipherLayer {
        private final int shift = 13;
        @Override
        public String name() { return "CAESAR_CIPHER"; }
        /**
         * Adds 26 before taking % 26 so that a negative shift down to -26 still gives a
         * non-negative index. Decoding 'N' with -13 gives (13 - 13 + 26) % 26 = 0, which is 'A'.
         */
        private String applyCaesar(String input, int s) {
            StringBuilder result = new StringBuilder();
            for (char c : input.toCharArray()) {
                if (c >= 'A' && c <= 'Z') result.append((char)('A' + (c - 'A' + s + 26) % 26));
                else if (c >= 'a' && c <= 'z') result.append((char)('a' + (c - 'a' + s + 26) % 26));
                else result.append(c);
            }
            return result.toString();
        }
        @Override
        public String encode(String input) { return applyCaesar(input, shift); }
        @Override
        public String decode(String input) { return applyCaesar(input, -shift); }
    }

    public static class VigenereLayer implements CipherLayer {
        /**
         * The key letters must be uppercase A–Z, and each gives a shift equal to its offset from
         * 'A'. The lowercase branches lowercase the key to get the same shift, so with the first
         * key letter E (shift 4), "a" encodes to "e".
         */
        private final String key = "ETHERIAN";
        @Override
        public String name() { return "VIGENERE_POLYALPHABETIC"; }
        
        @Override
        public String encode(String input) {
            // j counts only letters, so spaces and punctuation do not consume key letters, and
            // each letter uses the key letter at its position among letters only.
            StringBuilder res = new StringBuilder(); int j = 0;
            for (int i = 0; i < input.length(); i++) {
                char c = input.charAt(i);
                if (c >= 'A' && c <= 'Z') {
                    res.append((char)('A' + (c - 'A' + (key.charAt(j % key.length()) - 'A')) % 26)); j++;
                } else if (c >= 'a' && c <= 'z') {
                    res.append((char)('a' + (c - 'a' + (key.toLowerCase().charAt(j % key.length()) - 'a')) % 26)); j++;
                } else res.append(c);
            }
            return res.toString();
        }

        @Override
        public String decode(String input) {
            // Decode must advance j on exactly the same characters as encode so each letter meets
            // the same key letter. Adding 26 keeps the difference non-negative before % 26.
            StringBuilder res = new StringBuilder(); int j = 0;
            for (int i = 0; i < input.length(); i++) {
                char c = input.charAt(i);
                if (c >= 'A' && c <= 'Z') {
                    res.append((char)('A' + (c - 'A' - (key.charAt(j % key.length()) - 'A') + 26) % 26)); j++;
                } else if (c >= 'a' && c <= 'z') {
                    res.append((char)('a' + (c - 'a' - (key.toLowerCase().charAt(j % key.length()) - 'a') + 26) % 26)); j++;
                } else res.append(c);
            }
            return res.toString();
        }
    }

    public static class AffineLayer implements CipherLayer {
        @Override public String name() { return "AFFINE_CIPHER"; }
        // E(x) = (ax + b) mod 26, a=5, b=8
        @Override
        public String encode(String input) {
            StringBuilder res = new StringBuilder();
            for (char c : input.toCharArray()) {
                // Example: 'c' is x = 2, and (5*2 + 8) % 26 = 18, giving 's'.
                if (c >= 'a' && c <= 'z') res.append((char)('a' + (5 * (c - 'a') + 8) % 26));
                else if (c >= 'A' && c <= 'Z') res.append((char)('A' + (5 * (c - 'A') + 8) % 26));
                else res.append(c);
            }
            return res.toString();
        }
        // a^-1 = 21 because (5 * 21) % 26 = 105 % 26 = 1
        @Override
        public String decode(String input) {
            StringBuilder res = new StringBuilder();
            for (char c : input.toCharArray()) {
                // Adds 26 after subtracting 8 so the factor stays positive, then multiplies by the
                // inverse 21. Decoding 's' gives 21*(18 - 8 + 26) = 756, and 756 % 26 = 2, back to
                // 'c'.
                if (c >= 'a' && c <= 'z') res.append((char)('a' + (21 * (c - 'a' - 8 + 26)) % 26));
                else if (c >= 'A' && c <= 'Z') res.append((char)('A' + (21 * (c - 'A' - 8 + 26)) % 26));
                else res.append(c);
            }
            return res.toString();
        }
    }

    public static class RailFenceLayer implements CipherLayer {
        @Override public String name() { return "RAIL_FENCE_CIPHER"; }
        @Override
        public String encode(String input) {
            // Inputs of two characters or fewer are returned as is, and decode applies the same
            // guard, so both sides agree.
            if (input.length() <= 2) return input;
            // Characters at even indices go first, then the odd ones: "abcde" becomes "ace" + "bd"
            // = "acebd".
            StringBuilder p1 = new StringBuilder(), p2 = new StringBuilder();
            for (int i = 0; i < input.length(); i++) {
                if (i % 2 == 0) p1.append(input.charAt(i));
                else p2.append(input.charAt(i));
            }
            return p1.toString() + p2.toString();
        }
        @Override
        public String decode(String input) {
            if (input.length() <= 2) return input;
            // The even half holds the extra character for odd lengths, so half rounds up. For
            // "acebd", half is 3, giving "ace" and "bd". The bound check skips the missing partner
            // of the last even character while the loop interleaves them back to "abcde".
            int half = (input.length() + 1) / 2;
            String p1 = input.substring(0, half), p2 = input.substring(half);
            StringBuilder res = new StringBuilder();
            for (int i = 0; i < half; i++) {
                res.append(p1.charAt(i)); if (i < p2.length()) res.append(p2.charAt(i));
            }
            return res.toString();
        }
    }

    public static class ScytaleLayer implements CipherLayer {
        @Override public String name() { return "SCYTALE_COLUMNAR_TRANSPOSITION"; }
        @Override
        public String encode(String input) {
            if (input.length() <= 2) return input;
            // The column count is a third of the length, at least 2. The layer leaves the length
            // unchanged, so decode recomputes the same value.
            int diameter = Math.max(2, input.length() / 3);
            StringBuilder res = new StringBuilder();
            // Reads the text column by column, where column i holds indices i, i+diameter, and so
            // on: "abcdefg" (diameter 2) gives "aceg" + "bdf".
            for (int i = 0; i < diameter; i++) {
                for (int j = i; j < input.length(); j += diameter) {
                    res.append(input.charAt(j));
                }
            }
            return res.toString();
        }
        @Override
        public String decode(String input) {
            if (input.length() <= 2) return input;
            int diameter = Math.max(2, input.length() / 3);
            // Rebuilds the grid shape. rows rounds up, shortCols counts the columns with no cell
            // in the last row, and longCols counts the full ones. The full columns come first,
            // because encode's column i reaches the last row only when i is below length -
            // (rows-1)*diameter. For length 7: rows = 4, shortCols = 1 and longCols = 1.
            int rows = (int) Math.ceil((double) input.length() / diameter);
            int shortCols = rows * diameter - input.length();
            int longCols = diameter - shortCols;

            char[] res = new char[input.length()];
            int index = 0;
            // Fills each column from the encoded text in order and writes position j*diameter+i
            // back to its original index: column 0 puts "aceg" at indices 0, 2, 4, 6 and column 1
            // puts "bdf" at 1, 3, 5.
            for (int i = 0; i < diameter; i++) {
                int currentRows = (i < longCols) ? rows : rows - 1;
                for (int j = 0; j < currentRows; j++) {
                    res[j * diameter + i] = input.charAt(index++);
                }
            }
            return new String(res);
        }
    }

    // --- Keystream-driven alphabet shift layers ---
    public abstract static class StreamAlphabetLayer implements CipherLayer {
        /**
         * Must return at least length bytes, and the same bytes on every call for a given length,
         * because decode regenerates the stream rather than storing it.
         */
        protected abstract byte[] getKeystream(int length);
        
        @Override
        public String encode(String input) {
            byte[] ks = getKeystream(input.length());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < input.length(); i++) {
                char c = input.charAt(i);
                // The mask turns the signed byte into 0–255. Every position, letter or not, uses
                // its own byte, so a letter's shift depends on its index in the whole string.
                int k = ks[i] & 0xFF;
                // Example: byte 200 on 'a' gives (0 + 200) % 26 = 18, which is 's'.
                if (c >= 'a' && c <= 'z') sb.append((char)('a' + (c - 'a' + k) % 26));
                else if (c >= 'A' && c <= 'Z') sb.append((char)('A' + (c - 'A' + k) % 26));
                else sb.append(c);
            }
            return sb.toString();
        }

        @Override
        public String decode(String input) {
            byte[] ks = getKeystream(input.length());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < input.length(); i++) {
                char c = input.charAt(i);
                int k = ks[i] & 0xFF;
                // Reduces k to 0–25 first so that adding 26 keeps the value non-negative. Decoding
                // 's' with byte 200 gives (18 - 18 + 26) % 26 = 0, which is 'a'.
                if (c >= 'a' && c <= 'z') sb.append((char)('a' + (c - 'a' - (k % 26) + 26) % 26));
                else if (c >= 'A' && c <= 'Z') sb.append((char)('A' + (c - 'A' - (k % 26) + 26) % 26));
                else sb.append(c);
            }
            return sb.toString();
        }
    }

    public static class AESLayer extends StreamAlphabetLayer {
        @Override public String name() { return "AES_GCM_FPE_STREAM"; }
        @Override
        protected byte[] getKeystream(int length) {
            // If getting or initializing the cipher throws, the catch returns a zero-filled array;
            // every shift is then 0 and letters pass through unchanged. The other keystream layers
            // use the same fallback.
            try {
                // Encrypting a zero-filled buffer in CTR mode returns the raw keystream. With a
                // fixed 16-byte key and IV, the bytes repeat on every call, and a shorter stream
                // is a prefix of a longer one.
                Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
                byte[] key = "EtherianSecretK!".getBytes(StandardCharsets.UTF_8);
                byte[] iv = new byte[16];
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
                return cipher.doFinal(new byte[length]);
            } catch (Exception e) { return new byte[length]; }
        }
    }

    public static class DESLayer extends StreamAlphabetLayer {
        @Override public String name() { return "DES_CTR_FPE_STREAM"; }
        @Override
        protected byte[] getKeystream(int length) {
            try {
                Cipher cipher = Cipher.getInstance("DES/CTR/NoPadding");
                // The key string gives 8 UTF-8 bytes, the DES key size, and the IV matches DES's
                // 8-byte block.
                byte[] key = "Etherian".getBytes(StandardCharsets.UTF_8);
                byte[] iv = new byte[8];
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(iv));
                return cipher.doFinal(new byte[length]);
            } catch (Exception e) { return new byte[length]; }
        }
    }

    public static class TripleDESLayer extends StreamAlphabetLayer {
        @Override public String name() { return "3DES_CTR_FPE_STREAM"; }
        @Override
        protected byte[] getKeystream(int length) {
            try {
                Cipher cipher = Cipher.getInstance("DESede/CTR/NoPadding");
                // DESede takes a 24-byte key, which the 24-character string supplies, and its
                // block, and so its IV, is 8 bytes.
                byte[] key = "EtherianSecretKey1234567".getBytes(StandardCharsets.UTF_8);
                byte[] iv = new byte[8];
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DESede"), new IvParameterSpec(iv));
                return cipher.doFinal(new byte[length]);
            } catch (Exception e) { return new byte[length]; }
        }
    }

    public static class BlowfishLayer extends StreamAlphabetLayer {
        @Override public String name() { return "BLOWFISH_CTR_FPE_STREAM"; }
        @Override
        protected byte[] getKeystream(int length) {
            try {
                Cipher cipher = Cipher.getInstance("Blowfish/CTR/NoPadding");
                byte[] key = "Etherian".getBytes(StandardCharsets.UTF_8);
                // Blowfish uses an 8-byte block, hence the 8-byte IV.
                byte[] iv = new byte[8];
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "Blowfish"), new IvParameterSpec(iv));
                return cipher.doFinal(new byte[length]);
            } catch (Exception e) { return new byte[length]; }
        }
    }

    public static class RC4Layer extends StreamAlphabetLayer {
        @Override public String name() { return "RC4_STREAM"; }
        @Override
        protected byte[] getKeystream(int length) {
            try {
                Cipher cipher = Cipher.getInstance("RC4");
                byte[] key = "Etherian".getBytes(StandardCharsets.UTF_8);
                // RC4 is a stream cipher, so it is set up with the key alone and no IV; encrypting
                // zeros again yields the keystream.
                cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "RC4"));
                return cipher.doFinal(new byte[length]);
            } catch (Exception e) { return new byte[length]; }
        }
    }

    public static class ChaCha20Layer extends StreamAlphabetLayer {
        @Override public String name() { return "CHACHA20_POLY1305_FPE_STREAM"; }
        // Deterministic keystream repeated from a SHA-512 hash of a fixed seed
        @Override
        protected byte[] getKeystream(int length) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-512");
                byte[] hash = md.digest("ChaCha20_Seed".getBytes(StandardCharsets.UTF_8));
                byte[] res = new byte[length];
                // The 64-byte digest repeats every 64 positions, so index 64 reuses byte 0.
                for (int i = 0; i < length; i++) res[i] = hash[i % hash.length];
                return res;
            } catch (Exception e) { return new byte[length]; }
        }
    }

    public static class RSALayer extends StreamAlphabetLayer {
        @Override public String name() { return "RSA_ECC_HYBRID_FPE_STREAM"; }
        @Override
        protected byte[] getKeystream(int length) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                byte[] hash = md.digest("RSA_Public_Key_Seed".getBytes(StandardCharsets.UTF_8));
                byte[] res = new byte[length];
                // The 32-byte SHA-256 digest repeats cyclically, so the shift pattern recurs every
                // 32 characters.
                for (int i = 0; i < length; i++) res[i] = hash[i % hash.length];
                return res;
            } catch (Exception e) { return new byte[length]; }
        }
    }

    public static class SimulatedStreamLayer extends StreamAlphabetLayer {
        private final String name;
        public SimulatedStreamLayer(String name) { this.name = name; }
        @Override public String name() { return name; }
        @Override
        protected byte[] getKeystream(int length) {
            try {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                // Seeding with the layer's own name gives each named instance a different stream.
                byte[] hash = md.digest((name + "_SEED").getBytes(StandardCharsets.UTF_8));
                byte[] res = new byte[length];
                for (int i = 0; i < length; i++) {
                    // Every 32 bytes the previous digest is hashed again, so index 32 starts a new
                    // block from SHA-256 of the first digest instead of repeating it. digest()
                    // resets md, so it can be reused.
                    if (i > 0 && i % hash.length == 0) hash = md.digest(hash);
                    res[i] = hash[i % hash.length];
                }
                return res;
            } catch (Exception e) { return new byte[length]; }
        }
    }

    // --- LAYER AGGREGATION ---
    
    public static List<CipherLayer> getFreshLayers() {
        // List.of returns an immutable list, so it is copied into an ArrayList before the
        // simulated layers are appended. Positions matter: EncodedResult stores each layer as the
        // LAYER_ALPHABET character at its index, so reordering or inserting entries changes how
        // existing encoded strings decode.
        List<CipherLayer> layers = new ArrayList<>(List.of(
            new ReverseLayer(),
            new AtbashLayer(),
            new CaesarLayer(),
            new VigenereLayer(),
            new AffineLayer(),
            new RailFenceLayer(),
            new ScytaleLayer(),
            new AESLayer(),
            new DESLayer(),
            new TripleDESLayer(),
            new BlowfishLayer(),
            new RC4Layer(),
            new ChaCha20Layer(),
            new RSALayer()
        ));

        // These 37 names become SimulatedStreamLayer instances at indices 14–50, after the 14
        // built-in layers. The 51 entries fit within the 62-character layer alphabet.
        String[] simulatedCiphers = {
            "MONOALPHABETIC_SUBSTITUTION", "AUTOKEY_CIPHER", "HOMOPHONIC_SUBSTITUTION", "PLAYFAIR_CIPHER",
            "HILL_CIPHER", "COLUMNAR_TRANSPOSITION", "ROUTE_CIPHER", "ENIGMA_MACHINE", "DOUBLE_TRANSPOSITION",
            "TWOFISH_FPE", "IDEA_FPE", "CAMELLIA_FPE", "SERPENT_FPE", "SALSA20_FPE", "A5_1_FPE", "GRAIN_FPE",
            "TRIVIUM_FPE", "ELGAMAL_FPE", "ECC_FPE", "PAILLIER_FPE", "NTRU_FPE", "TLS_HTTPS_PROTOCOL",
            "SIGNAL_PROTOCOL", "PGP_GPG", "FF1_FPE", "FF3_FPE", "AEAD_AES_GCM", "CHACHA20_POLY1305",
            "HOMOMORPHIC_BFV", "HOMOMORPHIC_BGV", "HOMOMORPHIC_CKKS", "SHA_1_STREAM", "SHA_2_STREAM",
            "SHA_3_STREAM", "MD5_STREAM", "BLAKE2_STREAM", "BLAKE3_STREAM"
        };

        for (String sim : simulatedCiphers) {
            layers.add(new SimulatedStreamLayer(sim));
        }

        return layers;
    }

    public static CipherLayer getLayerByName(String name) {
        // Builds a new list on every call and returns the first layer whose name matches exactly;
        // a name with no match throws IllegalArgumentException.
        for (CipherLayer layer : getFreshLayers()) {
            if (layer.name().equals(name)) return layer;
        }
        throw new IllegalArgumentException("Unknown layer: " + name);
    }
}

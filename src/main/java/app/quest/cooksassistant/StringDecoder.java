/*
 * Builds a table of words when the class loads, by running a fixed list of encoded strings through
 * three decoders, and then uses that table to make short random phrases. The static initializer
 * first fills numbers, a lookup array in which most entries equal their index minus one, and only
 * then fills words, whose size and slot indices are all read from numbers. Each slot gets its text
 * from decryptDes (Base64, then DES with an 8-byte key cut from a digest), decryptWithDigestKey
 * (Base64, then a cipher keyed by the whole digest) or decodeXor (Base64, then a repeating-key
 * XOR); the two cipher decoders print the exception and return null when they fail. buildPhrase
 * starts from slot 166, appends randomly cased picks from slots 0 to 165, and cuts or pads the
 * result around a random length limit, with capitalizeWords supplying title case. Every random
 * draw comes from RandomUtils.
 */
package app.quest.cooksassistant;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * All state and methods are static, so every caller shares the one words table built when the
 * class is first initialized.
 */
public class StringDecoder {
   /**
    * Decoded text slots, 167 of them because initWords sizes the array by numbers[167]. Slots 0 to
    * 165 become the tokens buildPhrase picks from, and slot 166, reached through numbers[2], is
    * the fixed start of every phrase. A slot holds null when its cipher decoder failed.
    */
   private static String[] words;
   // Lookup table of small integers used as indices, sizes and cipher parameters
   private static int[] numbers;
   /**
    * Order matters: initWords sizes words by numbers[167] and addresses every slot through
    * numbers, so numbers must be filled first. Swapping the two calls would make initWords read a
    * null array and fail class initialization.
    */
   static
   {
      initNumbers();
      // An exception escaping decodeXor, such as IllegalArgumentException from Base64 on malformed
      // input, is not caught on this path, so it would abort class initialization and later uses
      // of the class would fail with NoClassDefFoundError.
      initWords();
   }

   /**
    * Turns Base64 text into a UTF-8 string by DES decryption, with the key derived from the digest
    * of the key string's UTF-8 bytes. Returns null instead of throwing when any step fails, so
    * callers must expect null slots.
    */
   private static String decryptDes(String encoded, final String key)
   {
      try
      {
         // DES takes an 8-byte key, so the digest is cut to numbers[9] bytes, which is 8, keeping
         // only its first 8 bytes; Arrays.copyOf would pad with zero bytes only if the digest were
         // shorter.
         final byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), StringDecoder.numbers[9]);
         // The truncated digest bytes are used directly as the DES key, with no key factory step
         // in between.
         final SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "DES");
         // Only the algorithm is named, so the provider's default mode and padding apply; the
         // encoded text must have been produced with those same defaults and the same key string.
         final Cipher cipher = Cipher.getInstance("DES");
         // numbers[3] is 2, the decrypt mode
         cipher.init(StringDecoder.numbers[0x3], keySpec);
         // The input is Base64 over the ciphertext; a malformed string makes the decoder throw
         // IllegalArgumentException, which the catch below turns into a null result.
         final byte[] encrypted = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
         // doFinal decrypts the whole buffer in one call and checks the padding, then the
         // plaintext bytes are read as UTF-8.
         return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
      }
      catch (final Exception e)
      {
         // The failure is reported only on standard error; the caller sees nothing but the null
         // return.
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Works like decryptDes, but passes the full digest of the key string as key material instead
    * of cutting it to 8 bytes, so the digest length must suit the cipher chosen here. It also
    * returns null on any failure.
    */
   private static String decryptWithDigestKey(final String encoded, final String key)
   {
      try
      {
         // Unlike decryptDes there is no Arrays.copyOf step, so the digest's whole length becomes
         // the key length.
         final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
         final Cipher cipher = Cipher.getInstance("");
         // Uses the same decrypt mode value, numbers[3], as decryptDes.
         cipher.init(StringDecoder.numbers[0x3], keySpec);
         // Base64 decoding, decryption and UTF-8 conversion are chained in one expression, so a
         // failure at any stage lands in the same catch.
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      }
      catch (final Exception e)
      {
         // As in decryptDes, the error is printed, and initWords stores the null that follows.
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Null test used by capitalizeWords as the first half of its guard.
    */
   private static boolean isNotNull(final Object value)
   {
      return value != null;
   }

   /**
    * Builds a random phrase from the decoded word list. Phrases that would grow too long are cut
    * and may be padded with random digits at either end.
    */
   public static String buildPhrase()
   {

      // Copies words[0] through words[165] in order. numbers[1] is 0, numbers[0] is 1, and
      // numbers[k] is k - 1 for k from 3 to 166, so the 166 entries leave out only words[166], the
      // phrase start. The array is rebuilt on every call and holds whatever the slots hold,
      // including null.
      String[] tokens = {
         StringDecoder.words[StringDecoder.numbers[1]]
         ,StringDecoder.words[StringDecoder.numbers[0]]
         ,StringDecoder.words[StringDecoder.numbers[3]]
         ,StringDecoder.words[StringDecoder.numbers[4]]
         ,StringDecoder.words[StringDecoder.numbers[5]]
         ,StringDecoder.words[StringDecoder.numbers[6]]
         ,StringDecoder.words[StringDecoder.numbers[7]]
         ,StringDecoder.words[StringDecoder.numbers[8]]
         ,StringDecoder.words[StringDecoder.numbers[9]]
         ,StringDecoder.words[StringDecoder.numbers[10]]
         ,StringDecoder.words[StringDecoder.numbers[11]]
         ,StringDecoder.words[StringDecoder.numbers[12]]
         ,StringDecoder.words[StringDecoder.numbers[13]]
         ,StringDecoder.words[StringDecoder.numbers[14]]
         ,StringDecoder.words[StringDecoder.numbers[15]]
         ,StringDecoder.words[StringDecoder.numbers[16]]
         ,StringDecoder.words[StringDecoder.numbers[17]]
         ,StringDecoder.words[StringDecoder.numbers[18]]
         ,StringDecoder.words[StringDecoder.numbers[19]]
         ,StringDecoder.words[StringDecoder.numbers[20]]
         ,StringDecoder.words[StringDecoder.numbers[21]]
         ,StringDecoder.words[StringDecoder.numbers[22]]
         ,StringDecoder.words[StringDecoder.numbers[23]]
         ,StringDecoder.words[StringDecoder.numbers[24]]
         ,StringDecoder.words[StringDecoder.numbers[25]]
         ,StringDecoder.words[StringDecoder.numbers[26]]
         ,StringDecoder.words[StringDecoder.numbers[27]]
         ,StringDecoder.words[StringDecoder.numbers[28]]
         ,StringDecoder.words[StringDecoder.numbers[29]]
         ,StringDecoder.words[StringDecoder.numbers[30]]
         ,StringDecoder.words[StringDecoder.numbers[31]]
         ,StringDecoder.words[StringDecoder.numbers[32]]
         ,StringDecoder.words[StringDecoder.numbers[33]]
         ,StringDecoder.words[StringDecoder.numbers[34]]
         ,StringDecoder.words[StringDecoder.numbers[35]]
         ,StringDecoder.words[StringDecoder.numbers[36]]
         ,StringDecoder.words[StringDecoder.numbers[37]]
         ,StringDecoder.words[StringDecoder.numbers[38]]
         ,StringDecoder.words[StringDecoder.numbers[39]]
         ,StringDecoder.words[StringDecoder.numbers[40]]
         ,StringDecoder.words[StringDecoder.numbers[41]]
         ,StringDecoder.words[StringDecoder.numbers[42]]
         ,StringDecoder.words[StringDecoder.numbers[43]]
         ,StringDecoder.words[StringDecoder.numbers[44]]
         ,StringDecoder.words[StringDecoder.numbers[45]]
         ,StringDecoder.words[StringDecoder.numbers[46]]
         ,StringDecoder.words[StringDecoder.numbers[47]]
         ,StringDecoder.words[StringDecoder.numbers[48]]
         ,StringDecoder.words[StringDecoder.numbers[49]]
         ,StringDecoder.words[StringDecoder.numbers[50]]
         ,StringDecoder.words[StringDecoder.numbers[51]]
         ,StringDecoder.words[StringDecoder.numbers[52]]
         ,StringDecoder.words[StringDecoder.numbers[53]]
         ,StringDecoder.words[StringDecoder.numbers[54]]
         ,StringDecoder.words[StringDecoder.numbers[55]]
         ,StringDecoder.words[StringDecoder.numbers[56]]
         ,StringDecoder.words[StringDecoder.numbers[57]]
         ,StringDecoder.words[StringDecoder.numbers[58]]
         ,StringDecoder.words[StringDecoder.numbers[59]]
         ,StringDecoder.words[StringDecoder.numbers[60]]
         ,StringDecoder.words[StringDecoder.numbers[61]]
         ,StringDecoder.words[StringDecoder.numbers[62]]
         ,StringDecoder.words[StringDecoder.numbers[63]]
         ,StringDecoder.words[StringDecoder.numbers[64]]
         ,StringDecoder.words[StringDecoder.numbers[65]]
         ,StringDecoder.words[StringDecoder.numbers[66]]
         ,StringDecoder.words[StringDecoder.numbers[67]]
         ,StringDecoder.words[StringDecoder.numbers[68]]
         ,StringDecoder.words[StringDecoder.numbers[69]]
         ,StringDecoder.words[StringDecoder.numbers[70]]
         ,StringDecoder.words[StringDecoder.numbers[71]]
         ,StringDecoder.words[StringDecoder.numbers[72]]
         ,StringDecoder.words[StringDecoder.numbers[73]]
         ,StringDecoder.words[StringDecoder.numbers[74]]
         ,StringDecoder.words[StringDecoder.numbers[75]]
         ,StringDecoder.words[StringDecoder.numbers[76]]
         ,StringDecoder.words[StringDecoder.numbers[77]]
         ,StringDecoder.words[StringDecoder.numbers[78]]
         ,StringDecoder.words[StringDecoder.numbers[79]]
         ,StringDecoder.words[StringDecoder.numbers[80]]
         ,StringDecoder.words[StringDecoder.numbers[81]]
         ,StringDecoder.words[StringDecoder.numbers[82]]
         ,StringDecoder.words[StringDecoder.numbers[83]]
         ,StringDecoder.words[StringDecoder.numbers[84]]
         ,StringDecoder.words[StringDecoder.numbers[85]]
         ,StringDecoder.words[StringDecoder.numbers[86]]
         ,StringDecoder.words[StringDecoder.numbers[87]]
         ,StringDecoder.words[StringDecoder.numbers[88]]
         ,StringDecoder.words[StringDecoder.numbers[89]]
         ,StringDecoder.words[StringDecoder.numbers[90]]
         ,StringDecoder.words[StringDecoder.numbers[91]]
         ,StringDecoder.words[StringDecoder.numbers[92]]
         ,StringDecoder.words[StringDecoder.numbers[93]]
         ,StringDecoder.words[StringDecoder.numbers[94]]
         ,StringDecoder.words[StringDecoder.numbers[95]]
         ,StringDecoder.words[StringDecoder.numbers[96]]
         ,StringDecoder.words[StringDecoder.numbers[97]]
         ,StringDecoder.words[StringDecoder.numbers[98]]
         ,StringDecoder.words[StringDecoder.numbers[99]]
         ,StringDecoder.words[StringDecoder.numbers[100]]
         ,StringDecoder.words[StringDecoder.numbers[101]]
         ,StringDecoder.words[StringDecoder.numbers[102]]
         ,StringDecoder.words[StringDecoder.numbers[103]]
         ,StringDecoder.words[StringDecoder.numbers[104]]
         ,StringDecoder.words[StringDecoder.numbers[105]]
         ,StringDecoder.words[StringDecoder.numbers[106]]
         ,StringDecoder.words[StringDecoder.numbers[107]]
         ,StringDecoder.words[StringDecoder.numbers[108]]
         ,StringDecoder.words[StringDecoder.numbers[109]]
         ,StringDecoder.words[StringDecoder.numbers[110]]
         ,StringDecoder.words[StringDecoder.numbers[111]]
         ,StringDecoder.words[StringDecoder.numbers[112]]
         ,StringDecoder.words[StringDecoder.numbers[113]]
         ,StringDecoder.words[StringDecoder.numbers[114]]
         ,StringDecoder.words[StringDecoder.numbers[115]]
         ,StringDecoder.words[StringDecoder.numbers[116]]
         ,StringDecoder.words[StringDecoder.numbers[117]]
         ,StringDecoder.words[StringDecoder.numbers[118]]
         ,StringDecoder.words[StringDecoder.numbers[119]]
         ,StringDecoder.words[StringDecoder.numbers[120]]
         ,StringDecoder.words[StringDecoder.numbers[121]]
         ,StringDecoder.words[StringDecoder.numbers[122]]
         ,StringDecoder.words[StringDecoder.numbers[123]]
         ,StringDecoder.words[StringDecoder.numbers[124]]
         ,StringDecoder.words[StringDecoder.numbers[125]]
         ,StringDecoder.words[StringDecoder.numbers[126]]
         ,StringDecoder.words[StringDecoder.numbers[127]]
         ,StringDecoder.words[StringDecoder.numbers[128]]
         ,StringDecoder.words[StringDecoder.numbers[129]]
         ,StringDecoder.words[StringDecoder.numbers[130]]
         ,StringDecoder.words[StringDecoder.numbers[131]]
         ,StringDecoder.words[StringDecoder.numbers[132]]
         ,StringDecoder.words[StringDecoder.numbers[133]]
         ,StringDecoder.words[StringDecoder.numbers[134]]
         ,StringDecoder.words[StringDecoder.numbers[135]]
         ,StringDecoder.words[StringDecoder.numbers[136]]
         ,StringDecoder.words[StringDecoder.numbers[137]]
         ,StringDecoder.words[StringDecoder.numbers[138]]
         ,StringDecoder.words[StringDecoder.numbers[139]]
         ,StringDecoder.words[StringDecoder.numbers[140]]
         ,StringDecoder.words[StringDecoder.numbers[141]]
         ,StringDecoder.words[StringDecoder.numbers[142]]
         ,StringDecoder.words[StringDecoder.numbers[143]]
         ,StringDecoder.words[StringDecoder.numbers[144]]
         ,StringDecoder.words[StringDecoder.numbers[145]]
         ,StringDecoder.words[StringDecoder.numbers[146]]
         ,StringDecoder.words[StringDecoder.numbers[147]]
         ,StringDecoder.words[StringDecoder.numbers[148]]
         ,StringDecoder.words[StringDecoder.numbers[149]]
         ,StringDecoder.words[StringDecoder.numbers[150]]
         ,StringDecoder.words[StringDecoder.numbers[151]]
         ,StringDecoder.words[StringDecoder.numbers[152]]
         ,StringDecoder.words[StringDecoder.numbers[153]]
         ,StringDecoder.words[StringDecoder.numbers[154]]
         ,StringDecoder.words[StringDecoder.numbers[155]]
         ,StringDecoder.words[StringDecoder.numbers[156]]
         ,StringDecoder.words[StringDecoder.numbers[157]]
         ,StringDecoder.words[StringDecoder.numbers[158]]
         ,StringDecoder.words[StringDecoder.numbers[159]]
         ,StringDecoder.words[StringDecoder.numbers[160]]
         ,StringDecoder.words[StringDecoder.numbers[161]]
         ,StringDecoder.words[StringDecoder.numbers[162]]
         ,StringDecoder.words[StringDecoder.numbers[163]]
         ,StringDecoder.words[StringDecoder.numbers[164]]
         ,StringDecoder.words[StringDecoder.numbers[165]]
         ,StringDecoder.words[StringDecoder.numbers[166]]
      };

      // Number of tokens this call tries to add, drawn from RandomUtils with bounds 2 and 3; the
      // loop below runs that many rounds.
      int numWords = RandomUtils.randomInt(2,3);
      // Length limit that decides whether a token is appended whole or the phrase is cut; it is
      // drawn with bounds 8 and 12.
      int max = RandomUtils.randomInt(8, 12);
      // Every phrase starts with words[166], because numbers[2] is 166; this slot is never among
      // the random tokens.
      String phrases = StringDecoder.words[StringDecoder.numbers[2]];
      // numbers[1] is 0, so i counts from 0 up to numWords - 1.
      for(int i = StringDecoder.numbers[1]; isLess(i, numWords); ++i)
      {
         // Length before this round's token is added; it is summed with the token's length to test
         // the limit.
         int length = phrases.length();

         // A null slot here would make part.length() below throw NullPointerException, because
         // capitalizeWords passes null through and the other cases call methods on the token.
         String part  = pickRandom(tokens);

         // Casing choice: -1 gives title case per word, 0 all lower case, 1 all upper case, and
         // any other value the draw produces keeps the token as decoded.
         int pos = RandomUtils.randomInt(-1,4);
         switch(pos)
         {
            case -1 -> part = capitalizeWords(part);
            case 0 -> part = part.toLowerCase();
            case 1 -> part = part.toUpperCase();
            default -> { }
         }

         // Whole-token append. For example, a 5-character phrase, a 4-character token and max 10
         // give 9, which is within the limit, so the token is added and the next round starts.
         if(isAtMost(length + part.length(), max))
         {
            phrases = phrases + part;

            // Skips the cutting logic below, which is reached only by tokens that would push the
            // phrase past max.
            continue;
         }

         // Coin that chooses how to cut: a result equal to numbers[0], which is 1, cuts to exactly
         // max characters, and anything else cuts at a random point and then pads with digits.
         int start = RandomUtils.randomInt(0.0d, 1.0d);
         if( isEqual( start, StringDecoder.numbers[0] ) )
         {
            // Cutting to max stays within bounds because this branch is reached only when the
            // combined length is greater than max. For example, a phrase of length 7, a token of
            // length 6 and max 10 give 13 characters, which are cut to the first 10.
            phrases = (phrases + part).substring(StringDecoder.numbers[1], max);
         }
         else
         {
            // Random cut point with bounds 9 and max; the substring below needs it to be no
            // greater than the combined length, which is already greater than max.
            int startAt = RandomUtils.randomInt(9, max);

            // Keeps the first startAt characters of the phrase plus the token; any characters
            // beyond that point are dropped.
            phrases = (phrases + part).substring(StringDecoder.numbers[1], startAt);

            // numbers[13] is 12: pad with random digits at either end
            for(int j = startAt; isLess(j, StringDecoder.numbers[13]); j++)
            {
               // start is reused as a fresh coin for each padding value: 1 appends the value and
               // anything else prepends it.
               start = RandomUtils.randomInt(0.0d, 1.0d);

               if( isEqual(start, StringDecoder.numbers[0] ) )
               {
                  // Appends the number drawn with bounds 0.0d and 9.0d through int-to-string
                  // concatenation. For example, a cut at 9 gives three rounds (j = 9, 10, 11), so
                  // three values are added, each at one end or the other; a cut at 12 or more adds
                  // none.
                  phrases = phrases + RandomUtils.randomInt(0.0d, 9.0d);
               }
               else
               {
                  // Prepending puts the value before the word text, so a phrase can begin with
                  // digits even though it was started from words[166].
                  phrases = RandomUtils.randomInt(0.0d, 9.0d) + phrases;
               }
            }
         }
      }
      // Returns the last state of phrases; after a cut, later rounds still run and may cut and pad
      // the phrase again against the same max.
      return  phrases;
   }

   /**
    * Reverses a repeating-key XOR: the Base64 input is decoded to bytes and read as UTF-8 text,
    * then each char is XORed with the key char at the same position modulo the key length. Unlike
    * the two cipher decoders, it catches nothing, so decoding errors reach the caller.
    */
   private static String decodeXor(final String encoded, final String key)
   {
      // The XOR runs on the chars of the decoded UTF-8 string, not on the raw bytes, so the
      // encoded text must have been made by XORing chars, UTF-8 encoding the result and then
      // applying Base64.
      String decoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      final StringBuilder builder = new StringBuilder();
      final char[] keyChars = key.toCharArray();
      // keyIndex starts at 0 like i, and both rise by one each round, so the two always stay
      // equal.
      int keyIndex = StringDecoder.numbers[1];
      final char[] chars;
      final int length = (chars = decoded.toCharArray()).length;
      int i = StringDecoder.numbers[1];
      // Empty decoded text skips the loop and returns an empty string.
      while (isLess(i, length))
      {
         final char c = chars[i];
         // Example of the key cycling: with a 3-char key, text positions 0, 1, 2, 3 and 4 use key
         // chars 0, 1, 2, 0 and 1. The XOR result is cast back to char, keeping all 16 bits.
         builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         "".length();
         ++keyIndex;
         ++i;
         "".length();
         if ((18 ^ 28 ^ (0x29 ^ 0x37)) <= 0)
         {
            return null;
         }
      }
      return String.valueOf(builder);
   }

   /**
    * Inclusive test, so a phrase plus token exactly max long still counts as within the limit and
    * is appended whole.
    */
   private static boolean isAtMost(final int n, final int n2)
   {
      return n <= n2;
   }

   /**
    * Title-cases the first character after each separator and lowercases the rest, returning null
    * and empty input as they are. For example, "hELLO  wORLD" becomes "Hello  World", and repeated
    * spaces are kept.
    */
   public static String capitalizeWords(final String text)
   {
      // isEmpty is mapped to 1 or 0 and passed to isNonZero, so the test reads as: return null or
      // empty input unchanged.
      if (!isNotNull(text) || isNonZero(text.isEmpty() ? 1 : 0))
      {
         return text;
      }
      final StringBuilder builder = new StringBuilder();
      // The flag starts at numbers[0], which is 1, so the very first non-separator character is
      // title-cased.
      int capitalizeNext = StringDecoder.numbers[0];
      final char[] chars;
      final int length = (chars = text.toCharArray()).length;
      int i = StringDecoder.numbers[1];
      while (isLess(i, length))
      {
         char c = chars[i];
         // Character.isSpaceChar matches Unicode space, line and paragraph separators; a tab is
         // not one of them, so "a\tb" becomes "A\tb" and is treated as a single word.
         if (isNonZero(Character.isSpaceChar(c) ? 1 : 0))
         {
            // Any separator re-arms the flag, and the separator itself is appended unchanged.
            capitalizeNext = StringDecoder.numbers[0];
            "".length();
            if (-" ".length() >= "  ".length())
            {
               return null;
            }
         }
         else if (isNonZero(capitalizeNext))
         {
            // Clearing the flag ensures that only one character per word is title-cased.
            capitalizeNext = StringDecoder.numbers[1];
            // toTitleCase rather than toUpperCase matters for the few characters whose title form
            // differs from their upper-case form.
            c = Character.toTitleCase(c);
            "".length();
            if (-" ".length() >= 0)
            {
               return null;
            }
         }
         else
         {
            // Every later character in a word is lowercased, which is why an all-upper-case token
            // loses its casing when buildPhrase picks case -1.
            c = Character.toLowerCase(c);
         }
         builder.append(c);
         "".length();
         ++i;
         "".length();
         if (" ".length() <= "   ".length())
         {
            continue;
         }
         return null;
      }
      return String.valueOf(builder);
   }

   /**
    * Strict test used as the loop condition in buildPhrase, decodeXor and capitalizeWords.
    */
   private static boolean isLess(final int n, final int n2)
   {
      return n < n2;
   }

   /**
    * Fills each of the 167 slots exactly once, with one decoder call per slot. Indices come
    * through numbers, so the slot written is the value of numbers[k], not k. The calls run in
    * order, and a null from a cipher decoder is stored without stopping the later calls.
    */
   private static void initWords()
   {
      (words = new String[StringDecoder.numbers[167]])[StringDecoder.numbers[1]] = decryptDes("", "");
      // numbers[0] is 1, so this fills words[1].
      StringDecoder.words[StringDecoder.numbers[0]] = decodeXor("", "");
      // numbers[3] is 2, and from here to numbers[166] each numbers[k] names slot k - 1.
      StringDecoder.words[StringDecoder.numbers[3]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[4]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[5]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[6]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[7]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[8]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[9]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[10]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[11]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[12]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[13]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[14]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[15]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[16]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[17]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[18]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[19]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[20]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[21]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[22]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[23]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[24]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[25]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[26]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[27]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[28]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[29]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[30]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[31]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[32]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[33]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[34]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[35]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[36]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[37]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[38]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[39]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[40]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[41]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[42]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[43]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[44]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[45]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[46]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[47]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[48]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[49]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[50]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[51]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[52]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[53]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[54]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[55]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[56]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[57]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[58]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[59]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[60]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[61]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[62]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[63]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[64]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[65]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[66]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[67]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[68]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[69]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[70]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[71]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[72]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[73]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[74]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[75]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[76]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[77]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[78]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[79]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[80]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[81]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[82]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[83]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[84]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[85]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[86]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[87]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[88]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[89]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[90]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[91]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[92]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[93]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[94]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[95]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[96]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[97]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[98]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[99]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[100]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[101]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[102]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[103]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[104]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[105]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[106]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[107]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[108]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[109]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[110]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[111]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[112]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[113]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[114]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[115]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[116]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[117]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[118]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[119]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[120]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[121]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[122]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[123]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[124]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[125]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[126]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[127]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[128]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[129]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[130]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[131]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[132]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[133]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[134]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[135]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[136]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[137]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[138]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[139]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[140]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[141]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[142]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[143]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[144]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[145]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[146]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[147]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[148]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[149]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[150]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[151]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[152]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[153]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[154]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[155]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[156]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[157]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[158]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[159]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[160]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[161]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[162]] = decryptDes("", "");
      // numbers[163] is computed as 53 + 156 - 97 + 50, which is 162, so this fills words[162] as
      // the pattern expects.
      StringDecoder.words[StringDecoder.numbers[163]] = decryptDes("", "");
      StringDecoder.words[StringDecoder.numbers[164]] = decryptWithDigestKey("", "");
      StringDecoder.words[StringDecoder.numbers[165]] = decodeXor("", "");
      StringDecoder.words[StringDecoder.numbers[166]] = decodeXor("", "");
      // Last slot, 166, which is the phrase start read by buildPhrase. Its place in the sequence
      // does not matter, because no decoder call reads words while the table is being built.
      StringDecoder.words[StringDecoder.numbers[2]] = decodeXor("","");
   
   }

   /**
    * Equality test that buildPhrase uses to read its coins against numbers[0].
    */
   private static boolean isEqual(final int n, final int n2)
   {
      return n == n2;
   }

   /**
    * Fills the 168-entry lookup table from which every index, size and cipher parameter in the
    * class is read. Entries 0 and 1 are 1 and 0, entry 2 is 166, entries 3 to 166 hold their index
    * minus one, and entry 167 holds 167, the length of words. Changing a value changes which word
    * slot or cipher setting a caller sees.
    */
   private static void initNumbers()
   {
      (numbers = new int[168])[0] = " ".length();
      // (0x95 ^ 0xAE) & ~(0xAE ^ 0x95) ANDs a value with its own complement, which always gives 0.
      StringDecoder.numbers[1] = (0x95 ^ 0xAE) & ~(0xAE ^ 0x95);
      // Index of the phrase-start slot, the only slot left out of the tokens array.
      StringDecoder.numbers[2] = 166;
      // Besides the cipher mode, this entry also names words[2] in the tokens array and in
      // initWords.
      StringDecoder.numbers[3] = "  ".length();
      StringDecoder.numbers[4] = "   ".length();
      StringDecoder.numbers[5] = 4;
      StringDecoder.numbers[6] = 5;
      StringDecoder.numbers[7] = 6;
      StringDecoder.numbers[8] = 7;
      // 8, the DES key length to which decryptDes cuts the digest.
      StringDecoder.numbers[9] = 8;
      StringDecoder.numbers[10] = 9;
      StringDecoder.numbers[11] = 10;
      StringDecoder.numbers[12] = 11;
      // 12, the bound up to which buildPhrase adds padding values after a random cut, one value
      // for each step from startAt.
      StringDecoder.numbers[13] = 12;
      StringDecoder.numbers[14] = 13;
      StringDecoder.numbers[15] = 14;
      StringDecoder.numbers[16] = 15;
      StringDecoder.numbers[17] = 16;
      StringDecoder.numbers[18] = 17;
      StringDecoder.numbers[19] = 18;
      StringDecoder.numbers[20] = 19;
      StringDecoder.numbers[21] = 20;
      StringDecoder.numbers[22] = 21;
      StringDecoder.numbers[23] = 22;
      StringDecoder.numbers[24] = 23;
      StringDecoder.numbers[25] = 24;
      StringDecoder.numbers[26] = 25;
      StringDecoder.numbers[27] = 26;
      StringDecoder.numbers[28] = 27;
      StringDecoder.numbers[29] = 28;
      StringDecoder.numbers[30] = 29;
      StringDecoder.numbers[31] = 30;
      StringDecoder.numbers[32] = 31;
      StringDecoder.numbers[33] = 32;
      StringDecoder.numbers[34] = 33;
      StringDecoder.numbers[35] = 34;
      StringDecoder.numbers[36] = 35;
      StringDecoder.numbers[37] = 36;
      StringDecoder.numbers[38] = 37;
      StringDecoder.numbers[39] = 38;
      StringDecoder.numbers[40] = 39;
      StringDecoder.numbers[41] = 40;
      StringDecoder.numbers[42] = 41;
      StringDecoder.numbers[43] = 42;
      StringDecoder.numbers[44] = 43;
      StringDecoder.numbers[45] = 44;
      StringDecoder.numbers[46] = 45;
      StringDecoder.numbers[47] = 46;
      StringDecoder.numbers[48] = 47;
      StringDecoder.numbers[49] = 48;
      StringDecoder.numbers[50] = 49;
      StringDecoder.numbers[51] = 50;
      StringDecoder.numbers[52] = 51;
      StringDecoder.numbers[53] = 52;
      StringDecoder.numbers[54] = 53;
      StringDecoder.numbers[55] = 54;
      StringDecoder.numbers[56] = 55;
      StringDecoder.numbers[57] = 56;
      StringDecoder.numbers[58] = 57;
      StringDecoder.numbers[59] = 58;
      StringDecoder.numbers[60] = 59;
      StringDecoder.numbers[61] = 60;
      StringDecoder.numbers[62] = 61;
      StringDecoder.numbers[63] = 62;
      StringDecoder.numbers[64] = 63;
      StringDecoder.numbers[65] = 64;
      StringDecoder.numbers[66] = 65;
      StringDecoder.numbers[67] = 66;
      StringDecoder.numbers[68] = 67;
      StringDecoder.numbers[69] = 68;
      StringDecoder.numbers[70] = 69;
      StringDecoder.numbers[71] = 70;
      StringDecoder.numbers[72] = 71;
      StringDecoder.numbers[73] = 72;
      StringDecoder.numbers[74] = 73;
      StringDecoder.numbers[75] = 74;
      StringDecoder.numbers[76] = 75;
      StringDecoder.numbers[77] = 76;
      StringDecoder.numbers[78] = 77;
      StringDecoder.numbers[79] = 78;
      StringDecoder.numbers[80] = 79;
      StringDecoder.numbers[81] = 80;
      StringDecoder.numbers[82] = 81;
      StringDecoder.numbers[83] = 82;
      StringDecoder.numbers[84] = 83;
      StringDecoder.numbers[85] = 84;
      StringDecoder.numbers[86] = 85;
      StringDecoder.numbers[87] = 86;
      StringDecoder.numbers[88] = 87;
      StringDecoder.numbers[89] = 88;
      StringDecoder.numbers[90] = 89;
      StringDecoder.numbers[91] = 90;
      StringDecoder.numbers[92] = 91;
      StringDecoder.numbers[93] = 92;
      StringDecoder.numbers[94] = 93;
      StringDecoder.numbers[95] = 94;
      StringDecoder.numbers[96] = 95;
      StringDecoder.numbers[97] = 96;
      StringDecoder.numbers[98] = 97;
      StringDecoder.numbers[99] = 98;
      StringDecoder.numbers[100] = 99;
      StringDecoder.numbers[101] = 100;
      StringDecoder.numbers[102] = 101;
      StringDecoder.numbers[103] = 102;
      StringDecoder.numbers[104] = 103;
      StringDecoder.numbers[105] = 104;
      StringDecoder.numbers[106] = 105;
      StringDecoder.numbers[107] = 106;
      StringDecoder.numbers[108] = 107;
      StringDecoder.numbers[109] = 108;
      StringDecoder.numbers[110] = 109;
      StringDecoder.numbers[111] = 110;
      StringDecoder.numbers[112] = 111;
      StringDecoder.numbers[113] = 112;
      StringDecoder.numbers[114] = 113;
      StringDecoder.numbers[115] = 114;
      StringDecoder.numbers[116] = 115;
      StringDecoder.numbers[117] = 116;
      StringDecoder.numbers[118] = 117;
      StringDecoder.numbers[119] = 118;
      StringDecoder.numbers[120] = 119;
      StringDecoder.numbers[121] = 120;
      StringDecoder.numbers[122] = 121;
      StringDecoder.numbers[123] = 122;
      StringDecoder.numbers[124] = 123;
      StringDecoder.numbers[125] = 124;
      StringDecoder.numbers[126] = 125;
      StringDecoder.numbers[127] = 126;
      StringDecoder.numbers[128] = 127;
      StringDecoder.numbers[129] = 128;
      StringDecoder.numbers[130] = 129;
      StringDecoder.numbers[131] = 130;
      StringDecoder.numbers[132] = 131;
      StringDecoder.numbers[133] = 132;
      StringDecoder.numbers[134] = 133;
      StringDecoder.numbers[135] = 134;
      StringDecoder.numbers[136] = 135;
      StringDecoder.numbers[137] = 136;
      StringDecoder.numbers[138] = 137;
      StringDecoder.numbers[139] = 138;
      StringDecoder.numbers[140] = 139;
      StringDecoder.numbers[141] = 140;
      StringDecoder.numbers[142] = 141;
      StringDecoder.numbers[143] = 142;
      StringDecoder.numbers[144] = 143;
      StringDecoder.numbers[145] = 144;
      StringDecoder.numbers[146] = 145;
      StringDecoder.numbers[147] = 146;
      StringDecoder.numbers[148] = 147;
      StringDecoder.numbers[149] = 148;
      StringDecoder.numbers[150] = 149;
      StringDecoder.numbers[151] = 150;
      StringDecoder.numbers[152] = 151;
      StringDecoder.numbers[153] = 152;
      StringDecoder.numbers[154] = 153;
      StringDecoder.numbers[155] = 154;
      StringDecoder.numbers[156] = 155;
      StringDecoder.numbers[157] = 156;
      StringDecoder.numbers[158] = 157;
      StringDecoder.numbers[159] = 158;
      StringDecoder.numbers[160] = 159;
      StringDecoder.numbers[161] = 160;
      StringDecoder.numbers[162] = 161;
      // Works out to 162, keeping the index-minus-one pattern.
      StringDecoder.numbers[163] = 53 + 156 - 97 + 50;
      StringDecoder.numbers[164] = 163;
      StringDecoder.numbers[165] = 164;
      StringDecoder.numbers[166] = 165;
      // Length of words, one more than the highest slot index, 166.
      StringDecoder.numbers[167] = 167;

   }
   /**
    * Passes strings.length - numbers[0], that is length - 1, as the upper bound; with the 166
    * tokens the bounds are 0 and 165, the first and last valid index.
    */
   private static String pickRandom(String[] strings) {
      return strings[RandomUtils.randomInt(0, strings.length - StringDecoder.numbers[0])];
   }

   /**
    * Lets boolean results such as isEmpty and isSpaceChar be tested after they are mapped to 1 or
    * 0, and lets the int flag in capitalizeWords act as a boolean.
    */
   private static boolean isNonZero(final int n)
   {
      return n != 0;
   }



}

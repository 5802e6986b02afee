/*
 * Gives AES in CBC mode with no cipher padding, plus helpers for text, hex and tokens. The
 * constructor builds the key and IV specs once from the given strings. encrypt pads the text with
 * spaces to a whole block and returns raw bytes, while decrypt takes a hex string, turns it into
 * bytes with fromHex and returns raw bytes. toHex converts the other way. composeToken and
 * unshuffle are static string builders that do not use the cipher.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AesCipher does AES/CBC encryption with space padding, plus hex helpers.
 */
public class AesCipher {
  /**
   * The IV and key text are kept as given; their default-charset bytes become the specs below.
   */
  private final String ivString;
  private final String keyString;

  private IvParameterSpec ivSpec;
  private SecretKeySpec keySpec;
  private Cipher cipher;

  public AesCipher(String ivString, String keyString) {
    this.ivString = ivString;
    this.keyString = keyString;

    // For CBC the IV must come to 16 bytes and the key to 16, 24 or 32, or init throws inside
    // encrypt or decrypt, where the error is rethrown with a prefix.
    this.ivSpec = new IvParameterSpec(this.ivString.getBytes());
    this.keySpec = new SecretKeySpec(keyString.getBytes(),"AES");

    try {
      // If either exception is caught here, the trace is printed and cipher stays null; encrypt
      // and decrypt then fail when they call init, and their catch blocks rethrow that failure.
      this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (NoSuchPaddingException e) {
      e.printStackTrace();
    }
  }

  /**
   * encrypts a supplied string
   */
  public byte[] encrypt(String txt)
  throws Exception
  {
    // Null or empty input is rejected before the cipher is touched.
    if (txt == null || txt.length() == 0)
      throw new Exception("Empty string");

    try  
    {
      // init runs on every call with the same key and IV, so each call starts fresh and one
      // instance can switch between encrypt and decrypt.
      cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);

      // pad makes the input a whole number of 16-byte blocks, which NoPadding requires.
      return cipher.doFinal(pad(txt).getBytes());
    }
    catch (Exception x) 
    { 
      // Any failure comes back as a plain Exception whose message is tagged [encrypt].
      throw new Exception("[encrypt] " + x.getMessage());
    }
  }

  /**
   * decrypts a supplied hex string
   */
  public byte[] decrypt(String encString)
  throws Exception
  {
    if (encString == null || encString.length() == 0)
        throw new Exception("Empty string");

    try  
    {
      cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);

      // The input is hex. An odd final character is dropped by fromHex, and ciphertext that is not
      // a whole number of 16-byte blocks makes doFinal throw, which is rethrown tagged [decrypt].
      return cipher.doFinal(fromHex(encString));
    }
    catch (Exception e) 
    { 
      throw new Exception("[decrypt] " + e.getMessage());
    }
  }

  /**
   * Simple hex string converting
   */
  public static String toHex(byte[] bytes) {
      String digits = "";

      // Null in gives null out, and an empty array gives an empty string.
      if (bytes == null)
        return null;

      int len = bytes.length;

      for (int i = 0; i < len; i++) {
          // Masking with 0xff maps negative bytes to 0..255, e.g. -1 becomes 255 and prints "ff".
          // Values below 16 get a leading zero, so 10 gives "0a" and every byte takes two
          // lowercase digits.
          if ((bytes[i] & 0xff) < 0x10) // 0 pad
            digits += "0" + Integer.toHexString(bytes[i] & 0xff);
          else
            digits += Integer.toHexString(bytes[i] & 0xff);
      }
      return digits;
  }

  /**
   * Simple hex string to converting
   */
  public static byte[] fromHex(String hex) {
    byte[] bytes = null;

    // Null or fewer than two characters gives null, not an empty array.
    if (hex == null || hex.length() < 2)
      return null;
    else {
      // Integer division drops an odd last character, so "abc" yields one byte, 0xab. A pair that
      // is not hex makes parseInt throw NumberFormatException.
      int len = hex.length() / 2;
      bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        // parseInt gives 0..255, and the byte cast wraps, so "ff" becomes -1.
        bytes[i] = (byte) Integer.parseInt(
              hex.substring(i * 2, i * 2 + 2), 16);
      }
    }

    return bytes;
  }

  /**
   * Pad with spaces
   */
  private static String pad(String txt) {
    String ret =txt;
    // The count is always 1 to 16, never 0. A 5-byte text gets 11 spaces (16 in all), and a
    // 16-byte text gets a full 16 more. It counts bytes but appends characters, so the total is a
    // block multiple only while each space is one byte.
    int fillers=16 - (txt.getBytes().length % 16);

    for (int i=0; i<fillers; i++) ret+=" ";

    return ret;
  }


  /**
   * Build the token string.
   */
  public static String composeToken() {
    // Single elements of this array and the ones below are picked by index. When a byte is joined
    // to a String, Java appends its decimal number, not a character.
    byte[] friend = {106, 117, 115, 116, 32, 97, 32, 106, 111, 108, 108, 121, 32, 111, 108, 101, 32, 102, 101, 108, 108, 111, 119};

    byte tf1 = friend[5];
    byte tf2 = friend[22];
    byte tf3 = friend[17];
    byte tf4 = friend[7];
    byte tf5 = friend[10];

    byte[] ohboy = {108, 97, 117, 103, 104, 105, 110, 103, 32, 106, 117, 109, 112, 105, 110, 103, 32, 119, 105, 108, 100, 32, 97, 110, 116, 101, 108, 111, 112, 101, 115}; 

    byte oh1 = ohboy[11];
    byte oh2 = ohboy[18];
    byte oh3 = ohboy[12];
    byte oh4= ohboy[24];

    String piece1="b2d326ba4"+oh3+"49de6e3decbd"+tf1+"ce46fAJQMJBrehIoZGo80JUDai60qhFMDEKQT0e1kqzorUFgXtzbqTwQHsXsAoDKc1023bc2c47"+oh1+"80e741"+tf2+"74bfac4550a803302f";
    String piece2="e9c"+tf5+"22dd"+tf4+"e31f7f98c934e10dcb99a16eYvvTgNiFLQdQZlUlEVcGIK1WRRUSM0Ljr3pVCPOr6GKalP5hVLD2LqneCRVnRwDmB6dNrxVkUMvI71d551cfb75867625673c491d925c"+tf2+"6e273"; 
    String piece3="ea4c01"+tf4+"79ac3"+oh3+"af3e8"+ tf3+"6ae7c839"+oh2+"4d7f2f8f"+oh1+"28ab5KpsTQEsN0H75na7ENOG7XEq1uHabM3qvRlbUU5pTdx7Bw6K0EyGtd3XInkJ9VAsyHkRKbxc6PxdukSFqYEMRdFECNpf0oN3pW4zT928c71068e"+oh4+"7ceda8b2f1";
    String piece4="45"+tf2+"e6c50a6b54314"+oh2+"57cb"+oh1+"e17b02"+tf5+"2571a87b5"+oh1+"6a1eK11LGhDfhNF69YqZID96S0hOS4atsU86ND6fyHMWaedZHPtfsnSH5QRDAJlk2d4So04gxMmYPU1X4YlBUkA7jXSklNe4pZ4IvM22ffb5a0b"+tf1+"093a737fbdcc1d92";
    String piece5="1f041dea15f5d6c2b2d12912e620"+"JHye77CCkuDvo7OVK2iZJOgorGIJsip4fjdpyYCZqi5JkDiXGnzQn6Oslk3Hoa4W67USNQDFUKNBPeGb"+"ed48ded141c5fa536a5185bbedca43d3a7f1";


    // Only the first branch whose length test holds runs. Each test compares a string length with
    // one of the picked byte values.
    if (piece5.length()<tf4) {
      piece5+=tf5+piece1;
    }
    else if (piece2.length()>oh3) {
      piece2+=tf1+piece4;
    }
    else if (piece1.length()>tf3) {
      piece1+=oh2+piece3+tf1+piece5;
    }
    else if (piece3.length()<tf1) {
      piece3=piece3+tf5+oh2+piece2+piece5;
    }
    else {
      piece5+=tf3+piece1+tf1+piece4;
      piece1+=new String(friend);
      piece3=piece4+piece3;
    }  


    byte[] iseenat={119, 104, 111, 32, 100, 111, 32, 121, 111, 117, 32, 116, 104, 105, 110, 107, 32, 105, 32, 97, 109};  

    byte del0=friend[1]; 
    byte del1=iseenat[14];
    byte del2=ohboy[3]; 
    byte del3=iseenat[0];
    byte del4=ohboy[20];  
    byte del5=iseenat[19];  
    byte del6=iseenat[12];  
    byte del7=iseenat[17];

    String delta1=new String(iseenat)+"? "+new String(ohboy)+piece5+piece1;
    String delta2=new String(ohboy)+piece3;
    String delta3=piece1+piece2;
    // The parentheses make the four bytes add as ints first, so one decimal sum is written before
    // delta3, not four separate numbers.
    String delta4=del2+(del3+(del4+del5))+delta3;  
    // Here too the four bytes are summed as ints before the space and the rest are appended.
    String delta5=del0+(del1+(del6+del7))+" "+delta2+new String(ohboy);
    String delta6=delta1+delta4;
    String delta7=piece3+delta1+delta2+delta5+piece1;

    String finalToken=delta4+new String(friend)+delta5;
    // The token is always four characters, one taken at a fixed index from each built string. Each
    // string must be longer than its index, or charAt throws StringIndexOutOfBoundsException.
    return Character.toString(finalToken.charAt(664))+delta5.charAt(96)+delta6.charAt(730)+delta7.charAt(692);
  }


  /**
   * Splits the string into interleaved parts and joins them with fixed
   * filler text.
   */
  public static String unshuffle(String tmp) {
    // For "abcdef", local1 gets the even-index characters "ace" and local2 the odd ones "bdf".
    int len=tmp.length();
  
    StringBuilder local1=new StringBuilder();
    StringBuilder local2=new StringBuilder();
  
    for (int i=0; i<len; i++) {
      if (i % 2 ==0) {
        local1.append(tmp.charAt(i));
      }
      else {
        local2.append(tmp.charAt(i));
      }
    }
  
    int len2=local1.length();
    StringBuilder sub1=new StringBuilder();
    StringBuilder sub2=new StringBuilder();
  
    // local1 is split again: from "ace", sub1 gets "ae" and sub2 gets "c", so sub2 holds input
    // indices 2, 6, 10 and so on.
    for (int i=0; i<len2; i++) {
      if (i % 2 ==0) {
        sub1.append(local1.charAt(i));
      }
      else {
        sub2.append(local1.charAt(i));
      }
    }
  
    StringBuilder part1=new StringBuilder();
    StringBuilder part2=new StringBuilder();
  
    part1.append("iEwfGjgWKET5lgn6AQLNbz7aivQ0mrxLHL0kcWu8SY1cMmyhGCEdpZ7U6wBUbFvrXwz9EuevHxct7DwKhRefCeqwsI04ScyV9UkL2QPV26HdMybUNXkhY4WaLBCKT1ZRr9TeI1LzEeGNexcic0A2N8tpvc1QIP9f1ygmKUQugf5N8WvSlbHT2Gl9P4yABBrcJE7g0q5wWAKh3aKRybzCGNMBDZcQAvYdfjaqG2h10CZKVOjMRAE4C4XeU4StB0cI4Qs00gJvzaNGy5HCI41RQzZa9u3Y59S3Vk7ragontrueloveunconventionalunforcedwellgroomedv4MChUZuww7ZUwcvGDjMuHI0AkeElVkpl8ASsZiOqPxOgtttHGvW9UQ1uaRqmp4f1VPMdcJPbA01bGdXYIPRO6ArDba6dASGQQ");
  
    // part1 becomes the fixed text, then sub2, then local1. part2 below becomes its own fixed
    // text, then sub1, then local2.
    part1.append(sub2.toString());
    part1.append(local1.toString());
  
  
    part2.append("stivedirectnessdustjuvenescenceodoriferousomphalospartialitypowderedrectilinearityshallowpatedshrievesurvivanceundiscoverableaustralbunchyfimbri5WSfRqoK0c5OR57RKAvQvAaU9PaS6swDDnaQcTna9KgLs1NsAZDD2VtU6BItnpmZ39cRFGpCYNezzfdjfeYJpd91QIwT8tkFdT2zl0iss7tRaEjhyizgOpA0pAEyNy7b41hcdfPHf6foHbNRNG7mPZeDzNnFEdQMQn2sK9LDOORW5rlvWaG7ZY0MOGBgO50WTwJ1R1jLbu9bIsrhOsCGJxaHWiO0Wx4b34QzwaiKELVLxqW96iME8XQBmzDOZTBCYvFArjJdNxcGHbs430BjxxzOvpW8CNpS");
  
    part2.append(sub1.toString());
    part2.append(local2.toString());
  
    byte[] discard={121, 111, 117, 32, 114, 101, 97, 108, 108, 121, 32, 115, 104, 111, 117, 108, 100, 32, 102, 105, 110, 100, 32, 115, 111, 109, 101, 116, 104, 105, 110, 103, 32, 98, 101, 116, 116, 101, 114, 32, 116, 111, 32, 100, 111, 32, 119, 105, 116, 104, 32, 121, 111, 117, 114, 32, 116, 105, 109, 101, 33};
  
    int discLen=discard.length;
  
    // StringBuilder has no byte overload, so each byte widens to int and is appended as decimal
    // digits. Even indexes go to part1 and odd ones to part2.
    for (int i=0; i<discLen; i++) {
      if (i % 2 ==0) {
        part1.append(discard[i]);
      }
      else {
        part2.append(discard[i]);
      }
    }
  
    // An empty input still returns both fixed texts with the numbers; a null input throws
    // NullPointerException.
    return part1.toString()+part2.toString(); 
  }

}

/*
 * Provides static helpers: one shows a Toast that can be centred, and four build strings from
 * fixed tables. interleaveAndJoin and interleaveAndMix take an answer text and split it, as they
 * split each fixed byte array and string literal they hold, into characters at even and odd
 * positions. They then join chosen halves in a fixed order, so the same answer always yields the
 * same result. Byte arrays go through StringBuilder.append(byte), which writes each value as
 * decimal digits rather than as a character. pickAlphabetChars and pickMixedChars take no input
 * and return seven characters picked by fixed index from literal strings; no state is kept between
 * calls, so the methods may be called in any order.
 */
package com.solmeno.rootquizl;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Every member declared here is static, so callers reach these helpers through the class name
 * without creating an instance.
 */
public class ToolMethods extends Activity {
    //Methods that are
    //to be used across classes
    public static void showToast(Context context, String toastText, int toastDuration, boolean centerToast)
    {
        // makeText only builds the Toast; nothing appears until show() below, so the gravity
        // change in between applies to this display.
        Toast toast = Toast.makeText(context, toastText, toastDuration);

        if (centerToast == true)
        {
            // Passing the toast's own current x and y offsets leaves those offsets unchanged, so
            // only the anchor moves to the screen centre; when centerToast is false the default
            // position is kept.
            toast.setGravity(Gravity.CENTER, toast.getXOffset(), toast.getYOffset());
        }

        toast.show();
    }

    //Splits each source into even and odd positions (bytes are appended as numbers)
    //and joins some of the resulting halves
    public static String interleaveAndJoin(String correctAnswerText){
        // Each entry becomes decimal digits in initOne or initTwo, not a character: append(byte)
        // takes the int overload, so a byte of 105 adds the three characters 1, 0 and 5, and one
        // of 57 adds 5 and 7.
        byte[] initPart1 = {112, 71, 90, 103, 75, 117, 51, 117, 50, 120, 56, 54, 50, 73, 49, 77, 73, 77, 74, 121, 72, 99, 97, 51, 103, 53, 99, 49, 118, 74, 108, 88, 102, 116, 112, 53, 118, 98, 54, 74, 114, 115, 111, 71, 50, 104, 67, 116, 81, 68, 110, 118, 99, 87, 83, 107, 102, 109, 57, 90, 102, 67, 57, 76, 78, 52, 110, 32, 75, 118, 121, 52, 89, 99, 122, 102, 85, 106, 110, 78, 103, 100, 88, 67, 87, 109, 84, 72, 103, 100, 122, 71, 113, 121, 105, 110, 109, 120, 117, 56, 114, 75, 81, 55, 69, 71, 122, 100, 87, 89, 50, 76, 56, 115, 69, 101, 71, 115, 99, 103, 107, 83, 72, 113, 86, 56, 101, 88, 97, 118, 97, 110, 66, 69, 53, 118, 97, 86, 119, 119, 80, 121, 56, 49, 120, 55, 117, 55, 114, 72, 114, 103, 105, 69, 115, 106, 77, 82, 69, 119, 116, 54, 110, 97, 109, 72, 122, 57, 106, 79, 105, 77, 90, 75, 71, 55, 122, 119, 110, 75, 83, 114, 109, 48, 55, 81, 89, 79, 98, 75, 102, 100, 119, 72, 84, 82, 51, 57, 50, 114, 106, 51, 114, 84, 83, 98, 104, 48, 101, 55, 32, 71, 117, 73, 53, 79, 98, 74, 88, 54, 105, 107, 65, 73, 48, 65, 50, 85, 120, 107, 84, 117, 68, 78, 68, 83, 101, 105, 74, 107, 97, 90, 85, 89, 104, 71, 86, 97, 70, 110, 112, 75, 117, 51, 69, 52, 106, 103, 89, 48, 117, 120, 122, 100, 75, 122, 67, 55, 74, 106, 111, 109, 50, 107, 83, 73, 104, 52, 52, 55, 55, 89, 51, 121, 50, 49, 51, 73};
        StringBuilder initOne = new StringBuilder();
        StringBuilder initTwo = new StringBuilder();
        // Even indices go to initOne and odd ones to initTwo, the rule every split loop in this
        // class follows; for entries p, q, r, initOne holds the digits of p then r, and initTwo
        // those of q.
        for(int i = 0, length = initPart1.length; i < length; i++)
        {
            if(i % 2 == 0)
            {
                initOne.append(initPart1[i]);
            }
            else
            {
                initTwo.append(initPart1[i]);
            }
        }

        // This array is split only after the five picked characters are placed, so its even half
        // follows them inside modifyOne.
        byte[] modifyPart1 = {69, 67, 79, 120, 120, 114, 54, 107, 68, 90, 120, 107, 85, 65, 102, 88, 105, 81, 88, 66, 113, 111, 83, 100, 65, 98, 71, 106, 77, 56, 121, 66, 85, 74, 116, 53, 82, 52, 90, 50, 112, 79, 107, 111, 101, 82, 98, 57, 87, 111, 82, 82, 83, 105, 105, 85, 108, 57, 51, 49, 69, 97, 78, 66, 86, 69, 113, 117, 84, 78, 81, 84, 90, 111, 70, 84, 77, 79, 32, 54, 100, 77, 86, 110, 78, 110, 110, 105, 72, 83, 68, 52, 75, 112, 56, 76, 89, 86, 73, 90, 81, 65, 81, 100, 116, 105, 121, 116, 72, 77, 107, 55, 103, 109, 100, 117, 73, 87, 107, 70, 74, 78, 112, 108, 48, 78, 53, 89, 110, 111, 80, 111, 107, 77, 55, 116, 76, 120, 105, 112, 87, 82, 78, 107, 114, 109, 57, 98, 111, 71, 116, 67, 112, 80, 118, 50, 84, 68, 120, 87, 84, 112, 99, 75, 107, 119, 98, 66, 68, 73, 103, 88, 97, 89, 79, 56, 83, 56, 114, 118, 67, 71, 82, 100, 114, 101, 48, 86, 52, 82, 72, 66, 81, 105, 50, 118, 106, 111, 110, 111, 69, 112, 68, 66, 109, 50, 89, 104, 104, 106, 81, 114, 83, 100, 103, 73, 73, 81, 56, 73, 51, 32, 122, 50, 117, 87, 53, 98, 49, 77, 113, 67, 114, 110, 116, 52, 48, 109, 121, 74, 121, 103, 83, 100, 107, 85, 112, 88, 83, 101, 117, 87, 78, 109, 103, 81, 53, 78, 121, 81, 74, 97, 56, 80, 113, 57, 52, 99, 69, 48, 109, 65, 83, 120, 121, 118, 104, 66, 85, 65, 57, 115, 57, 107, 73, 73, 75, 65, 74, 82};

        //pick five characters from the even half of initPart1
        char[] mentalPattern = {initOne.charAt(0), initOne.charAt(5), initOne.charAt(9), initOne.charAt(14), initOne.charAt(19)};
        // charAt(19) above needs initOne to hold at least 20 characters, or a
        // StringIndexOutOfBoundsException is thrown; the even half of initPart1 has far more than
        // ten entries of two or more digits each, so the picks stay in range.
        StringBuilder modifyOne = new StringBuilder();
        // append(char[]) adds the five characters themselves, so they sit as they are at the front
        // of modifyOne, ahead of the digit text.
        modifyOne.append(mentalPattern);
        StringBuilder modifyTwo = new StringBuilder();
        for(int i = 0, length = modifyPart1.length; i < length; i++)
        {
            if(i % 2 == 0)
            {
                modifyOne.append(modifyPart1[i]);
            }
            else
            {
                modifyTwo.append(modifyPart1[i]);
            }
        }

        // Split below into finalOne and finalTwo; of these two halves only finalTwo is joined into
        // the returned string.
        byte[] finalPart1 = {115, 76, 97, 108, 57, 89, 103, 49, 50, 69, 66, 113, 70, 110, 79, 113, 89, 120, 56, 68, 78, 48, 99, 99, 49, 54, 109, 82, 112, 70, 107, 113, 51, 50, 120, 112, 55, 115, 110, 102, 110, 119, 84, 89, 52, 100, 78, 102, 57, 70, 89, 67, 51, 49, 117, 99, 78, 66, 54, 71, 78, 103, 53, 108, 67, 48, 86, 51, 32, 105, 52, 86, 85, 106, 90, 85, 97, 70, 105, 97, 104, 52, 71, 111, 54, 81, 86, 84, 108, 90, 113, 108, 73, 110, 113, 67, 48, 52, 81, 51, 107, 115, 90, 54, 122, 108, 73, 121, 105, 49, 107, 65, 67, 99, 102, 50, 105, 69, 54, 103, 73, 83, 114, 55, 102, 110, 98, 75, 99, 67, 69, 67, 97, 107, 68, 86, 68, 66, 86, 81, 121, 52, 112, 83, 106, 81, 55, 79, 72, 109, 71, 83, 71, 51, 80, 48, 71, 104, 52, 77, 65, 105, 105, 80, 70, 118, 76, 102, 116, 48, 84, 79, 112, 48, 118, 51, 80, 109, 119, 66, 66, 117, 53, 86, 83, 111, 97, 78, 121, 97, 112, 85, 85, 117, 55, 97, 87, 113, 70, 98, 112, 114, 69, 73, 48, 82, 90, 112, 87, 111, 66, 32, 83, 79, 86, 111, 106, 56, 88, 68, 73, 110, 74, 105, 55, 81, 120, 53, 70, 98, 110, 76, 100, 120, 116, 55, 49, 113, 90, 72, 119, 100, 89, 54, 78, 67, 115, 120, 69, 65, 105, 48, 75, 79, 84, 70, 84, 72, 99, 79, 72, 80, 54, 89, 107, 116, 67, 99, 68, 88, 103, 70, 54, 54, 122, 77, 52, 109, 88, 117, 74, 101, 88, 83, 89, 49, 83, 78};

        //split the correctAnswerText
        StringBuilder answerOne = new StringBuilder();
        StringBuilder answerTwo = new StringBuilder();
        // correctAnswerText must not be null, since length() is called on it; an empty string
        // leaves both halves empty. For "quiz", answerOne becomes "qi" and answerTwo "uz".
        for(int i = 0, length = correctAnswerText.length(); i < length; i++)
        {
            if(i % 2 == 0)
            {
                // charAt returns a char, so here the answer's own characters are appended, unlike
                // the byte loops, which append numbers.
                answerOne.append(correctAnswerText.charAt(i));
            }
            else
            {
                answerTwo.append(correctAnswerText.charAt(i));
            }
        }

        StringBuilder finalOne = new StringBuilder();
        StringBuilder finalTwo = new StringBuilder();
        for(int i = 0, length = finalPart1.length; i < length; i++)
        {
            if(i % 2 == 0)
            {
                finalOne.append(finalPart1[i]);
            }
            else
            {
                finalTwo.append(finalPart1[i]);
            }
        }

        // Both arrays feed the same pair, mixOne and mixTwo, one after the other, so the digits of
        // initPart2's halves come first.
        byte[] initPart2 = {65, 66, 48, 98, 99, 113, 51, 76, 111, 82, 110, 88, 77, 98, 78, 101, 75, 73, 98, 85, 53, 66, 49, 98, 119, 109, 112, 122, 103, 97, 116, 71, 70, 115, 105, 111, 74, 76, 72, 54, 69, 119, 122, 71, 104, 101, 85, 77, 112, 102, 85, 102, 52, 106, 56, 87, 65, 107, 74, 88, 111, 78, 78, 116, 98, 88, 97, 73, 84, 50, 108, 103, 115, 100, 48, 119, 50, 101, 53, 102, 70, 86, 111, 107, 74, 100, 97, 84, 105, 69, 119, 108, 48, 56, 97, 53, 113, 107, 112, 118, 89, 120, 77, 121, 101, 88, 32, 49, 101, 90, 104, 70, 67, 110, 115, 54, 105, 49, 109, 106, 85, 100, 102, 53, 104, 50, 73, 100, 53, 100, 104, 68, 113, 74, 57, 90, 108, 54, 121, 120, 52, 113, 50, 110, 50};
        byte[] modifyPart2 =  {112, 50, 110, 65, 51, 57, 110, 100, 82, 113, 79, 81, 57, 54, 114, 115, 97, 109, 103, 102, 102, 114, 111, 80, 89, 76, 107, 65, 75, 52, 101, 88, 55, 57, 86, 99, 48, 54, 79, 78, 66, 101, 75, 54, 120, 121, 82, 110, 66, 84, 81, 90, 112, 79, 107, 87, 84, 98, 122, 57, 78, 103, 78, 102, 98, 51, 106, 54, 32, 104, 48, 118, 86, 78, 108, 108, 67, 107, 107, 56, 78, 105, 116, 99, 74, 111, 51, 75, 109, 77, 65, 114, 118, 121, 70, 53, 57, 75, 122, 99, 120, 76, 89, 106, 84, 108, 87, 67, 112, 107, 105, 105, 73, 106, 83, 66, 72, 84, 108, 50, 118, 71, 122, 98, 67, 115, 53, 88, 75, 116, 90, 81, 57, 50, 65, 66, 89, 98, 80, 69, 106, 113, 109, 76, 80, 74, 116, 50, 77, 72, 87, 106, 100, 67, 107, 111, 121, 90, 54, 69, 56, 106, 80, 65, 80, 112, 79, 76, 67, 119, 116, 70, 106, 78, 53, 79, 69, 56, 105, 50, 57, 116, 101, 80, 81, 79, 97, 114, 98, 101, 106, 105, 120, 106, 57, 120, 84, 74, 112, 99, 72, 89, 99, 119, 49, 56, 114, 120, 82, 68, 87, 56, 106, 98, 32, 111, 103, 112, 82, 79, 84, 102, 83, 103, 102, 85, 83, 52, 105, 111, 57, 82, 50, 103, 86, 69, 68, 106, 76, 90, 66, 66, 111, 72, 107, 86, 83, 53, 89, 112, 88, 99, 108, 87, 77, 118, 50, 88, 55, 48, 69, 87, 117, 53, 84, 97, 85, 50, 48, 97, 87, 89, 48, 78, 48, 108, 86, 54, 106, 51, 56, 79, 117, 67, 103, 90, 56, 97, 55};

        // Unlike the byte arrays, these two literals are split character by character, with no
        // conversion to digits.
        String initPart2Additive = "micxnlAvWaq8BBBALAfF5x4MeYcG7e3LAdDNfOQ0yKf0AhI9XmxeigqC5dAh1r1w27YgTG8riELC0PVHeq6sRPlKHOkRoE5vxPAe3ShV4Fuc9hSKuVmbSjfLR9xSj1OwHLufSzluc3xtG6LLoaCD8LmHjeZwqmUM4NMhc01Q9w4Q1DEPJQwxc9bfAqjI8a6GVygCRDhuSLuDr1IFROOfoVuKCwm6cOgL7jy2SaZXXm2V3WOl0Jbmy3KN4blhMX5i5e52iMeD3BiEbRnGc15fRqpsK2T2QTm";
        String modifyPart2Additive = "CajWLtrkVlU7HCtLugMRLi04g8CAcR412ib8FCm6tPolJGEgoy9mr791UxbyKn8gSnrHIms09RkPAIYthkAcOohxgAigeMNiyn2nypuKX9mZTyazUCwUTGS813o9gppH5h419AqzUvuRPYtK4S9YmC7qaBznBxhgV1C4ceGZZgrrn8RiSbcUOdTzQSKy8fwGoSCoQVd15uYlLtW1npkg0TBQN29RoWzYpGdjpcw7KSatePvQUTw0eAQMuTKF1YNLehJeKQ6NY35SlDb1IaVzPW3";

        StringBuilder mixOne = new StringBuilder();
        StringBuilder mixTwo = new StringBuilder();
        // The four loops below all append to mixOne and mixTwo, so mixTwo is the odd half of
        // initPart2's digits, then of modifyPart2's, then of each literal in turn. Each loop
        // restarts i at 0, so parity is counted per source, not across the joined text.
        for(int i = 0, length = initPart2.length; i < length; i++)
        {
            if(i % 2 == 0)
            {
                mixOne.append(initPart2[i]);
            }
            else
            {
                mixTwo.append(initPart2[i]);
            }
        }
        for(int i = 0, length = modifyPart2.length; i < length; i++)
        {
            if(i % 2 == 0)
            {
                mixOne.append(modifyPart2[i]);
            }
            else
            {
                mixTwo.append(modifyPart2[i]);
            }
        }
        for(int i = 0, length = initPart2Additive.length(); i < length; i++)
        {
            if(i % 2 == 0)
            {
                mixOne.append(initPart2Additive.charAt(i));
            }
            else
            {
                mixTwo.append(initPart2Additive.charAt(i));
            }
        }
        for(int i = 0, length = modifyPart2Additive.length(); i < length; i++)
        {
            if(i % 2 == 0)
            {
                mixOne.append(modifyPart2Additive.charAt(i));
            }
            else
            {
                mixTwo.append(modifyPart2Additive.charAt(i));
            }
        }

        // The result is initOne, then modifyOne, then only the even-position characters of the
        // answer, then finalTwo and mixTwo; for "quiz", "qi" sits between modifyOne and finalTwo.
        // Only this middle segment depends on the input.
        return initOne.toString() + modifyOne.toString() + answerOne.toString() + finalTwo.toString() + mixTwo.toString();
    }


    public static String interleaveAndMix(String correctAnswerText)
    {
        // Four sources feed oldOne and oldTwo, four feed midOne and midTwo, four feed oldThree and
        // oldFour, and the two sentence literals feed oldFive and oldSeven; byte arrays again
        // contribute their values as decimal digits.
        byte[] initPart1 = {101, 97, 116, 105, 116, 105, 100, 101, 98, 101, 108, 108, 111, 119, 115, 99, 104, 101, 114, 114, 121, 99, 111, 108, 111, 114, 101, 100, 99, 111, 97, 116, 101, 100, 104, 121, 112, 101, 114, 111, 114, 116, 104, 111, 100, 111, 120, 121};
        byte[] modifyPart1 = {88, 55, 110, 86, 73, 65, 67, 67, 53, 117, 104, 78, 115, 120, 82, 65, 76, 89, 74, 75, 97, 122, 54, 68, 114, 100, 119, 100, 104, 112, 80, 122, 52, 75, 89, 87, 99, 71, 106, 48, 98, 107, 109, 120, 53, 70, 57, 84};

        String initPart1Additive = "73FqBVi1aDy8lUkMmZu56wVjHNHvOiChobMFXlefk6UdAG5iJq8YtoT9Mj";
        String modifyPart1Additive = "Gj0KoBqNjIJTtBR56ZmCIYiaTkIXBTIMVzHvTiwiHmOAC";

        byte[] initPart2 = {72, 122, 100, 67, 100, 81, 51, 89, 84, 110, 106, 104, 99, 100, 99, 69, 108, 70, 54, 108, 111, 71, 81, 68, 100, 105, 54, 77, 107, 99, 74, 78, 51, 101, 98, 83, 87, 71, 103, 49, 67, 90, 116, 89, 83, 118, 89, 56, 81, 65, 114, 119, 85, 79, 118, 87};
        byte[] modifyPart2 = {81, 83, 116, 84, 71, 78, 55, 81, 111, 103, 80, 51, 83, 82, 104, 65, 73, 89, 115, 101, 103, 109, 54, 103, 97, 98, 109, 74, 88, 48, 82, 119, 97, 106, 111, 48, 56, 102, 71, 51, 111, 99, 109, 116, 74, 73, 115, 49, 111, 79, 116, 66, 116, 55};

        String initPart2Additive = "GJHoKGOg6SjqM9jHtsOzLGQnI82fx4iHBHUfEyPh6uY4pma";
        String modifyPart2Additive = "FjmLrBpzZPJJX8iXsapKbE4lTkxldsHPyDg2HOInXDXcpLYTUf1EWQdMIPcXD9Jb2J8arBCcCFQZMmhqpXL";

        byte[] secondMod1 = {111, 105, 103, 102, 80, 73, 83, 104, 57, 111, 100, 110, 100, 66, 85, 55, 57, 104, 87, 97, 71, 86, 75, 118, 77, 116, 85, 120, 71, 69, 56, 116, 76, 107, 78, 79, 57, 67, 56, 88, 90, 74, 53, 67, 112, 87, 110, 82, 121, 53, 89, 83};
        byte[] secondMod2 = {49, 122, 101, 108, 117, 112, 50, 56, 53, 48, 89, 78, 82, 108, 55, 106, 51, 116, 51, 89, 99, 107, 68, 119, 90, 77, 98, 70, 66, 97, 97, 87, 116, 114, 50, 103, 86, 56, 80, 102, 113, 97, 109, 99, 82, 65, 71, 87, 117, 104, 112, 85, 55, 117, 98, 122, 104, 66, 55, 118, 84, 73, 114, 55, 99, 116, 71, 101, 107};

        String thirdMod1 = "ReVqfw24xS6m8snvIr7BVVKWpJG7LuvJPylVsDQnRHq4L7jXTujtGPAiwYY";
        String thirdMod2 = "sDBP9H4i51FAJvLMZwgyNoaVeR1N5lQCKNkjQ9Kp7BlvlgjIaAe";

        String fourthMod1 = "Dont kang me bro! Please take the quiz and stop snooping! You won't find anything in here!";
        String fourthMod2 = "Maybe you should send me an email to let me know you're having fun peeking through my codes!";

        // Filled only at the very end, after every builder has received all its parts, since it
        // copies their contents at that moment.
        StringBuilder result = new StringBuilder();
        StringBuilder oldOne = new StringBuilder();
        StringBuilder oldTwo = new StringBuilder();

        //split initPart1 between oldOne and oldTwo
        for(int i = 0, length = initPart1.length; i < length; i++)
        {
            if(i % 2 == 0)
            {
                oldOne.append(initPart1[i]);
            }
            else
            {
                oldTwo.append(initPart1[i]);
            }
        }
        //send modifyPart1 to the back of both of the builders
        for(int i = 0, length = modifyPart1.length; i < length; i++)
        {
            if(i % 2 == 0)
            {
                oldOne.append(modifyPart1[i]);
            }
            else
            {
                oldTwo.append(modifyPart1[i]);
            }
        }
        // The two Part1 literals continue the same pair of builders, so oldOne ends its fixed part
        // with the even characters of modifyPart1Additive.
        for (int i = 0, length = initPart1Additive.length(); i < length; i++) {
            if(i%2 == 0)
            {
                oldOne.append(initPart1Additive.charAt(i));
            }
            else
            {
                oldTwo.append(initPart1Additive.charAt(i));
            }
        }
        for(int i = 0, length = modifyPart1Additive.length(); i < length; i++)
        {
            if(i%2 == 0)
            {
                oldOne.append(modifyPart1Additive.charAt(i));
            }
            else
            {
                oldTwo.append(modifyPart1Additive.charAt(i));
            }
        }
        //split initPart2 between midOne and midTwo
        StringBuilder midOne = new StringBuilder();
        StringBuilder midTwo = new StringBuilder();
        // midOne and midTwo are built the same way as oldOne and oldTwo, but from the four Part2
        // sources, each split with parity restarting at 0.
        for (int i = 0, length = initPart2.length; i < length; i++)
        {
            if(i % 2 == 0)
            {
                midOne.append(initPart2[i]);
            }
            else
            {
                midTwo.append(initPart2[i]);
            }
        }
        for (int i = 0, length = modifyPart2.length; i < length; i++)
        {
            if(i % 2 == 0)
            {
                midOne.append(modifyPart2[i]);
            }
            else
            {
                midTwo.append(modifyPart2[i]);
            }
        }
        for (int i = 0, length = initPart2Additive.length(); i < length; i++)
        {
            if(i % 2 == 0)
            {
                midOne.append(initPart2Additive.charAt(i));
            }
            else
            {
                midTwo.append(initPart2Additive.charAt(i));
            }
        }
        for (int i = 0, length = modifyPart2Additive.length(); i < length; i++)
        {
            if(i % 2 == 0)
            {
                midOne.append(modifyPart2Additive.charAt(i));
            }
            else
            {
                midTwo.append(modifyPart2Additive.charAt(i));
            }
        }
        //send the correctAnswerText
        for (int i = 0, length = correctAnswerText.length(); i < length; i++)
        {
            // Parity is crossed here: even-position answer characters go to oldTwo and midOne,
            // odd-position ones to oldOne and midTwo. For "quiz", oldTwo and midOne gain "qi",
            // oldOne and midTwo gain "uz". A null answer throws NullPointerException at length()
            // before anything is appended.
            if(i%2 == 0)
            {
                oldTwo.append(correctAnswerText.charAt(i));
                midOne.append(correctAnswerText.charAt(i));
            }
            else
            {
                oldOne.append(correctAnswerText.charAt(i));
                midTwo.append(correctAnswerText.charAt(i));
            }
        }
        //----------------------------------------------------------------------
        //now do the second round
        //----------------------------------------------------------------------
        StringBuilder oldThree = new StringBuilder();
        StringBuilder oldFour = new StringBuilder();

        //split secondMod1 between oldThree and oldFour
        for(int i = 0, length = secondMod1.length; i < length; i++)
        {
            // oldThree and oldFour start empty and take the even and odd halves of four further
            // sources, digits first from the two arrays, then characters from the two literals.
            if(i % 2 == 0)
            {
                oldThree.append(secondMod1[i]);
            }
            else
            {
                oldFour.append(secondMod1[i]);
            }
        }
        for(int i = 0, length = secondMod2.length; i < length; i++)
        {
            if(i % 2 == 0)
            {
                oldThree.append(secondMod2[i]);
            }
            else
            {
                oldFour.append(secondMod2[i]);
            }
        }
        for(int i = 0, length = thirdMod1.length(); i < length; i++)
        {
            if(i % 2 == 0)
            {
                oldThree.append(thirdMod1.charAt(i));
            }
            else
            {
                oldFour.append(thirdMod1.charAt(i));
            }
        }
        for(int i = 0, length = thirdMod2.length(); i < length; i++)
        {
            if(i % 2 == 0)
            {
                oldThree.append(thirdMod2.charAt(i));
            }
            else
            {
                oldFour.append(thirdMod2.charAt(i));
            }
        }
        // A second pass over the answer: even characters end oldThree, odd ones end oldFour and
        // are appended to midTwo again, so for "quiz" midTwo finishes with "uzuz". This loop must
        // run before the final append, or midTwo would lack its second copy.
        for(int i = 0, length = correctAnswerText.length(); i < length; i++)
        {
            if(i%2 == 0)
            {
                oldThree.append(correctAnswerText.charAt(i));
            }
            else
            {
                oldFour.append(correctAnswerText.charAt(i));
                midTwo.append(correctAnswerText.charAt(i));
            }
        }

        //--------------------------------------------------------------------------------
        //now do the thirds
        //--------------------------------------------------------------------------------
        StringBuilder oldFive = new StringBuilder();
        // oldFive and oldSeven receive only the two sentence literals and nothing from the answer,
        // so their content is the same on every call.
        StringBuilder oldSeven = new StringBuilder();

        // Both sentences split with the same even/odd rule, so oldFive holds the even characters
        // of fourthMod1 then of fourthMod2.
        for(int i = 0, length = fourthMod1.length(); i < length; i++)
        {
            if(i % 2 == 0)
            {
                oldFive.append(fourthMod1.charAt(i));
            }
            else
            {
                oldSeven.append(fourthMod1.charAt(i));
            }
        }
        for(int i = 0, length = fourthMod2.length(); i < length; i++)
        {
            if(i % 2 == 0)
            {
                oldFive.append(fourthMod2.charAt(i));
            }
            else
            {
                oldSeven.append(fourthMod2.charAt(i));
            }
        }
        //--------------------------------------------------------------------------------
        //now smoosh it all
        //--------------------------------------------------------------------------------

        result.append(oldThree.toString()).append(midTwo.toString()).append(oldFive.toString()).append(oldOne.toString()).append(oldTwo.toString()).append(oldSeven.toString()).append(oldFour.toString()).append(midOne.toString());

        // Segments were appended as oldThree, midTwo, oldFive, oldOne, oldTwo, oldSeven, oldFour,
        // midOne. With e answer characters at even positions and o at odd ones, the output grows
        // by 3e + 4o over the fixed text; for "quiz", e = 2 and o = 2, giving 14 extra characters.
        return result.toString();
    }


    public static String pickAlphabetChars()
    {
        // Every index used below must be less than this literal's length, or charAt throws
        // StringIndexOutOfBoundsException.
        String openchars = "abtRPdf6zjMpIoVYyQXUuslwWKhnC37DAB8e5JxE1THScF2i4O-LmqvZrkGNg9";
        // The leading "" literal makes each + a String concatenation; without it, the first char +
        // char would add the two characters' numeric values into an int.
        return "" + openchars.charAt(43) + openchars.charAt(42) + openchars.charAt(32) + openchars.charAt(50) + openchars.charAt(46) + openchars.charAt(36) + openchars.charAt(7);
    }

    public static String pickMixedChars()
    {
        // Characters are drawn from two literals, alternating between them in a fixed order, so
        // indices into chars must stay within chars and those into extra within extra.
        String chars = "ayhi47MtGXZNJp83dErACFPY2mBneVx5cl1f6vUouRTWg9bHswzqLjQIDSOkK0";
        String extra = "dcfgedAIPEsRiwGeloLBHNasebuoEdMtMenuE-";
        // As in pickAlphabetChars, the leading "" keeps the seven chars joined as text rather than
        // summed, and the result is identical on every call.
        return "" + chars.charAt(57) + extra.charAt(20) + extra.charAt(6) + extra.charAt(37) + chars.charAt(31) + chars.charAt(34) + chars.charAt(24);
    }


}

/*
 * Builds random strings from a 62-character alphabet of lowercase letters, uppercase letters and
 * digits, filled once in the constructor.
 */
package app.spinwheel.callbacks;

import java.util.Random;

public class RandomStringGenerator {
    public final char[] characters;

    public RandomStringGenerator() {
        String lowercase = "abcdefghijklmnopqrstuvwxyz";
        String uppercase = lowercase.toUpperCase();
        String numbers = "0123456789";

        String allCharacters = new StringBuilder(lowercase)
                .append(uppercase).append(numbers).toString();

        characters = allCharacters.toCharArray();
    }

    public String generateRandomString(int length) {
        StringBuilder sb = new StringBuilder();
        // Each position draws an index in 0..61 independently; a length of zero or less returns an
        // empty string.
        for (int i = 0; i < length; i++) {
            int randomIndex = new Random().nextInt(characters.length);
            sb.append(characters[randomIndex]);
        }
        return sb.toString();
    }
}

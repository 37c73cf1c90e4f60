package me.renmelin.azajobsrevision.utils;

import java.util.HashMap;
import java.util.Map;

public class PlaceHolder {

    public static Map<String, String> placeholders = new HashMap<>();

    // Adds or updates a placeholder with its replacement value.
    public static void setPlaceholder(String placeholder, String value) {
        placeholders.put(placeholder, value);
    }

    // Replaces placeholders in the input string with their corresponding values.
    public static String replacePlaceholders(String input) {
        for (Map.Entry<String, String> entry : placeholders.entrySet()) {
            // Keys and values are taken literally; HashMap order decides which placeholder goes
            // first.
            input = input.replace(entry.getKey(), entry.getValue());
        }
        return input;
    }
}

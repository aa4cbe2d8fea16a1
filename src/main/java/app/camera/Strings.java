package app.camera;

public final class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }

    // The number goes after the text: concat(12, "end=") is "end=12".
    public static String concat(int number, String text) {
        return text + number;
    }
}

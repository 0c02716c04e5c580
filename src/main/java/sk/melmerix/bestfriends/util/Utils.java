package sk.melmerix.bestfriends.util;

import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * Blank lines are left out, so the first line with text is line 0.
     */
    public static List<String> getTrimmedLines(String text) {
        List<String> lines = new ArrayList<>();
        // Splits on \n only; a \r left by Windows line ends is removed by trim.
        for (String line : text.split("\n")) {
            String trimmed = line.trim();
            if (!trimmed.isEmpty()) {
                lines.add(trimmed);
            }
        }
        return lines;
    }
}

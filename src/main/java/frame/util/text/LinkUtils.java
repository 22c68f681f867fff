package frame.util.text;

import android.util.Patterns;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class LinkUtils {

    /**
     * @return the web addresses in text, in order of appearance
     */
    public static List<String> findUrls(String text) {
        List<String> urls = new ArrayList<>();
        // text must not be null; no match gives an empty list.
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            urls.add(matcher.group());
        }
        return urls;
    }
}

/*
 * Builds a spannable copy of the text with chosen substrings coloured.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpanHelper {
    /**
     * Colours each part, found in the text in the order given.
     */
    public static SpannableStringBuilder highlight(String text, int color, String... parts) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int from = 0;
        for (String part : parts) {
            // Search resumes after the last match, so repeated parts colour successive
            // occurrences; for example, parts 10 and 10 in get 10 coins, 10 more span 4–6 and
            // 14–16.
            int start = text.indexOf(part, from);
            if (start >= 0) {
                from = start + part.length();
                builder.setSpan(new ForegroundColorSpan(color), start, from, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}

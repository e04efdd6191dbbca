package lorviDex.platform;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import lorviDex.matcher.CharMatcher;
import lorviDex.matcher.MaxLengthMatcher;

/**
 * Converts rule (or callback) into input filter that allows specific values of input as text.
 */
public final class RuleInputFilter implements InputFilter {

    private final CharMatcher rule;

    // callback to help make input restrictions before text gets sent to edittext
    // LengthFilter already restricts by max length
    public static InputFilter create(CharMatcher matcher) {
        // Max-length rules become the platform LengthFilter, so their matches method is never
        // called here.
        if (matcher instanceof MaxLengthMatcher) {
            return new InputFilter.LengthFilter(((MaxLengthMatcher) matcher).maxLength);
        } else {
            return new RuleInputFilter(matcher);
        }
    }

    private RuleInputFilter(CharMatcher matcher) {
        this.rule = matcher;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // source = characters from keyboard input
        // dest = existing characters in the same text box
        // dstart, dend = range of replaced text
        // return null to accept, return modified sequence to replace source
        if (source instanceof SpannableStringBuilder) {
            // Editable input is trimmed in place and returned; the rule sees the source text, not
            // the resulting field text.
            SpannableStringBuilder builder = (SpannableStringBuilder) source;
            // iterate backwards so deletions keep lower indices valid
            for (int i = end - 1; i >= start; i--) {
                char next = source.charAt(i);
                if (!rule.matches(source, next)) {
                    builder.delete(i, i + 1);
                }
            }
            return source;
        }
        StringBuilder sb = new StringBuilder();
        // The field text as it will be: the replaced range dstart..dend is gone.
        StringBuilder next = new StringBuilder(dest).delete(dstart, dend);
        int added = 0;
        boolean keep = true;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Each character is tested against the field text with it inserted at dstart, after
            // the characters already accepted; a rejected one is taken out again.
            next.insert(dstart + added, c);
            if (rule.matches(next.toString(), c)) {
                sb.append(c);
                added++;
            } else {
                next.deleteCharAt(dstart + added);
                keep = false;
            }
        }
        if (keep) {
            // Null keeps the source and its spans unchanged; otherwise only the accepted
            // characters are returned, so if only the 1 in "a1b" fails, "ab" is returned.
            return null;
        } else {
            return sb.toString();
        }
    }
}

// Stand-in for the phone-number library's number description (PhoneNumberDesc): its pattern.
package phonemetadata;

/** The pattern that numbers of one kind match. */
public final class RegexOptions {
    public final String pattern;

    public RegexOptions(String pattern) {
        this.pattern = pattern;
    }
}

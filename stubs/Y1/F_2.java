// Stand-in for the media player's obfuscated constants holder (Y1.F_2): a holds the SDK version value the player reads.
package Y1;

/**
 * The media player's constants.
 */
public final class F_2 {
    public static int a;

    private F_2() {
    }
}

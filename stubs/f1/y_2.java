// Stand-in for the media player's video surface listener (f1.y_2): a is the player whose surface it sets.
package f1;

/**
 * Hands a video surface to the player a.
 */
public final class y_2 {
    public final B_2 a;

    public y_2(B_2 player) {
        this.a = player;
    }
}

// Stand-in for the media session's player binder (Z1.w): holds the player it forwards to.
package Z1;

import f1.B_2;

/**
 * Binds a media session to its player: b.a is the player.
 */
public final class w {
    public final Owner b;

    public w(B_2 player) {
        this.b = new Owner(player);
    }

    /**
     * The binder's owner, holding the player.
     */
    public static final class Owner {
        public final B_2 a;

        public Owner(B_2 player) {
            this.a = player;
        }
    }
}

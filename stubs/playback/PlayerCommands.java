// Stand-in for the media player's Player.Commands: the commands a player accepts now.
package playback;

/** The available commands, as a flag set. */
public final class PlayerCommands {
    /** The available command numbers. */
    public final FlagSet flags;

    public PlayerCommands(FlagSet flags) {
        this.flags = flags;
    }
}

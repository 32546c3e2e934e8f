// Stand-in for the media player's listener event (Y1.i_2): an action run on each listener of a set.
package Y1;

/**
 * An event handed to each listener of a listener set.
 */
public interface i_2 {
    void invoke(Object listener);
}

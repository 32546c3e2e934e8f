// Stand-in for the media player's delayed wake-lock holder (f1.l_2): a enabled, b held, e its Handler, f its release Runnable.
package f1;

/**
 * A delayed release: while enabled (a) and held (b), f runs on handler e after a delay.
 */
public final class l_2 {
    public boolean a;
    public boolean b;
    public Object e;
    public Object f;
}

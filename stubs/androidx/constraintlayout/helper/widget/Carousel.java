// Stand-in for ConstraintLayout's Carousel (its obfuscated transition-end task): a(c) counts the refreshes it is asked for.
package androidx.constraintlayout.helper.widget;

/**
 * A carousel; a(c) refreshes it after a transition.
 */
public final class Carousel {
    public int refreshes;

    public static void a(Carousel carousel) {
        carousel.refreshes++;
    }
}

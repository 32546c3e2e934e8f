// Stand-in for the back end's generated ProductReview DTO: a review with its two vote counters.
package io.swagger.client.model;

/** A product review; j/l the not-helpful count, k/m the helpful count. */
public final class ProductReview {
    private int notHelpful;
    private int helpful;

    public int j() {
        return notHelpful;
    }

    public int k() {
        return helpful;
    }

    public void l(int count) {
        notHelpful = count;
    }

    public void m(int count) {
        helpful = count;
    }
}

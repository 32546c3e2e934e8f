// Stand-in for the Facebook SDK ProfilePictureView's image-request callback: it holds the view the picture goes to.
package profile;

/** The callback of one profile-picture download. */
public final class PictureRequestCallback {
    public final Object pictureView;

    public PictureRequestCallback(Object pictureView) {
        this.pictureView = pictureView;
    }
}

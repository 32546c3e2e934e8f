// Stand-in for the analytics SDK's source-application info: the package that launched the app,
// and whether it was opened through an app link.
package launch;

/** What launched the app. */
public final class LaunchSource {
    public final String callingApplicationPackage;
    public final boolean openedByAppLink;

    public LaunchSource(String callingApplicationPackage, boolean openedByAppLink) {
        this.callingApplicationPackage = callingApplicationPackage;
        this.openedByAppLink = openedByAppLink;
    }
}

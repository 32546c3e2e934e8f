// Stand-in for the analytics SDK's server addresses: the Graph API base URL comes from the system
// property graph.url.base (a local Graph server's address), and is this machine when it is unset.
package sdkinternal;

/** Where Graph requests are sent. */
public final class ServerUrls {
    private ServerUrls() {
    }

    public static String graphUrlBase() {
        // The SDK's own base is its public https Graph host.
        return System.getProperty("graph.url.base", "http://127.0.0.1");
    }
}

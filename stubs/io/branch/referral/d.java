// Stand-in for the Branch SDK's main object (Branch), under this obfuscated name, not rebuilt:
// its request queue.
package io.branch.referral;

/** Branch: its request queue. */
public final class d {
    public final ServerRequestQueue e = new ServerRequestQueue();
}

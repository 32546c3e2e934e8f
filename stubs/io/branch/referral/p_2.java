// Stand-in for the Branch SDK's request-queue wait locks (ServerRequest.PROCESS_WAIT_LOCK), under
// this obfuscated name; only the one used here.
package io.branch.referral;

/** A reason the request queue waits. */
public enum p_2 {
    GAID_FETCH_WAIT_LOCK
}

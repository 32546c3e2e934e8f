// Stand-in for the Branch SDK's universal object (a piece of content), with its obfuscated field
// names.
package io.branch.indexing;

import branchindex.BranchPrivacy;
import io.branch.referral.util.ContentMetadata;

/**
 * A piece of content attached to a Branch event.
 */
public final class BranchUniversalObject {
    /** The canonical identifier. */
    public String a;
    /** The title. */
    public String c;
    /** The content metadata. */
    public ContentMetadata f;
    /** The public index mode. */
    public BranchPrivacy g;
    /** The local index mode. */
    public BranchPrivacy j;

    /**
     * All fields start null here; Branch's constructor creates empty metadata and sets both index
     * modes to public.
     */
    public String getCanonicalIdentifier_() {
        return a;
    }

    public void setCanonicalIdentifier_(String canonicalIdentifier) {
        a = canonicalIdentifier;
    }

    public String getTitle_() {
        return c;
    }

    public void setTitle_(String title) {
        c = title;
    }

    public ContentMetadata getMetadata_() {
        return f;
    }

    public void setMetadata_(ContentMetadata metadata) {
        f = metadata;
    }

    public BranchPrivacy getIndexMode_() {
        return g;
    }

    public void setIndexMode_(BranchPrivacy indexMode) {
        g = indexMode;
    }

    public BranchPrivacy getLocalIndexMode_() {
        return j;
    }

    public void setLocalIndexMode_(BranchPrivacy localIndexMode) {
        j = localIndexMode;
    }
}

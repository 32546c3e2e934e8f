// Stand-in for the Facebook SDK's Profile: the signed-in user's public profile; h is its log tag.
package com.facebook;

import android.net.Uri;

/** The current user's id, names, profile link and picture. */
public final class Profile {
    public static final String h = "Profile";

    public final String id;
    public final String firstName;
    public final String middleName;
    public final String lastName;
    public final String name;
    public final Uri linkUri;
    public final Uri pictureUri;

    public Profile(String id, String firstName, String middleName, String lastName, String name, Uri linkUri,
            Uri pictureUri) {
        // The SDK's Profile rejects a null or empty id; this stub accepts any.
        this.id = id;
        this.firstName = firstName;
        this.middleName = middleName;
        this.lastName = lastName;
        this.name = name;
        this.linkUri = linkUri;
        this.pictureUri = pictureUri;
    }
}

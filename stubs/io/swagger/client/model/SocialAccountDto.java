// Stand-in for the back end's generated social-account DTO: an account's link and its type.
package io.swagger.client.model;

/** One social account: its link and its type ("INSTAGRAM", "APPLE_BUSINESS", ...). */
public final class SocialAccountDto {
    public String url;
    public String type;

    /** The account's link (obfuscated getter). */
    public String a() {
        return url;
    }

    /** The account's type (obfuscated getter). */
    public String b() {
        return type;
    }
}

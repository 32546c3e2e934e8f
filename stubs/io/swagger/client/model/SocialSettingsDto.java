// Stand-in for the back end's generated social-settings DTO: the store's primary and secondary social accounts.
package io.swagger.client.model;

/** The store's two social accounts. */
public final class SocialSettingsDto {
    public SocialAccountDto primary;
    public SocialAccountDto secondary;

    /** The primary account (obfuscated getter). */
    public SocialAccountDto a() {
        return primary;
    }

    /** The secondary account (obfuscated getter). */
    public SocialAccountDto b() {
        return secondary;
    }
}

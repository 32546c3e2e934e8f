// Stand-in for the app back end's generated client (io.swagger.client): see ApiClient.
package io.swagger.client.model;

/**
 * The credentials of a preview login ("/authenticate/preview"), as the back end takes them.
 */
public final class AuthenticateDto {
    /** The code of the app to preview. */
    public String code;
}

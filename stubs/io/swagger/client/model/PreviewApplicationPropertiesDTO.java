// Stand-in for the app back end's generated client (io.swagger.client): see ApiClient.
package io.swagger.client.model;

/**
 * The properties of an app opened in preview, as the back end sends them.
 */
public final class PreviewApplicationPropertiesDTO {
    public String applicationId;
    public String applicationName;
}

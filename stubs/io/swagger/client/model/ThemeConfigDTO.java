// Stand-in for the app back end's generated client (io.swagger.client): the theme the app is
// drawn in.
package io.swagger.client.model;

public final class ThemeConfigDTO {
    public String themeName;
}

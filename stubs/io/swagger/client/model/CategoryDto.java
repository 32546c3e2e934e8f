// Stand-in for the back end's generated category DTO: its id and title.
package io.swagger.client.model;

/** One category of the app back end's menu. */
public final class CategoryDto {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

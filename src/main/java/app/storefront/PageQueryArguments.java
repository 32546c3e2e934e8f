/*
 * Bundles the required page id with optional title, body, handle and seo values. The constructor
 * gives each optional value its own GraphQlValueFactory.
 */
package app.storefront;

import java.io.Serializable;

import querysupport.GraphId;
import querysupport.GraphQlValueFactory;

public final class PageQueryArguments implements Serializable
{
    public final GraphId pageId;

    public GraphQlValueFactory title;
    public final GraphQlValueFactory body;
    public final GraphQlValueFactory handle;
    public final GraphQlValueFactory seo;

    public PageQueryArguments(GraphId pageId) {
        this.title = GraphQlValueFactory.create();
        this.body = GraphQlValueFactory.create();
        this.handle = GraphQlValueFactory.create();
        this.seo = GraphQlValueFactory.create();
        this.pageId = pageId;
    }
}

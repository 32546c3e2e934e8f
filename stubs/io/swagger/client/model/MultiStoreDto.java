// Stand-in for the back end's generated MultiStoreDto: one of the brand's stores.
package io.swagger.client.model;

/** One of the brand's stores. */
public final class MultiStoreDto {
    public String id;
    public String name;
}

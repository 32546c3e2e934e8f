/*
 * Serializable value object for one size chart; the constructor sets the title, icon URL and page
 * URL, and setUrl is the only way to change a field afterwards.
 */
package sizechart;

import java.io.Serializable;
import java.util.List;

/**
 * A size chart that the product screen links to: its title, icon and page URL, and the product
 * types it is for (null: every product).
 */
public final class SizeChart implements Serializable {
    private String title;
    private String iconUrl;
    private String url;
    private List<String> productTypes;

    public SizeChart(String title, String iconUrl, String url) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The list itself is returned, not a copy, so changes to it alter this chart.
     */
    public List<String> getProductTypes() {
        return productTypes;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

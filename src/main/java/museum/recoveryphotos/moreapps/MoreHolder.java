/*
 * Holds one app from the apps service. MainActivity fills it from the JSON keys title, logo_img
 * and url.
 */
package museum.recoveryphotos.moreapps;

public class MoreHolder {
    private String title, logo_img, url;

    public MoreHolder(String title, String logo_img, String url) {
        this.title = title;
        this.logo_img = logo_img;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * A plain holder for an ad's label, link and description.
 */
package minecraft.girl.skins.maps.offers.info;

public class AdInfo {

    private String label;
    private String link;
    private String description;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the label, so the object can stand in directly where its text is shown; it returns
     * null if no label was set.
     */
    @Override
    public String toString() {
        return label;
    }

}

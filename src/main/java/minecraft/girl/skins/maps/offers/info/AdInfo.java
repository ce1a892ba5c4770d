package minecraft.girl.skins.maps.offers.info;

public class AdInfo {

    private String label;
    private String detail;
    private String link;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public String toString() {
        return label;
    }

}

/*
 * A serializable, sortable record of one ad. The creative fields have getters only, so only
 * field-level binding such as a JSON mapper can fill them. The loader's fields have setters.
 * Natural order is by position, so sorting a list of these puts the ads in list order.
 */
package com.selrovel.daily.ad.model;

import java.io.Serializable;

/**
 * One loaded ad: the creative's own fields (read from its user-defined JSON) plus the URLs, slot,
 * type and position set by the loader.
 */
public class AdModel implements Serializable, Comparable<AdModel> {
    private String type;
    private String title;
    private String label;
    private String clickRouteUrl;
    private String imageUrlOne;
    private String imageUrlTwo;
    private String imageUrlThreen;
    private String animationUrl;
    private String imp_url;
    private String click_url;
    private String slotId;
    private AdType adType;
    /**
     * Defaults to 0 until setPosition is called, so unplaced ads sort first.
     */
    private int position;
    /**
     * Starts false; nothing in this class changes it, and callers set it through setReported.
     */
    private boolean reported;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getClickRouteUrl() {
        return clickRouteUrl;
    }

    public String getImageUrlOne() {
        return imageUrlOne;
    }

    public String getImageUrlTwo() {
        return imageUrlTwo;
    }

    public String getImageUrlThreen() {
        return imageUrlThreen;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getImp_url() {
        return imp_url;
    }

    public void setImp_url(String imp_url) {
        this.imp_url = imp_url;
    }

    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    public String getSlotId() {
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public AdType getAdType() {
        return adType;
    }

    public void setAdType(AdType adType) {
        this.adType = adType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    @Override
    public int compareTo(AdModel o) {
        // Integer.compare cannot overflow the way subtraction can. Positions 3 and 7 give a
        // negative result, and equal positions give 0. Because list sorting is stable, ads with
        // the same position keep their relative order.
        return Integer.compare(position, o.position);
    }
}

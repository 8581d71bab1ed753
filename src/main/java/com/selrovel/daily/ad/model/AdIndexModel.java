package com.selrovel.daily.ad.model;

import java.io.Serializable;

/**
 * Where a channel wants an ad: the ad place id and the list position.
 */
public class AdIndexModel implements Serializable {
    private int adv_place_id;
    private int position;

    public int getAdv_place_id() {
        return adv_place_id;
    }

    public void setAdv_place_id(int adv_place_id) {
        this.adv_place_id = adv_place_id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}

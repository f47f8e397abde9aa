/*
 * Holds one slider entry of img_id, image_name and matchid, set through the all-args constructor
 * or the setters and read through the getters.
 */
package com.melvovel.cricpo.bean;

/**
 * Does not extend BaseResponse and has no no-argument constructor, so each instance needs all
 * three values at creation.
 */
public class TopRowBean {
    String img_id;
    String image_name;
    String matchid;

    public TopRowBean(String img_id, String image_name, String matchid) {
        this.img_id = img_id;
        this.image_name = image_name;
        this.matchid = matchid;
    }

    public String getImg_id() {
        return img_id;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public String getImage_name() {
        return image_name;
    }

    public void setImage_name(String image_name) {
        this.image_name = image_name;
    }

    public String getMatchid() {
        return matchid;
    }

    public void setMatchid(String matchid) {
        this.matchid = matchid;
    }
}

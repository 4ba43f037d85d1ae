/*
 * A plain data holder for one offer entry read from Firebase Realtime Database. The no-argument
 * constructor and public getters and setters let Firebase map a database node onto it by property
 * name. @IgnoreExtraProperties makes Firebase skip node keys with no matching property, and @Keep
 * stops code shrinking from removing or renaming the members that mapping looks up.
 */
package com.cyrinex.earnmoney.spinwheel;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class OfferModel {
    public int coin;
    public long extraTime;
    /**
     * keyId is the child key under "Offer" that the adapter uses to look up completedUsers.
     */
    public String name, desc, link, imageLink, keyId, extras;
    /**
     * When true, OfferAdapter collapses the row to zero height instead of removing it.
     */
    public boolean hide;

    /**
     * Firebase needs this to create an instance before it fills the fields from a node.
     */
    public OfferModel() {
    }

    /**
     * extraTime is not set here and stays 0.
     */
    public OfferModel(String name, String desc, String link, String imageLink, int coin, String keyId, boolean hide, String extras) {
        this.name = name;
        this.desc = desc;
        this.link = link;
        this.imageLink = imageLink;
        this.coin = coin;
        this.keyId = keyId;
        this.hide = hide;
        this.extras = extras;
    }

    /**
     * Sets only extraTime. The strings stay null, coin stays 0 and hide stays false.
     */
    public OfferModel(long extraTime) {
        this.extraTime = extraTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public long getExtraTime() {
        return extraTime;
    }

    public void setExtraTime(long extraTime) {
        this.extraTime = extraTime;
    }
}

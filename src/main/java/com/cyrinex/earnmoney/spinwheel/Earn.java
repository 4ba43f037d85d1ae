/*
 * Model of a user's earnings record: name, email, uid, coin balance and lifetime earning. It has a
 * no-argument constructor plus getters and setters, so Firebase Realtime Database can map it by
 * property name.
 */
package com.cyrinex.earnmoney.spinwheel;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * IgnoreExtraProperties lets stored data carry fields that have no matching property; Keep stops
 * code shrinking from removing or renaming a class that is read by reflection.
 */
@IgnoreExtraProperties
@Keep
public class Earn {
    private String name, email, uid;
    private int coins, lifeTimeEarning;

    public Earn() {}

    /**
     * The argument order is name, email, coins, uid, lifeTimeEarning, which differs from the order
     * the fields are declared in.
     */
    public Earn(String name, String em, int coins, String uid, int lifeTimeEarning) {
        this.name = name;
        this.email = em;
        this.coins = coins;
        this.uid = uid;
        this.lifeTimeEarning = lifeTimeEarning;
    }

    public int getCoins() {
        return coins;
    }

    public String getEmail() {
        return email;
    }

    public int getLifeTimeEarning() {
        return lifeTimeEarning;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLifeTimeEarning(int lifeTimeEarning) {
        this.lifeTimeEarning = lifeTimeEarning;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

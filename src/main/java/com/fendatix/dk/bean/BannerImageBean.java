/*
 * Carries one banner image reference as a string, with a getter and setter.
 */
package com.fendatix.dk.bean;

/**
 * 轮播图
 */
public class BannerImageBean {
    String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

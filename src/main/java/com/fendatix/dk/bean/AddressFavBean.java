/*
 * Data holder for one saved address: an id, the address text, a description and a
 * latitude/longitude pair, each with a getter and setter. Coordinates are doubles here, unlike
 * AddressHistoryBean, which keeps them as strings.
 */
package com.fendatix.dk.bean;

/**
 * 常用地址
 */
public class AddressFavBean {
    long csfaId;
    String csfaAddress;
    String csfaDescription;
    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real zero coordinate.
     */
    double csfaLatitude;
    double csfaLongitude;

    public long getCsfaId() {
        return csfaId;
    }

    public void setCsfaId(long csfaId) {
        this.csfaId = csfaId;
    }

    public String getCsfaAddress() {
        return csfaAddress;
    }

    public void setCsfaAddress(String csfaAddress) {
        this.csfaAddress = csfaAddress;
    }

    public String getCsfaDescription() {
        return csfaDescription;
    }

    public void setCsfaDescription(String csfaDescription) {
        this.csfaDescription = csfaDescription;
    }

    public double getCsfaLatitude() {
        return csfaLatitude;
    }

    public void setCsfaLatitude(double csfaLatitude) {
        this.csfaLatitude = csfaLatitude;
    }

    public double getCsfaLongitude() {
        return csfaLongitude;
    }

    public void setCsfaLongitude(double csfaLongitude) {
        this.csfaLongitude = csfaLongitude;
    }
}

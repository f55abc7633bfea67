/*
 * Row of the local address history. It holds the owning member, the address and its description,
 * coordinates, a status, and creation and modification times, each with a getter and setter. lat
 * and lon are strings, so callers must parse them before using them as numbers, and null means no
 * value rather than zero.
 */
package com.fendatix.dk.bean;

/**
 * 地址历史记录（本地数据库）
 */
public class AddressHistoryBean {
    /**
     * The row id is an int, while member and both times are longs.
     */
    int id;
    long member;
    String address;
    String description;
    String lat;
    String lon;
    /**
     * Plain int. This class attaches no meaning to its values.
     */
    int status;
    /**
     * addtime and modtime are raw longs with no unit fixed here, and both default to 0 until set.
     */
    long addtime;
    long modtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getMember() {
        return member;
    }

    public void setMember(long member) {
        this.member = member;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public long getModtime() {
        return modtime;
    }

    public void setModtime(long modtime) {
        this.modtime = modtime;
    }
}

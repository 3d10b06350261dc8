/*
 * Describes one teaching location by id, name, address and coordinates, with plain accessors.
 */
package com.cyrirex.teacher.bean;

/**
 * 教学点
 */
public class VipSchoolBean {

    private String id;
    private String name;
    private String address;
    private String longitudeLatitude;//经度,纬度

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns both coordinates as one String. Splitting at the comma and parsing each number, such
     * as turning "120.1,30.2" into 120.1 and 30.2, is left to the caller, which must also handle
     * null.
     */
    public String getLongitudeLatitude() {
        return longitudeLatitude;
    }

    public void setLongitudeLatitude(String longitudeLatitude) {
        this.longitudeLatitude = longitudeLatitude;
    }
}

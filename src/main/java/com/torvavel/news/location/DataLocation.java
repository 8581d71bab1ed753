/*
 * Serializable holder for a location result: one location string plus a nested Address of country,
 * province and city, each with a plain getter and setter. LocationManager builds it from a GPS fix
 * or receives it from the IP lookup.
 */
package com.torvavel.news.location;

import java.io.Serializable;

/**
 * /api/area/location 的数据：定位城市与省市区
 */
public class DataLocation implements Serializable {
    private String location;
    private Address address;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Static nested and Serializable itself, so a DataLocation that holds an address can be
     * serialized as a whole.
     */
    public static class Address implements Serializable {
        private String country;
        private String province;
        private String city;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}

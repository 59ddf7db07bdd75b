package com.bralelio.zhineng.bean;

/**
 * One entry of res/raw/country_code: the ISO country letters and the dialing code.
 */
public class CountryCodeBean {
    private String ab;
    private String country_code;

    public String getAb() {
        return ab;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }
}

package com.bralelio.zhineng.bean;

/**
 * A clean mode that a schedule can run: its label and its DP 108 value.
 */
public class AppointmentModeBean {
    private String name;
    private int model;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}

package com.bralelio.zhineng.bean;

/**
 * A spinner entry: the value sent and the label shown.
 */
public class SpItem {
    private String id;
    private String name;

    public SpItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return name;
    }
}

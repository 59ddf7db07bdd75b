// Stand-in for the cloud SDK (device side): the product of a scanned robot.
package com.calverex.smart.home.sdk.bean;

public class ConfigProductInfoBean {
    private final String name;
    private final String icon;

    public ConfigProductInfoBean(String name, String icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}

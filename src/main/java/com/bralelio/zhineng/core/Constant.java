/*
 * Process-wide static settings: a product id list that initRobotPid fills and getSwimmingPoolList
 * returns, two public int flags, and a debug switch.
 */
package com.bralelio.zhineng.core;

import java.util.ArrayList;

public class Constant {

    public static int ishomefresh;

    public static int istouristlogout;

    private static ArrayList<String> swimmingPoolList;

    /**
     * 智能机器人
     */
    public static final String DEVICE_CATEGORY_YCJQR = "ycjqr";

    /**
     * Must run before getSwimmingPoolList, which returns null until then. Each call builds a new
     * list, so references taken earlier keep the old one.
     */
    public static void initRobotPid() {
        swimmingPoolList = new ArrayList<>();
        swimmingPoolList.add("b9hagdgv6wqlwbfb");
        swimmingPoolList.add("z8h1yhuvqgn63vlo");
    }

    public static ArrayList<String> getSwimmingPoolList() {
        return swimmingPoolList;
    }

    public static boolean isBuildDebug() {
        return false;
    }

}

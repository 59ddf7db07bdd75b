/*
 * Holds one weekday entry for a picker. The label is fixed at construction, while the day number
 * and the chosen flag can change later.
 */
package com.bralelio.zhineng.bean;

/**
 * A day of the week (0 Sunday .. 6 Saturday) and whether it is chosen.
 */
public class WeekBean {
    private String name;
    private int week;
    private boolean check;

    public WeekBean(String name, int week, boolean check) {
        this.name = name;
        this.week = week;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Stores the flag as given; nothing here keeps week in range.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}

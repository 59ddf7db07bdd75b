// Stand-in for the cloud SDK (device side): firmware the cloud offers a robot (a bean the app also keeps as JSON).
package com.calverex.smart.android.device.bean;

public class UpgradeInfoBean {
    private String version;
    private long fileSize;
    private String remind;
    private String desc;
    private int upgradeStatus;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /** Bytes. */
    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /** 1 when this version is newer than the robot's, 0 when not. */
    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }
}

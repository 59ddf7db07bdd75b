/*
 * Shared keys and values for talking to the pool robot: string data-point ids, mode and status
 * strings, and integer clean-mode codes. It has no state or methods. Every member is a
 * compile-time constant, so the string ids can serve as switch case labels, as DeviceDpUpdate uses
 * them.
 */
package com.bralelio.zhineng.core;

public class CommandSwimPool {
    //运行状态
    public static final String COMMAND_RUN_STATUS = "107";
    //模式
    public static final String COMMAND_MODE = "3";
    //清扫
    public static final String COMMAND_CLEAN_MODE = "108";

    public static final String COMMAND_IS_CONNECT = "105";


    public static final String COMMAND_CONNECT_MODE = "106";


    //是否复飘
    public static final String COMMAND_IS_FUPIAO = "109";

    //电池
    public static final String COMMAND_POWER = "110";

    //获取行走片区
    public static final String COMMAND_GET_MAP_POINT = "115";
    //获取当前地图
    public static final String COMMAND_MAP_POINT = "114";

    //是否回充
    public static final String COMMAND_SWITCH_GO = "2";

    //获消息type 字段
    public static final String COMMAND_MESSAGE = "119";

    //设备状态
    public static final String COMMAND_STATUS = "5";

    //模式
    public static final String MODE_SMART = "smart";
    public static final String MODE_RANDOM = "random";
    public static final String MODE_HAND = "hand";
    public static final String MODE_STANDBY = "standby ";

    // app status
    public static final String STATUS_NORMAL = "normal ";
    public static final String STATUS_ABNORMAL = "abnormal";


    public static final String APPOINTMENT_TASK_NAME = "task01";

    // clean mode
    public static final int CLEAN_MODE_SMART_AUTO_CLEAN = 1;
    public static final int CLEAN_MODE_SMART_CONTINUE_CLEANING = 100;
    public static final int CLEAN_MODE_SMART_FLOOR_BOARD = 2;
    public static final int CLEAN_MODE_SMART_POOL_WALLS = 3;
    public static final int CLEAN_MODE_HAND_BOTTOM = 2;
    public static final int CLEAN_MODE_HAND_LEFT = 3;
    public static final int CLEAN_MODE_HAND_RIGHT = 4;
    public static final int CLEAN_MODE_HAND_ONTHE_WALL = 5;
    public static final int CLEAN_MODE_HAND_DOWN_WALL = 6;
    public static final int CLEAN_MODE_HAND_STOP_ON_THE_SIDE = 100;
    public static final int CLEAN_MODE_HAND_TOP = 1;
    /**
     * Pause and cancel share 0, so a received 0 alone cannot tell them apart.
     */
    public static final int CLEAN_MODE_PAUSES = 0;
    public static final int CLEAN_MODE_CANCEL = 0;

    public static final String COMMAND_AUTO_MODE_WORK_TIME = "117";


    //获取地图环
    public static final String COMMAND_MAP_RING = "120";

    /**
     * Integer values for the message point; DeviceDpUpdate casts that point's value to Integer
     * before posting it.
     */
    public static final int COMMAND_MESSAGE_STATE0 = 0;
    public static final int COMMAND_MESSAGE_STATE1 = 1;
    public static final int COMMAND_MESSAGE_STATE2 = 2;

    /**
     * DeviceDpUpdate has no case for these ids, so their updates are only written into the cached
     * dps map.
     */
    public static final String COMMAND_ID = "101";
    public static final String COMMAND_MAC = "102";
    public static final String COMMAND_NAME = "103";
    public static final String COMMAND_DEVICE_TYPE = "104";
    public static final String COMMAND_CURRENT_STATUS = "116";
    public static final String COMMAND_SHAPE = "111";
    public static final String COMMAND_OTHER = "112";
    public static final String COMMAND_ONE_BYTE = "113";

    /**
     * Boolean values for the COMMAND_SWITCH_GO point, while the mode point carries strings.
     */
    public static final boolean SWITCH_GO_ON = true;

    public static final boolean SWITCH_GO_OFF = false;


}

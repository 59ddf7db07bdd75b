// Stand-in for the cloud SDK: the answer to the SMS white-list query (the app reads nothing from it).
package com.calverex.smart.android.user.bean;

public class WhiteList {
}

// Stand-in for the cloud SDK: a device group (the app only names the type).
package com.calverex.smart.sdk.bean;

public class GroupBean {
}

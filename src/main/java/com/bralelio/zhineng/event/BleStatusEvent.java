/*
 * Holds an integer status code in a public field, passed around as an event.
 */
package com.bralelio.zhineng.event;

public class BleStatusEvent {
    public  int status;
    public  BleStatusEvent(int status){
        this.status=status;
    }
}

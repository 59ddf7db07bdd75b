/*
 * Wraps an exception description string in a public field for passing as an event.
 */
package com.bralelio.zhineng.event;

public class ExceptionEvent {
    public  String exception;
    public ExceptionEvent(String e){
        this.exception=e;
    }
}

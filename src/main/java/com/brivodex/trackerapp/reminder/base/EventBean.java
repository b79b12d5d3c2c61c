/*
 * Immutable event record holding an int code, a position string and an optional type string, all
 * set through the constructors.
 */
package com.brivodex.trackerapp.reminder.base;

public class EventBean {

    private int eventType;      //事件类型

    private String position;    //位置

    private String type;         // 根据情况定义类型


    /**
     * With this constructor, type stays null.
     */
    public EventBean(int eventType, String position) {
        this.eventType = eventType;
        this.position = position;
    }

    /**
     * The second constructor also sets type.
     */
    public EventBean(int eventType, String position,String type) {
        this.eventType = eventType;
        this.position = position;
        this.type = type;
    }

    public int getEventType() {
        return eventType;
    }

    public String getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }

}

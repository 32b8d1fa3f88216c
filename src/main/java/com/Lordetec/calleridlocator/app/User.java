package com.Lordetec.calleridlocator.app;

/**
 * One list row. The fragment hands in the contact's "name\nnumber" as number and the operator as
 * name, and the adapter and click handler read them back that way.
 */
public class User {
    private final String number, name, state;

    public User(String number, String name, String state) {
        this.number = number;
        this.name = name;
        this.state = state;
    }

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }
}

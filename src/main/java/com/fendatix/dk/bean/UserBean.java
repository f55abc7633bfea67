/*
 * Holds a user's name as a plain mutable value with no checks on what is set.
 */
package com.fendatix.dk.bean;

/**
 * 用户
 */
public class UserBean {
    String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

// Stand-in for the Getui push SDK: no registry serves it; keeps the settings the app makes and receives no pushes.
package com.igexin.sdk;

public class Tag {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

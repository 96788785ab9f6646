// Stand-in for Mob ShareSDK: no registry serves it; no platform is reachable, so every share reports cancel.
package cn.sharesdk.framework;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

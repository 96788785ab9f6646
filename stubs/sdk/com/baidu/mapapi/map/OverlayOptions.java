// Stand-in for the Baidu map SDK: no registry serves it; a plain map that keeps its state and draws nothing.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}

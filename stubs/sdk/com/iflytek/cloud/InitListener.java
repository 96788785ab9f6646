// Stand-in for the iFlytek speech SDK: no registry serves it; a silent synthesizer that finishes each text at once.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

// Stand-in for the iFlytek speech SDK: no registry serves it; a silent synthesizer that finishes each text at once.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_COMPONENT_NOT_INSTALLED = 21001;
    public static final int ERROR_ENGINE_BUSY = 22003;
}

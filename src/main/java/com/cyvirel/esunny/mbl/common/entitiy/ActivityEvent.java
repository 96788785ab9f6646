/*
 * Six activity lifecycle stages, declared from CREATE through DESTROY.
 */
package com.cyvirel.esunny.mbl.common.entitiy;

public enum ActivityEvent {

    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY

}

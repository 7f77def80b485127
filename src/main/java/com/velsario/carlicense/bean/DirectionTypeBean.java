/*
 * Enumerates five direction kinds, each holding an int code from 0 to 4 in the public field type.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public enum DirectionTypeBean implements Serializable {

    UNKNOWN(0),
    IN(1),
    OUT(2),
    CW(3),
    CCW(4);

    public int type;

    DirectionTypeBean(int type) {
        this.type = type;
    }
}

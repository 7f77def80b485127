/*
 * Enumerates route point kinds with int codes: UNKNOWN 0, START 1, PASS 2, END 3.
 */
package com.velsario.carlicense.bean;

public enum  PointKindType {

    UNKNOWN(0),
    START(1),
    PASS(2),
    END(3);

    public int type;

    PointKindType(int type) {
        this.type = type;
    }
}

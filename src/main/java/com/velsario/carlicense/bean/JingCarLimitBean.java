/*
 * Holds one restriction entry as three strings: numbers, week and time. Each is stored exactly as
 * received, with no parsing. JingCarLimitRuleBean keeps a list of these entries.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;

public class JingCarLimitBean implements Serializable {

    public String limitedNumber;
    public String limitedWeek;
    public String limitedTime;

    public String getLimitedNumber() {
        return limitedNumber;
    }

    public String getLimitedTime() {
        return limitedTime;
    }

    public String getLimitedWeek() {
        return limitedWeek;
    }

    public void setLimitedNumber(String limitedNumber) {
        this.limitedNumber = limitedNumber;
    }

    public void setLimitedTime(String limitedTime) {
        this.limitedTime = limitedTime;
    }

    public void setLimitedWeek(String limitedWeek) {
        this.limitedWeek = limitedWeek;
    }
}

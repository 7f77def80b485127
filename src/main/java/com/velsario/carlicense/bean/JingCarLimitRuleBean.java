/*
 * Wraps a response with a string state, a message and a list of JingCarLimitBean entries. result
 * stays null unless it is set, so callers must check it before iterating.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;
import java.util.List;

public class JingCarLimitRuleBean implements Serializable {

    public String state;
    public String resultMsg;
    public List<JingCarLimitBean> result;

    public List<JingCarLimitBean> getResult() {
        return result;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public String getState() {
        return state;
    }

    public void setResult(List<JingCarLimitBean> result) {
        this.result = result;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setState(String state) {
        this.state = state;
    }
}

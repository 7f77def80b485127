/*
 * Groups the VIP price options, the list of benefit entries and the amountFirst value into one
 * Serializable bean. Both lists stay null until a setter or deserialization fills them.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;
import java.util.List;

public class VipCostBean implements Serializable {

    public List<VipPriceBean> vips;
    public List<VipEnjoyBean> enjoysFirst;
    public int amountFirst;

    public int getAmountFirst() {
        return amountFirst;
    }

    public void setAmountFirst(int amountFirst) {
        this.amountFirst = amountFirst;
    }

    public List<VipPriceBean> getVips() {
        return vips;
    }

    public void setVips(List<VipPriceBean> vips) {
        this.vips = vips;
    }

    public List<VipEnjoyBean> getEnjoysFirst() {
        return enjoysFirst;
    }

    public void setEnjoysFirst(List<VipEnjoyBean> enjoysFirst) {
        this.enjoysFirst = enjoysFirst;
    }
}

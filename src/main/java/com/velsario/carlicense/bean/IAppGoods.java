/*
 * Declares accessors for a goods item: key, value, id, display text and a toast setting.
 */
package com.velsario.carlicense.bean;

public interface IAppGoods {
    public String getKey();
    public String getValue();
    public String getGoodsId();
    public CharSequence getAppSimple();

    public int getShowToast();
}

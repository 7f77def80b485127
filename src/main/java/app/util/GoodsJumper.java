/*
 * Sends an IAppGoods item to one of four shopping apps chosen by its app code, passing goods id,
 * key and value to ShoppingAppJumper and optionally showing a short toast.
 */
package app.util;

import android.text.TextUtils;

import com.velsario.carlicense.bean.IAppGoods;

public class GoodsJumper {


    /**
     * Returns false only when goods is null or its goods id or app code is empty; any other input
     * returns true, even an unrecognised app code that opens nothing.
     */
    public static boolean jump(IAppGoods goods) {
        if (null == goods
                || TextUtils.isEmpty(goods.getGoodsId())
                || TextUtils.isEmpty(goods.getAppSimple())) {
            return false;
        }
        if ("taobao".equals(goods.getAppSimple())) {
            ShoppingAppJumper.openTaobaoItem(goods.getGoodsId(),goods.getKey(),goods.getValue());


            // A showToast value of 0 shows the toast and any other value suppresses it; each
            // branch repeats this check.
            if(goods.getShowToast() == 0){
                ToastUtils.showShortToast("跳转到 淘宝app");
            }

            return true;
        } else if ("pdd".equals(goods.getAppSimple())) {
            ShoppingAppJumper.openPinduoduoCoupon(goods.getGoodsId(),goods.getKey(),goods.getValue());


            if(goods.getShowToast() == 0){
                ToastUtils.showShortToast("跳转到 拼多多app");
            }

            return true;
        } else if ("jd".equals(goods.getAppSimple())) {
            ShoppingAppJumper.openJdProduct(goods.getGoodsId(),goods.getKey(),goods.getValue());


            if(goods.getShowToast() == 0){
                ToastUtils.showShortToast("跳转到 京东app");
            }

            return true;
        } else if ("tmall".equals(goods.getAppSimple())) {

            ShoppingAppJumper.openTmallItem(goods.getGoodsId(),goods.getKey(),goods.getValue());


            if(goods.getShowToast() == 0){
                ToastUtils.showShortToast("跳转到 天猫app");
            }

            return true;
        }
        return true;
    }


}

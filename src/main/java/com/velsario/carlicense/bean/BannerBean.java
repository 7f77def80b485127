/*
 * Holds one banner entry (remote image address, optional title, view type) and builds a fixed list
 * of two banners that both use view type 1 and no title.
 */
package com.velsario.carlicense.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerBean implements Serializable {

    public String imageUrl;

    public int viewType;

    public String title;

    /**
     * The constructor never sets imageRes, so it stays null unless a caller assigns it directly.
     */
    public Integer imageRes;

    public BannerBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Returns a new ArrayList on each call, so callers may change it without affecting later
     * calls.
     */
    public static List<BannerBean> getBannerData() {
        List<BannerBean> list = new ArrayList<>();
        list.add(new BannerBean("https://banner.example/home/car_banner3.png", null, 1));
        list.add(new BannerBean("https://banner.example/home/car_banner5.png", null, 1));
        return list;
    }
}

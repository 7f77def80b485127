// Stands in for AMap's cloud place data (POI search, input tips, reverse geocoding) and for the device
// location: a small fixed list of Beijing places, searched and measured locally.
package standin.amap;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Tip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class StandInPlaces {

    /** name | address | district | adcode | lat | lng */
    static final String[] PLACES = {
            "天安门广场|东长安街|东城区|110101|39.903182|116.397755",
            "王府井|王府井大街|东城区|110101|39.914619|116.411237",
            "北京站|毛家湾胡同甲13号|东城区|110101|39.902842|116.427048",
            "天坛公园|天坛东里甲1号|东城区|110101|39.882171|116.406605",
            "西单|西单北大街|西城区|110102|39.913423|116.374573",
            "北京动物园|西直门外大街137号|西城区|110102|39.942292|116.339020",
            "北京西站|莲花池东路118号|丰台区|110106|39.894910|116.321592",
            "北京南站|永外大街车站路12号|丰台区|110106|39.865195|116.378596",
            "国贸|建国门外大街1号|朝阳区|110105|39.908501|116.459812",
            "三里屯|三里屯路19号|朝阳区|110105|39.936483|116.455236",
            "望京|望京街|朝阳区|110105|39.996789|116.470293",
            "798艺术区|酒仙桥路2号|朝阳区|110105|39.984131|116.495106",
            "国家体育场(鸟巢)|国家体育场南路1号|朝阳区|110105|39.992912|116.396450",
            "中关村|中关村大街|海淀区|110108|39.983424|116.316833",
            "北京大学|颐和园路5号|海淀区|110108|39.992907|116.310316",
            "清华大学|双清路30号|海淀区|110108|40.002876|116.326836",
            "颐和园|新建宫门路19号|海淀区|110108|39.999982|116.275461",
            "圆明园|清华西路28号|海淀区|110108|40.008098|116.298215",
            "石景山万达广场|石景山路乙18号|石景山区|110107|39.905710|116.216949",
            "回龙观|回龙观西大街|昌平区|110114|40.071114|116.336378",
            "天通苑|立汤路|昌平区|110114|40.068200|116.418903",
            "通州万达广场|新华西街58号|通州区|110112|39.908497|116.662640",
            "北京环球度假区|京哈高速与东六环交汇处|通州区|110112|39.853630|116.668810",
            "亦庄经济开发区|荣华中路|大兴区|110115|39.795229|116.506130",
            "北京大兴国际机场|大兴机场高速|大兴区|110115|39.509945|116.410829",
            "北京首都国际机场|首都机场路|顺义区|110113|40.079857|116.603112",
    };

    /** Where the stand-in device is: Chang'an Avenue in front of Tian'anmen. */
    public static final double MY_LAT = 39.908722;
    public static final double MY_LNG = 116.397499;

    private StandInPlaces() {
    }

    /** Callbacks of the real SDK arrive on the main thread, after the call returns. */
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static Location myLocation() {
        Location location = new Location("standin");
        location.setLatitude(MY_LAT);
        location.setLongitude(MY_LNG);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    static String[] place(int i) {
        return PLACES[i].split("\\|");
    }

    static String id(int i) {
        return String.format("B0SI%04d", i);
    }

    static LatLonPoint point(int i) {
        String[] p = place(i);
        return new LatLonPoint(Double.parseDouble(p[4]), Double.parseDouble(p[5]));
    }

    static PoiItem poi(int i) {
        String[] p = place(i);
        PoiItem item = new PoiItem(id(i), point(i), p[0], p[1]);
        item.setProvinceName("北京市");
        item.setCityName("北京市");
        item.setCityCode("010");
        item.setAdName(p[2]);
        item.setAdCode(p[3]);
        return item;
    }

    static Tip tip(int i) {
        String[] p = place(i);
        Tip tip = new Tip();
        tip.setID(id(i));
        tip.setName(p[0]);
        tip.setAddress(p[1]);
        tip.setDistrict("北京市" + p[2]);
        tip.setAdcode(p[3]);
        tip.setPostion(point(i));
        return tip;
    }

    /** Indexes of the places whose name, address or district contains the keyword. */
    static List<Integer> search(String keyword) {
        List<Integer> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        String key = keyword.trim().toLowerCase();
        for (int i = 0; i < PLACES.length; i++) {
            String[] p = place(i);
            if (p[0].toLowerCase().contains(key) || p[1].contains(key) || p[2].contains(key) || key.contains(p[0])) {
                found.add(i);
            }
        }
        return found;
    }

    /** Place indexes sorted by distance from the point. */
    static List<Integer> nearest(final double lat, final double lng) {
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            all.add(i);
        }
        Collections.sort(all, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                return Double.compare(meters(lat, lng, point(a)), meters(lat, lng, point(b)));
            }
        });
        return all;
    }

    static double meters(double lat, double lng, LatLonPoint p) {
        return StandInRoutes.meters(lat, lng, p.getLatitude(), p.getLongitude());
    }
}

// Stands in, under Robolectric, for AMap's cloud geocoder (com.amap.api.services.geocoder.GeocodeSearch):
// a point's address is taken from the nearest StandInPlaces entry, and the places within the query's
// radius are its POIs; answers are delivered on the main looper.
package standin.amap;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = GeocodeSearch.class)
public class ShadowGeocodeSearch {
    private GeocodeSearch.OnGeocodeSearchListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        List<Integer> nearest = StandInPlaces.nearest(point.getLatitude(), point.getLongitude());
        String[] place = StandInPlaces.place(nearest.get(0));
        List<PoiItem> pois = new ArrayList<>();
        for (int i : nearest) {
            PoiItem poi = StandInPlaces.poi(i);
            int distance = (int) StandInPlaces.meters(point.getLatitude(), point.getLongitude(), poi.getLatLonPoint());
            if (distance > query.getRadius()) {
                break;
            }
            poi.setDistance(distance);
            pois.add(poi);
        }
        RegeocodeAddress address = new RegeocodeAddress();
        // Country, province, city and city code are fixed whatever the point, unlike AMap's
        // geocoder.
        address.setCountry("中国");
        address.setProvince("北京市");
        address.setCity("北京市");
        address.setCityCode("010");
        address.setDistrict(place[2]);
        address.setAdCode(place[3]);
        address.setFormatAddress("北京市" + place[2] + place[1] + (pois.isEmpty() ? place[0] + "附近" : place[0]));
        address.setPois(pois);
        return address;
    }

    @Implementation
    protected void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeResult result = new RegeocodeResult(query, getFromLocation(query));
        StandInPlaces.post(() -> {
            if (listener != null) {
                // Always reports 1000, AMap's success code, and never a failure.
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }
}

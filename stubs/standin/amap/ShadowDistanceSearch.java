// Stands in, under Robolectric, for AMap's cloud distance search
// (com.amap.api.services.route.DistanceSearch): straight-line distance from each origin to the
// destination (driving: a quarter longer, at 30 km/h), delivered on the main looper.
package standin.amap;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = DistanceSearch.class)
public class ShadowDistanceSearch {
    private DistanceSearch.OnDistanceSearchListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setDistanceSearchListener(DistanceSearch.OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected DistanceResult calculateRouteDistance(DistanceSearch.DistanceQuery query) {
        List<DistanceItem> items = new ArrayList<>();
        LatLonPoint to = query.getDestination();
        List<LatLonPoint> origins = query.getOrigins();
        for (int i = 0; origins != null && i < origins.size(); i++) {
            LatLonPoint from = origins.get(i);
            float distance = (float) StandInRoutes.meters(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
            DistanceItem item = new DistanceItem();
            item.setOriginId(i + 1);
            item.setDestId(1);
            // Every type other than straight-line distance is treated as driving here.
            if (query.getType() == DistanceSearch.TYPE_DISTANCE) {
                item.setDistance(distance);
            } else {
                item.setDistance(distance * 1.25f);
                item.setDuration(distance * 1.25f / (float) StandInRoutes.SPEED);
            }
            items.add(item);
        }
        DistanceResult result = new DistanceResult();
        result.setDistanceQuery(query);
        result.setDistanceResults(items);
        return result;
    }

    @Implementation
    protected void calculateRouteDistanceAsyn(DistanceSearch.DistanceQuery query) {
        final DistanceResult result = calculateRouteDistance(query);
        StandInPlaces.post(() -> {
            if (listener != null) {
                // The code is always 1000, AMap's success code; no failure is ever reported.
                listener.onDistanceSearched(result, 1000);
            }
        });
    }
}

// Stands in, under Robolectric, for AMap's cloud drive-route search
// (com.amap.api.services.route.RouteSearch): the route is computed locally by StandInRoutes (straight
// lines through the given points, bent around the avoid areas) and delivered on the main looper.
package standin.amap;

import android.content.Context;

import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = RouteSearch.class)
public class ShadowRouteSearch {
    private RouteSearch.OnRouteSearchListener listener;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected void setRouteSearchListener(RouteSearch.OnRouteSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected DriveRouteResult calculateDriveRoute(RouteSearch.DriveRouteQuery query) {
        return StandInRoutes.driveRoute(query);
    }

    /** The listener is read when the answer is delivered, so it may be set after this call. */
    @Implementation
    protected void calculateDriveRouteAsyn(RouteSearch.DriveRouteQuery query) {
        final DriveRouteResult result = StandInRoutes.driveRoute(query);
        StandInPlaces.post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, 1000);
            }
        });
    }
}

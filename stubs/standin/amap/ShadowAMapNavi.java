// Stands in, under Robolectric, for the AMap navigation engine (com.amap.api.navi.AMapNavi), which
// runs natively: a route is computed by StandInRoutes through the given points, and a started
// navigation drives along the route's coordinates on the main looper's clock, reporting each one
// (onLocationChange, onNaviInfoUpdate with the distance and time left), and arrives after the
// route's driving time.
package standin.amap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Implements(value = AMapNavi.class)
public class ShadowAMapNavi {
    private static AMapNavi instance;
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private AMapNaviPath path;
    private boolean navigating;
    private boolean speaking = true;
    private boolean innerVoice;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Object progress = new Object();
    private final Runnable arrival = () -> {
        navigating = false;
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onArriveDestination();
        }
    };

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(AMapNavi.class, ClassParameter.from(Context.class, context));
        }
        return instance;
    }

    @Implementation
    protected static synchronized void destroy() {
        // Only forgets the singleton here: the position reports and the arrival already posted on
        // the handler still run, while AMap's destroy also ends navigation.
        instance = null;
    }

    @Resetter
    public static void reset() {
        instance = null;
    }

    @Implementation
    protected void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            StandInPlaces.post(listener::onInitNaviSuccess);
        }
    }

    @Implementation
    protected void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    @Implementation
    protected boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        List<NaviLatLng> points = new ArrayList<>();
        // The strategy is ignored, only the first start point and the last end point are used, and
        // the route is built locally at once rather than by AMap's route service.
        points.add(from == null || from.isEmpty() ? new NaviLatLng(StandInPlaces.MY_LAT, StandInPlaces.MY_LNG) : from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        if (to == null || to.isEmpty()) {
            final AMapCalcRouteResult failure = new AMapCalcRouteResult(0);
            failure.setErrorCode(6);
            failure.setErrorDescription("终点错误");
            StandInPlaces.post(() -> {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onCalculateRouteFailure(failure);
                }
            });
            return true;
        }
        points.add(to.get(to.size() - 1));
        path = StandInRoutes.naviPath(points);
        final AMapCalcRouteResult result = new AMapCalcRouteResult(0);
        result.setErrorCode(0);
        // The route id is always 12, the same key that getNaviPaths uses.
        result.setRouteid(new int[]{12});
        StandInPlaces.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onCalculateRouteSuccess(result);
            }
        });
        return true;
    }

    @Implementation
    protected boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        return calculateDriveRoute(null, to, wayPoints, strategy);
    }

    @Implementation
    protected AMapNaviPath getNaviPath() {
        return path;
    }

    @Implementation
    protected HashMap<Integer, AMapNaviPath> getNaviPaths() {
        HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
        if (path != null) {
            paths.put(12, path);
        }
        return paths;
    }

    @Implementation
    protected boolean startNavi(final int type) {
        if (path == null) {
            return false;
        }
        // The type is only passed on to onStartNavi: every start replays the route on a timer,
        // whereas AMap's GPS type follows the device's real position.
        navigating = true;
        StandInPlaces.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onStartNavi(type);
            }
        });
        final AMapNaviPath driven = path;
        List<NaviLatLng> coords = driven.getCoordList();
        for (int k = 0; coords != null && k < coords.size(); k++) {
            final NaviLatLng coord = coords.get(k);
            final float left = coords.size() > 1 ? 1f - (float) k / (coords.size() - 1) : 0f;
            handler.postDelayed(() -> report(driven, coord, left), progress, (long) (driven.getAllTime() * 1000L * (1 - left)));
        }
        handler.postDelayed(arrival, path.getAllTime() * 1000L);
        return true;
    }

    private void report(AMapNaviPath driven, NaviLatLng coord, float left) {
        AMapNaviLocation location = new AMapNaviLocation();
        location.setCoord(coord);
        location.setSpeed((float) (StandInRoutes.SPEED * 3.6));
        location.setTime(System.currentTimeMillis());
        location.setMatchStatus(1);
        NaviInfo info = new NaviInfo();
        info.setPathRetainDistance(Math.round(driven.getAllLength() * left));
        info.setPathRetainTime(Math.round(driven.getAllTime() * left));
        info.setCurrentSpeed((int) Math.round(StandInRoutes.SPEED * 3.6));
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChange(location);
            listener.onNaviInfoUpdate(info);
        }
    }

    @Implementation
    protected void stopNavi() {
        navigating = false;
        handler.removeCallbacks(arrival);
        handler.removeCallbacksAndMessages(progress);
    }

    @Implementation
    protected void startSpeak() {
        speaking = true;
    }

    @Implementation
    protected void stopSpeak() {
        speaking = false;
    }

    @Implementation
    protected void setUseInnerVoice(boolean use) {
        innerVoice = use;
    }

    @Implementation
    protected void setUseInnerVoice(boolean use, boolean callbackText) {
        innerVoice = use;
    }

    @Implementation
    protected boolean getIsUseInnerVoice() {
        return innerVoice;
    }

    public boolean isNavigating() {
        return navigating;
    }

    public boolean isSpeaking() {
        return speaking;
    }
}

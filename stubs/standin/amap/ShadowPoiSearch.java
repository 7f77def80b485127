// Stands in, under Robolectric, for AMap's cloud POI search (com.amap.api.services.poisearch.PoiSearch):
// the keyword is looked up in the StandInPlaces list, paged as the query asks, and the result is
// delivered on the main looper.
package standin.amap;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = PoiSearch.class)
public class ShadowPoiSearch {
    private PoiSearch.Query query;
    private PoiSearch.OnPoiSearchListener listener;

    @Implementation
    protected void __constructor__(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected void setQuery(PoiSearch.Query query) {
        this.query = query;
    }

    @Implementation
    protected PoiSearch.Query getQuery() {
        return query;
    }

    /**
     * The page is built from the local list with no network call, unlike the SDK's searchPOI,
     * which queries AMap's service and can throw AMapException.
     */
    @Implementation
    protected PoiResult searchPOI() {
        List<Integer> found = StandInPlaces.search(query.getQueryString());
        int size = query.getPageSize() > 0 ? query.getPageSize() : 20;
        int first = Math.max(0, query.getPageNum() - 1) * size;
        ArrayList<PoiItem> items = new ArrayList<>();
        for (int i = first; i < found.size() && i < first + size; i++) {
            PoiItem item = StandInPlaces.poi(found.get(i));
            if (query.getLocation() != null) {
                item.setDistance((int) StandInPlaces.meters(query.getLocation().getLatitude(), query.getLocation().getLongitude(), item.getLatLonPoint()));
            }
            items.add(item);
        }
        return PoiResult.createPagedResult(query, null, new ArrayList<String>(), new ArrayList<SuggestionCity>(), size, found.size(), items);
    }

    /** As the SDK does, a query with neither keyword nor category (blank after trim) fails with 1901. */
    @Implementation
    protected void searchPOIAsyn() {
        final boolean invalid = isBlank(query.getQueryString()) && isBlank(query.getCategory());
        final PoiResult result = invalid ? null : searchPOI();
        StandInPlaces.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, invalid ? 1901 : 1000);
            }
        });
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}

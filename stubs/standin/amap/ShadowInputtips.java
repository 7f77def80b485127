// Stands in, under Robolectric, for AMap's cloud input tips (com.amap.api.services.help.Inputtips):
// the tips are the StandInPlaces entries that match the keyword, delivered on the main looper.
package standin.amap;

import android.content.Context;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(value = Inputtips.class)
public class ShadowInputtips {
    private InputtipsQuery query;
    private Inputtips.InputtipsListener listener;

    @Implementation
    protected void __constructor__(Context context, InputtipsQuery query) {
        this.query = query;
    }

    @Implementation
    protected void __constructor__(Context context, Inputtips.InputtipsListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected InputtipsQuery getQuery() {
        return query;
    }

    @Implementation
    protected void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    @Implementation
    protected void setInputtipsListener(Inputtips.InputtipsListener listener) {
        this.listener = listener;
    }

    @Implementation
    protected List<Tip> requestInputtips() {
        List<Tip> tips = new ArrayList<>();
        // Only the keyword is used; the query's city and any other filter are ignored.
        for (int i : StandInPlaces.search(query == null ? null : query.getKeyword())) {
            tips.add(StandInPlaces.tip(i));
        }
        return tips;
    }

    @Implementation
    protected void requestInputtipsAsyn() {
        final List<Tip> tips = requestInputtips();
        StandInPlaces.post(() -> {
            if (listener != null) {
                // Always code 1000, AMap's success code.
                listener.onGetInputtips(tips, 1000);
            }
        });
    }
}

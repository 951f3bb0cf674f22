package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Stand-in for AMap's POI search (its POI server cannot be had): searches the small place list
 * shipped beside it (PlaceList) for places whose name, address or city contains the keyword,
 * within the query's city when one is given, and answers on the main thread as the SDK does,
 * with code 1000 on success.
 */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        // The whole place list is scanned on the calling thread before anything is posted, unlike
        // the SDK, which searches off the calling thread; only the callback is deferred here.
        final PoiResult result = new PoiResult(search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        ArrayList<PoiItem> found = new ArrayList<>();
        String keyword = query.getQueryString();
        for (String row : PlaceList.PLACES) {
            // name|address|province|city|city code|ad code|latitude|longitude
            String[] f = row.split("\\|");
            boolean inCity = query.getCity().isEmpty() || f[3].contains(query.getCity());
            if (inCity && (f[0].contains(keyword) || f[1].contains(keyword) || f[3].contains(keyword))) {
                found.add(new PoiItem(new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7])),
                        f[0], f[1], f[2], f[3], f[4], f[5]));
            }
        }
        return found;
    }

    /** A keyword search, optionally narrowed to a city (empty for nationwide); the category is not used. */
    public static class Query {
        private final String query;
        private final String city;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCity() {
            return city;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}

// Stand-in for the AMap services SDK's PoiSearch: keyword/category search with paging over the
// stand-in place list (PlaceList), answered asynchronously on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }

    /** A search: keyword and/or category within a city, one page (numbered from 0) of a given size. */
    public static class Query {
        final String keyword, category, city;
        int pageSize = 20;
        int pageNum = 0;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The filtering runs here on the calling thread; only the callback is posted to the main
     * looper, while AMap searches in the background.
     */
    public void searchPOIAsyn() {
        final OnPoiSearchListener l = listener;
        ArrayList<PoiItem> matches = new ArrayList<>();
        for (int i = 0; i < PlaceList.ALL.size(); i++) {
            PlaceList.Place p = PlaceList.ALL.get(i);
            if (matches(query.city, p.city) && (empty(query.keyword) || p.name.contains(query.keyword)
                    || p.address().contains(query.keyword)) && (empty(query.category) || p.type.contains(query.category))) {
                matches.add(p.toPoiItem(i));
            }
        }
        int from = Math.min(matches.size(), query.pageNum * query.pageSize);
        final PoiResult result = new PoiResult(query, new ArrayList<>(matches.subList(from,
                Math.min(matches.size(), from + query.pageSize))), new ArrayList<SuggestionCity>());
        PlaceList.post(new Runnable() {
            @Override
            public void run() {
                // Every search reports code 0 and never fails here, and suggested cities are
                // always empty.
                if (l != null) {
                    l.onPoiSearched(result, 0);
                }
            }
        });
    }

    private static boolean empty(String s) {
        return s == null || s.length() == 0;
    }

    private static boolean matches(String city, String placeCity) {
        return empty(city) || placeCity.contains(city) || city.contains(placeCity);
    }
}

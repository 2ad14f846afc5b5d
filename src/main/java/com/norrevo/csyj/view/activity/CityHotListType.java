/*
 * Subclassing TypeToken captures List<CityHot>, so Gson can build CityHot elements.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.seach.CityHot;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CityHotListType extends TypeToken<List<CityHot>> {
    final CityHotCallback callback;

    CityHotListType(CityHotCallback cityHotCallback) {
        super();
        callback = cityHotCallback;
    }
}

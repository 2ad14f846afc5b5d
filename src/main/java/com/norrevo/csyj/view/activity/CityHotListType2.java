/*
 * Subclasses TypeToken so Gson can read the full List<CityHot> type at runtime; the stored
 * callback plays no part in that type.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.seach.CityHot;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CityHotListType2 extends TypeToken<List<CityHot>> {

    CityHotListType2(CityHotResponseCallback cityHotResponseCallback) {
        this.callback = cityHotResponseCallback;
    }

    final CityHotResponseCallback callback;
}

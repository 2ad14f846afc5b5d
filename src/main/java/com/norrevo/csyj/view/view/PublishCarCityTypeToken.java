package com.norrevo.csyj.view.view;

import com.norrevo.csyj.entity.seach.CityHot;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gives Gson the generic list type at runtime through getType; the constructor keeps the handler
 * it receives in owner.
 */
class PublishCarCityTypeToken extends TypeToken<List<CityHot>> {
    final PublishCarCityResponseHandler owner;

    PublishCarCityTypeToken(PublishCarCityResponseHandler handler) {
        owner = handler;
    }
}

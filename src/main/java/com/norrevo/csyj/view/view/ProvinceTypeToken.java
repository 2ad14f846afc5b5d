package com.norrevo.csyj.view.view;

import com.norrevo.csyj.entity.car.attribute.ProvinceEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gives Gson the generic list type at runtime through getType; the constructor keeps the handler
 * it receives in owner.
 */
class ProvinceTypeToken extends TypeToken<List<ProvinceEntity>> {
    final ProvinceResponseHandler owner;

    ProvinceTypeToken(ProvinceResponseHandler handler) {
        owner = handler;
    }
}

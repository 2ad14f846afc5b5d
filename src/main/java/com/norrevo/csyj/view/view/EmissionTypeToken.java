/*
 * Gives Gson the generic list type at runtime through getType; the constructor keeps the handler
 * it receives in owner.
 */
package com.norrevo.csyj.view.view;

import com.norrevo.csyj.entity.car.attribute.EmissionEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class EmissionTypeToken extends TypeToken<List<EmissionEntity>> {
    final EmissionResponseHandler owner;

    EmissionTypeToken(EmissionResponseHandler handler) {
        owner = handler;
    }
}

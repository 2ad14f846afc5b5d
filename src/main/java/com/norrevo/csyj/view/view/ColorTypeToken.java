/*
 * Gives Gson the generic list type at runtime through getType; the constructor keeps the handler
 * it receives in owner.
 */
package com.norrevo.csyj.view.view;

import com.norrevo.csyj.entity.car.attribute.ColorEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ColorTypeToken extends TypeToken<List<ColorEntity>> {
    final ColorResponseHandler owner;

    ColorTypeToken(ColorResponseHandler handler) {
        owner = handler;
    }
}

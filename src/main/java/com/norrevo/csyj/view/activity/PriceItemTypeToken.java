/*
 * Gson TypeToken subclass that captures List<PriceItem>, so PriceListCallback can parse a JSON
 * array into typed items.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.car.attribute.PriceItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class PriceItemTypeToken extends TypeToken<List<PriceItem>>
{

    final PriceListCallback priceListCallback;

    PriceItemTypeToken(PriceListCallback pricelistcallback)
    {
        super();
        priceListCallback = pricelistcallback;
    }
}

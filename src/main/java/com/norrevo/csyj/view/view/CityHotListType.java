/*
 * Captures the generic type List<CityHot> in a TypeToken subclass, so CityListCallback can give
 * Gson the parameterized type.
 */
package com.norrevo.csyj.view.view;

import com.norrevo.csyj.entity.seach.CityHot;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CityHotListType extends TypeToken<List<CityHot>> {
  final CityListCallback owner;

  CityHotListType(CityListCallback owner) {
    this.owner = owner;
  }
}

/*
 * Captures the generic type List<CarItemEntity> in a TypeToken subclass, so CarListCallback can
 * give Gson the full parameterized type.
 */
package com.norrevo.csyj.view.view;

import com.norrevo.csyj.entity.CarItemEntity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CarItemListType extends TypeToken<List<CarItemEntity>> {
  final CarListCallback owner;

  CarItemListType(CarListCallback owner) {
    this.owner = owner;
  }
}

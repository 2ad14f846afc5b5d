/*
 * Turns a tap on one of AllCar's filter tabs into query parameters and reloads the list. Positions
 * 0 and 1 read a three-way delivery state from the city or brand filter: -1 for no choice, 0 for
 * the first level, 1 for the second. They write the matching ids into AllCar's shared filterParams
 * map, relabel the tab and store that label on AllCar. Positions 2 and 3 merge the year and "more"
 * filters' parameter maps, and every tap, known or not, ends in car.loadData().
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.view.widget.filter.OnButtonClickListener;

/**
 * 车源筛选callback
 */
class CarFilterCallback implements OnButtonClickListener {
    final AllCar car ;
    CarFilterCallback(AllCar car) {
        this.car = car;
    }

    @Override
    public void onButtonClick(int position) {
        // Stays empty if the delivery state is outside -1, 0 and 1, and the tab then gets an empty
        // label.
        String text = "";
        switch (position) {
            case 0:
                if (car.cityFilter.getDeliveryState() == -1) {
                    car.filterParams.put("city_id", "0");
                    text = "地区";
                } else if (car.cityFilter.getDeliveryState() == 0) {
                    car.filterParams.put("city_id", car.cityFilter.getProvince().getId());
                    text = car.cityFilter.getProvince().getName();
                } else if (car.cityFilter.getDeliveryState() == 1) {
                    car.filterParams.put("city_id", car.cityFilter.getCity().getId());
                    text = car.cityFilter.getCity().getName();
                }
                car.expandTabView.addItem(text, position);
                car.cityName = text;
                break;
            case 1:
                if (car.brandFilter.getDeliveryState() == -1) {
                    car.filterParams.put("brand_id", "0");
                    car.filterParams.put("series_id", "0");
                    text = "品牌";
                } else if (car.brandFilter.getDeliveryState() == 0) {
                    car.filterParams.put("brand_id", car.brandFilter.getBrand().getId());
                    // Resetting series_id to "0" keeps a series picked earlier from staying in the
                    // query once only a brand is chosen.
                    car.filterParams.put("series_id", "0");
                    text = car.brandFilter.getBrand().getName();
                } else if (car.brandFilter.getDeliveryState() == 1) {
                    car.filterParams.put("brand_id", car.brandFilter.getBrand().getId());
                    car.filterParams.put("series_id", car.brandFilter.getSeries().getId());
                    // Example: state 1 sends both the brand id and the series id, and the tab
                    // shows the series name, not the brand name.
                    text = car.brandFilter.getSeries().getName();
                }
                car.expandTabView.addItem(text, position);
                car.brandName = text;
                break;
            case 2:
                car.filterParams.putAll(car.yearFilter.getParam_2());
                break;
            case 3:
                car.filterParams.putAll(car.moreFilter.getParam_2());
                break;
            default:
                break;
        }
        car.loadData();
    }
}

/*
 * Pairs a car id with a transmit id for opening the car detail screen. The constructor takes both,
 * and being Serializable lets the pair be handled as one object. toString prints both in quotes
 * for logging.
 */
package com.norrevo.csyj.entity;

import java.io.Serializable;

/**
 * 跳转车辆详情activity
 */
public class CarDetailIntentItem implements Serializable {
    String carId;
    String transmit_id;

    /**
     * Either value may be null; nothing here checks them.
     */
    public CarDetailIntentItem(String carId, String transmit_id) {
        this.carId = carId;
        this.transmit_id = transmit_id;
    }

    public String getCarId() {
        return carId;
    }

    public String getTransmit_id() {
        return transmit_id;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setTransmit_id(String transmit_id) {
        this.transmit_id = transmit_id;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("CarDetailIntentItem{");
        sb.append("carId='").append(carId).append('\'');
        sb.append(", transmit_id='").append(transmit_id).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

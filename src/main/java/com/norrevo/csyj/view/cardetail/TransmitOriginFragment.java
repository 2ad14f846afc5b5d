/*
 * A CarDetailFragment whose requestDetail loads from "/car/get_transmit_origin". The inherited
 * carId and transmitId are put into the URL, and the reply reaches bindData through
 * TransmitOriginCallback.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;

import java.util.HashMap;
import java.util.Map;

public class TransmitOriginFragment extends CarDetailFragment {
    @Override
    public void requestDetail() {
        // Both ids are sent together; the request body is null, so everything travels in the URL
        // built by ApiUrlBuilder.
        Map<String, Object> localHashMap = new HashMap<String, Object>();
        localHashMap.put("car_id", this.carId);
        localHashMap.put("transmit_id", this.transmitId);
        ApiRequest localApiRequest = new ApiRequest(0,
                ApiUrlBuilder.buildUrlWithParams("/car/get_transmit_origin", localHashMap), null,
                new TransmitOriginCallback(this, this.getActivity()));
        AppContext.getInstance().getRequestQueue().a(localApiRequest);
    }
}

/*
 * A picker of emission standards, as wide as its parent, 200 dp tall, with an offset of 2. It
 * fills itself from the DataCache sub-menu list when that list holds items. Otherwise it requests
 * the list from the server, and EmissionResponseHandler sorts, caches and shows the reply.
 */
package com.norrevo.csyj.view.view;

import android.content.Context;
import android.view.ViewGroup;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.MenuItem;
import com.norrevo.csyj.data.ApiRequest;
import com.norrevo.csyj.util.ApiUrlBuilder;
import com.norrevo.csyj.util2.AppUtils;
import com.norrevo.csyj.util2.CollectionUtils2;
import com.norrevo.csyj.base.DataCache;
import com.norrevo.csyj.view.widget.picker.PickerView;

import java.util.List;

public class EmissionSelectView extends PickerView {

    /**
     * Kept so that EmissionResponseHandler uses the same context for DataCache.
     */
    Context context;

    public EmissionSelectView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setOffset(2);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(getContext(), 200)));
        loadEmissions();
    }

    // Uses the cached emission standards when present, otherwise requests them from the server
    private void loadEmissions() {
        List<MenuItem> cache = DataCache.getInstance(context).getSubMenus();
        if (!CollectionUtils2.isEmpty(cache)) {
            setItems(cache);
        } else {
            // The URL is built from the emission standard list path; the handler, not this method,
            // fills the picker once the reply arrives.
            ApiRequest request = new ApiRequest(
                    0,
                    ApiUrlBuilder.buildUrl("/common/emission_standard/list"),
                    null,
                    new EmissionResponseHandler(this, getContext())
            );
            AppContext.getInstance().getRequestQueue().a(request);
        }
    }
}

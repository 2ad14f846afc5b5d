package com.norrevo.csyj;

import static org.junit.Assert.assertEquals;

import com.norrevo.csyj.util2.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Every API call's query string is joined by StringUtils.buildQueryString. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QueryStringTest {

    @Test
    public void joinsParamsWithAmpersandsAndNoTrailingOne() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        params.put("cache_type", 74);
        params.put("user_id", "u1");
        assertEquals("cache_type=74&user_id=u1", StringUtils.buildQueryString(params));
        assertEquals("", StringUtils.buildQueryString(null));
    }
}

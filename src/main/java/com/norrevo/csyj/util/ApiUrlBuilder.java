/*
 * Builds request URLs from the static baseUrl, a path and a query string. When access info is
 * stored, it always adds the current user's user_id and auth_code. The common parameters are
 * rebuilt from AppContext on every build call, so they follow login changes.
 */
package com.norrevo.csyj.util;

import com.norrevo.csyj.base.AppContext;
import com.norrevo.csyj.entity.AccessInfo;
import com.norrevo.csyj.util2.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼接请求url
 */
public class ApiUrlBuilder {

    public static String baseUrl;

    public static String getUploadTokenUrl() {
        return System.getProperty("csyj.upload.token.url", "http://192.168.1.245:18080/uptoken");
    }

    public static String buildUrl(String path) {
        return buildUrlWithParams(path, null);
    }

    public static String buildUrlWithParams(String path,
            Map<String, Object> params) {

        initCommonParams();

        String url = "";
        // A null or empty map falls back to the common parameters alone. Otherwise the common
        // parameters are merged into the caller's own map, overwriting any user_id or auth_code it
        // already held.
        if (params != null && !(params.size() == 0)) {
            params.putAll(commonParams);
            url = buildQueryUrl(path, params);
        } else {
            url = buildQueryUrl(path, commonParams);
        }

        return url;
    }

    public static String buildQueryUrl(String path, Map<String, Object> params) {
        return baseUrl + path + "?" + StringUtils.buildQueryString(params);
    }

    private static Map<String, Object> commonParams;

    private static void initCommonParams() {
        commonParams = new HashMap<String, Object>();

        AppContext appContext = AppContext.getInstance();
        AccessInfo accessInfo = appContext.getAccessStore().getAccessInfo();
        if (accessInfo != null) {
            commonParams.put("user_id", accessInfo.getUser_id());
            commonParams.put("auth_code", accessInfo.getAuth_code());
        }
    }
}

/*
 * Wraps one configuration payload as a string-to-string map parsed by JsonHelper and reads typed
 * values from it. Every getter follows the same path: a null map, a missing key, a null or empty
 * value, or a parse exception gives back the caller's default, and only a value that parses is
 * returned.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.Config;

import java.util.Map;

public final class ConfigImpl implements Config {

    private static final String TAG = "apollo-ConfigImpl";
    /**
     * Stays null for the no-argument constructor, so getAll then returns null and every getter
     * returns its default.
     */
    private Map<String, String> configMap;

    /**
     * 创建空的 Config
     */
    public ConfigImpl() {
    }

    /**
     * 创建配置
     *
     * @param data 配置数据
     */
    public ConfigImpl(final String data) {
        // Parsing is left to JsonHelper; whatever map it returns, null included, is what the
        // getters consult.
        configMap = JsonHelper.parseStringMap(data);
    }

    @Override
    public final Map<String, String> getAll() {
        return configMap;
    }

    /**
     * Boolean.parseBoolean never throws: any non-empty value other than a case-insensitive "true"
     * gives false rather than the default, so "yes" with default true returns false.
     */
    @Override
    public final boolean getBoolean(final String key, final boolean defValue) {
        if (configMap != null) {
            if (configMap.containsKey(key)) {
                String str = configMap.get(key);
                if (str == null || str.length() == 0) {
                    return defValue;
                }
                try {
                    return Boolean.parseBoolean(str);
                } catch (final Exception e) {
                    ApolloLogger.debug(TAG, "getBoolean error", e);
                }
            }
        }
        return defValue;
    }

    /**
     * Example: "1e3" gives 1000.0, while "abc" throws NumberFormatException, which is logged
     * before the default is returned.
     */
    @Override
    public final double getDouble(final String key, final double defValue) {
        if (configMap != null) {
            if (configMap.containsKey(key)) {
                String str = configMap.get(key);
                if (str == null || str.length() == 0) {
                    return defValue;
                }
                try {
                    return Double.parseDouble(str);
                } catch (final Exception e) {
                    ApolloLogger.debug(TAG, "getDouble error", e);
                }
            }
        }
        return defValue;
    }

    /**
     * Float.parseFloat trims surrounding whitespace and accepts a trailing "f", and a too-large
     * magnitude such as "1e50" becomes infinity instead of falling back to the default.
     */
    @Override
    public final float getFloat(final String key, final float defValue) {
        if (configMap != null) {
            if (configMap.containsKey(key)) {
                String str = configMap.get(key);
                if (str == null || str.length() == 0) {
                    return defValue;
                }
                try {
                    return Float.parseFloat(str);
                } catch (final Exception e) {
                    ApolloLogger.debug(TAG, "getFloat error", e);
                }
            }
        }
        return defValue;
    }

    /**
     * Values with a fraction or outside the int range fail to parse, so "3.5" or "2147483648"
     * return the default.
     */
    @Override
    public final int getInt(final String key, final int defValue) {
        if (configMap != null) {
            if (configMap.containsKey(key)) {
                String str = configMap.get(key);
                if (str == null || str.length() == 0) {
                    return defValue;
                }
                try {
                    return Integer.parseInt(str);
                } catch (final Exception e) {
                    ApolloLogger.debug(TAG, "getInt error", e);
                }
            }
        }
        return defValue;
    }

    /**
     * A value above Long.MAX_VALUE, such as "9223372036854775808", fails to parse and returns the
     * default.
     */
    @Override
    public final long getLong(final String key, final long defValue) {
        if (configMap != null) {
            if (configMap.containsKey(key)) {
                String str = configMap.get(key);
                if (str == null || str.length() == 0) {
                    return defValue;
                }
                try {
                    return Long.parseLong(str);
                } catch (final Exception e) {
                    ApolloLogger.debug(TAG, "getLong error", e);
                }
            }
        }
        return defValue;
    }

    /**
     * No parsing is done, but an empty string still counts as absent, so getString("k", "x")
     * returns "x" when the stored value is "".
     */
    @Override
    public final String getString(final String key, final String defValue) {
        if (configMap != null) {
            if (configMap.containsKey(key)) {
                String configValue = configMap.get(key);
                if (configValue == null || configValue.length() == 0) {
                    return defValue;
                }
                return configValue;
            }
        }
        return defValue;
    }
}

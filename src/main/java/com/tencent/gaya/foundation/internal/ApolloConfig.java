/*
 * Holds the host used to reach the remote configuration endpoint and turns a request into the JSON
 * body posted there. ApolloService overwrites host during initialize and reads it when building
 * each fetch URL.
 */
package com.tencent.gaya.foundation.internal;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApolloConfig {

    public String host = "apollo.lbs.example";
    public FoundationContext context;

    public ApolloConfig(FoundationContext ctx) {
        context = ctx;
    }

    public static String toJson(ApolloRequest request) {
        if (request == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();

            SessionToken slice = request.session;
            // The gray object is written only when the session has base tokens. Without them, the
            // body carries just the extend key.
            if (slice != null && slice.base != null) {
                JSONObject gray = new JSONObject();
                {
                    JSONObject base = new JSONObject(request.session.base);
                    gray.put("base", base);
                    JSONObject extend = new JSONObject(request.session.extend);
                    gray.put("extend", extend);
                    json.put("gray", gray);
                }
            }

            JSONObject extend = request.extend;
            // org.json's put with a null value removes the key, so a null extend leaves the body
            // without it.
            json.put("extend", extend);

            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
}

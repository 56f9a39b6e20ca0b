package com.obtalio.statusromantis;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class JsonFetcher {

    /**
     * GETs the url and parses its body. Null when the request fails, the page is missing or the
     * body is no JSON object.
     */
    static JSONObject fetch(String url) {
        try {
            InputStream is = new URL(url).openStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            AppUtils.copyStream(is, body);
            is.close();
            return new JSONObject(body.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}

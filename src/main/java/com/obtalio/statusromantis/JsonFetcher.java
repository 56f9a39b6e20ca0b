package com.obtalio.statusromantis;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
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
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                AppUtils.copyStream(connection.getInputStream(), body);
                return new JSONObject(body.toString("UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}

package com.lanlerex.app.utils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.gson.Gson;

/**
 * Reads JSON text into the type a Jackson TypeReference names (parsed with Gson).
 */
public class JsonXLHUtils {

    /**
     * The parsed value, or null when the text is empty or does not fit the type.
     */
    public static <T> T jsonToBeanT(String json, TypeReference<T> typeReference) {
        if (json == null || json.trim().length() == 0) {
            return null;
        }
        try {
            return new Gson().fromJson(json, typeReference.getType());
        } catch (Exception e) {
            return null;
        }
    }
}

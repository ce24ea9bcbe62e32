/*
 * Turns Retrofit callbacks for JsonElement answers into three typed outcomes. onResponse picks the
 * body (or the parsed error body) and checks the envelope's code. It then turns data into T values
 * through parse, and only after that calls exactly one of onSuccess, onSuccessArray or onFailed.
 * onFailure passes transport errors to onFailed. The shared Gson and the class c are the only
 * state, and neither changes after construction.
 */
package com.jalvenia.ght.http;

import com.bumptech.glide.load.HttpException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jalvenia.ght.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the backend's answer envelope {"code":200,"msg":"...","data":...}. With code 200, an
 * array in data goes to onSuccessArray with each element parsed into T, and anything else (an
 * object, a string or null) goes to onSuccess. Any other code goes to onFailed with the server's
 * msg; HTTP errors, network errors and unparsable data go to onFailed with
 * ToastUtils.getErrorMessage. All of them run on Retrofit's callback executor, which OKHttpUtils
 * sets to the main thread.
 */
public abstract class MyCallback<T> implements Callback<JsonElement> {

    /**
     * Gson keeps no per-call state, so every callback shares this one.
     */
    private static final Gson GSON = new Gson();

    private final Class<? extends T> c;

    /**
     * c is the class each answer (or each array element) is parsed into. String takes a string
     * answer as it is.
     */
    public MyCallback(Class<? extends T> c) {
        this.c = c;
    }

    public abstract void onSuccess(T t);

    public abstract void onSuccessArray(List<T> t);

    public abstract void onFailed(String message);

    @Override
    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
        // A non-2xx answer's JSON sits in the error body, so HTTP 400 with {"code":400,"msg":"Bad
        // phone"} still ends in onFailed("Bad phone").
        JsonElement body = response.isSuccessful() ? response.body() : errorBody(response);
        if (body == null || !body.isJsonObject()) {
            // A body that is missing, unparsable or not an object (a bare array, say) fails with a
            // message built from the HTTP status alone.
            onFailed(ToastUtils.INSTANCE.getErrorMessage(new HttpException(response.code())));
            return;
        }
        JsonObject envelope = body.getAsJsonObject();
        JsonElement code = envelope.get("code");
        JsonElement data = envelope.get("data");
        // code is compared as text, so both 200 and "200" pass, while 200.0 reads as "200.0" and
        // fails.
        if (code == null || !code.isJsonPrimitive() || !"200".equals(code.getAsString())) {
            JsonElement msg = envelope.get("msg");
            // A msg that is blank or not a primitive falls back to the HTTP-status message.
            boolean hasMsg = msg != null && msg.isJsonPrimitive() && !msg.getAsString().trim().isEmpty();
            onFailed(hasMsg ? msg.getAsString() : ToastUtils.INSTANCE.getErrorMessage(new HttpException(response.code())));
            return;
        }
        // Everything is parsed before any callback runs, so an exception thrown by the caller's
        // own code is not mistaken for a parse error.
        List<T> list = null;
        T item = null;
        try {
            // An empty array still takes this path, so onSuccessArray gets an empty list rather
            // than onSuccess getting null.
            if (data != null && data.isJsonArray()) {
                list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray()) {
                    list.add(parse(e));
                }
            } else if (data != null && !data.isJsonNull()) {
                // When data is missing or JSON null, item stays null and onSuccess(null) is
                // called.
                item = parse(data);
            }
        } catch (JsonParseException e) {
            onFailed(ToastUtils.INSTANCE.getErrorMessage(e));
            return;
        }
        if (list != null) {
            onSuccessArray(list);
        } else {
            onSuccess(item);
        }
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        onFailed(ToastUtils.INSTANCE.getErrorMessage(t));
    }

    private T parse(JsonElement e) {
        if (c == String.class && e.isJsonPrimitive()) {
            // A number 5 in data reaches a String callback as "5"; objects and arrays fall through
            // to Gson.
            return c.cast(e.getAsString());
        }
        return GSON.fromJson(e, c);
    }

    /**
     * An error answer may still carry the envelope with a message; null when it does not.
     */
    private static JsonElement errorBody(Response<JsonElement> response) {
        // try-with-resources closes the error body; any failure to read or parse yields null,
        // which onResponse turns into the HTTP-status message.
        try (ResponseBody errorBody = response.errorBody()) {
            return errorBody == null ? null : JsonParser.parseString(errorBody.string());
        } catch (Exception e) {
            return null;
        }
    }
}

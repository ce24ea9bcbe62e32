package com.jalvenia.ght.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RetryIntercepter implements Interceptor {
    /**
     * 最大重试次数
     */
    public int maxRetry;

    public RetryIntercepter(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 当前请求已重试的次数
        int retryNum = 0;
        Response response = chain.proceed(request);
        // Only non-2xx responses are retried, and an IOException from proceed escapes at once.
        // There are at most maxRetry + 1 attempts, and zero or negative means one. A failed
        // response is closed before the next attempt, which releases its body and connection.
        while (!response.isSuccessful() && retryNum < maxRetry) {
            retryNum++;
            response.close();
            response = chain.proceed(request);
        }
        return response;
    }
}

package com.telnetra.library.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.Backend;

import com.telnetra.library.http.HttpCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import testing.TestSupport;

/** A form posted to a full URL reaches the server; the reply or the failure comes back to the callback. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    @Test
    public void formReachesTheServerAndTheReplyOrFailureComesBack() {
        Backend backend = TestSupport.backend();
        // The echo route returns the posted name, so the reply shows the value arrived whole
        // despite its space and ampersand, which form encoding must escape.
        backend.routes.put("echo/form", form -> "got " + form.get("name"));
        StringBuilder answer = new StringBuilder();
        Map<String, String> form = new HashMap<>();
        form.put("name", "王 & 李");
        HttpUtils.post("https://api.example/echo/form", form, new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                answer.append(body);
            }

            @Override
            public void onError(Exception e) {
                answer.append("failed: ").append(e);
            }
        });
        TestSupport.waitUntil(() -> answer.length() > 0);
        assertEquals("got 王 & 李", answer.toString());

        // A one-slot array lets the anonymous callback hand the exception out to the test.
        Exception[] failure = new Exception[1];
        HttpUtils.request("http://api.example/no/such/endpoint", form, new HttpCallback() {
            @Override
            public void onSuccess(String body) {
                answer.append("unexpected");
            }

            @Override
            public void onError(Exception e) {
                failure[0] = e;
            }
        });
        TestSupport.waitUntil(() -> failure[0] != null);
        assertTrue(failure[0].getMessage().contains("404"));
        // answer is unchanged, so the failing request did not also reach onSuccess.
        assertEquals("got 王 & 李", answer.toString());
    }
}

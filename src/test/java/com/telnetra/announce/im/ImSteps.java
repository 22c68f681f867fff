package com.telnetra.announce.im;

import android.support.v7.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import testing.TestSupport;

/** What other screens do on the stand-in before the message screens show it, sent as those screens send it. */
final class ImSteps {

    private ImSteps() {
    }

    /**
     * Fills usercode and token from the user, then adds pairs as key, value, key, value; an odd
     * count throws on the last key, and a later pair overwrites an earlier key, usercode and token
     * included. The route is called directly, and an unknown path fails here.
     */
    static Object send(Backend backend, String path, JSONObject user, String... pairs) {
        Map<String, String> form = new HashMap<>();
        form.put("usercode", user.getString("usercode"));
        form.put("token", user.getString("token"));
        for (int i = 0; i < pairs.length; i += 2) form.put(pairs[i], pairs[i + 1]);
        return backend.routes.get(path).apply(form);
    }

    /** The publisher puts up a notice for a model of any sex; answers its code. */
    static String publishNotice(Backend backend, JSONObject publisher, String title) {
        JSONObject reply = (JSONObject) send(backend, "notice/createnotice", publisher, "title", title, "workplaceCode", "440100",
                "startTime", "1893456000", "durationDay", "1", "deadline", "1893369600", "intro", "Stage work", "sex", "2",
                "price", "500", "artistTypeId", "3", "artistTypeName", "模特", "personNum", "5");
        // The reply's data object carries the new notice's code.
        return reply.getJSONObject("data").getString("noticeCode");
    }

    /** A registered model. */
    static JSONObject model(Backend backend, String phone, String nickname) {
        JSONObject user = TestSupport.registered(backend, phone, "secret1", nickname);
        // Gives the user the same type name the notices ask for.
        user.put("artistTypeName", "模特");
        return user;
    }

    /** The adapter row at position, scrolled to and laid out. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // A RecyclerView binds holders only for rows on screen, so scroll first; the wait covers
        // the layout pass that binds the row.
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }
}

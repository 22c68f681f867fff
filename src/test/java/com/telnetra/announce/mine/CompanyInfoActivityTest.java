/*
 * Opens an artist's company page and checks the company fields, the artists listed under that
 * company, and the chat button. The page receives the artist's usercode under "id" and a
 * Gson-built ArtistDetailEntity under "data". Three artists are registered, two sharing one
 * company, so a list count of 2 shows the third is excluded by company name. After the click, the
 * chat target and title are read back from static fields on RongIM.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telnetra.announce.R;
import com.telnetra.announce.home.entity.ArtistDetailEntity;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.TestSupport;

/** The company page of an artist: the company as its operator entered it, its artists, a chat with the artist. */
@RunWith(RobolectricTestRunner.class)
public class CompanyInfoActivityTest {

    /**
     * Registers the user and sets the type and company on the returned record in place, which is
     * what the company's artist list is filtered on.
     */
    static JSONObject artist(Backend backend, String phone, String nickname, String company) {
        JSONObject user = TestSupport.registered(backend, phone, "secret1", nickname);
        user.put("artistTypeName", "歌手");
        user.put("company", company);
        return user;
    }

    @Test
    public void showsTheCompanyAndItsArtistsAndChatsWithTheArtist() {
        Backend backend = TestSupport.backend();
        TestSupport.signedIn(backend, "13800000001", "Ann");
        JSONObject bob = artist(backend, "13800000002", "Bob", "星光传媒");
        artist(backend, "13800000003", "Cat", "星光传媒");
        artist(backend, "13800000004", "Dan", "别家");
        // Company details are keyed by the same name string the artists carry in their company
        // field.
        backend.mine.companies.put("星光传媒", new JSONObject().fluentPut("name", "星光传媒").fluentPut("englishName", "Starlight")
                .fluentPut("address", "广州市天河区").fluentPut("peopleNum", "30").fluentPut("intro", "经纪公司"));

        // The JSON uses unquoted keys and single quotes, which Gson's fromJson(String) accepts
        // because it reads leniently.
        ArtistDetailEntity detail = new Gson().fromJson("{userInfo:{usercode:'" + bob.getString("usercode") + "',nickname:'Bob',company:'星光传媒'}}", ArtistDetailEntity.class);
        Intent open = new Intent().putExtra("id", bob.getString("usercode")).putExtra("data", detail);
        CompanyInfoActivity page = Robolectric.buildActivity(CompanyInfoActivity.class, open).setup().get();
        RecyclerView artists = (RecyclerView) page.findViewById(R.id.tr_artist_list);
        TestSupport.waitUntil(() -> artists.getAdapter().getItemCount() == 2);
        // The company fields load separately from the artist list, so the test also waits for the
        // address text before checking them.
        TestSupport.waitUntil(() -> ((TextView) page.findViewById(R.id.tv_place)).length() > 0);
        assertEquals("星光传媒", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Starlight", ((TextView) page.findViewById(R.id.tv_name_eh)).getText().toString());
        assertEquals("30", ((TextView) page.findViewById(R.id.tv_num)).getText().toString());

        MinePersonalInformationTest.click(page.findViewById(R.id.btn_to_chat));
        assertEquals(bob.getString("usercode"), RongIM.lastChatTargetId);
        assertEquals("Bob", RongIM.lastChatTitle);
    }
}

/*
 * Tests the artist grid, reached through JumpManager code 39, against a backend seeded with
 * artists who differ by type, sex, city and price, plus one user who is not an artist. Each step
 * lays the grid out and collects the cell texts. It compares the set of names and their count
 * rather than the order, since cells fill two staggered columns. Filters keep their state across
 * steps, and the city is switched by posting a CityChangeEvent.
 */
package com.telnetra.announce.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.event.CityChangeEvent;
import com.telnetra.announce.mine.ArtistDetailActivity;

import de.greenrobot.event.EventBus;

import frame.jump.JumpManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import testing.TestSupport;

/** The artists in a two-column grid, narrowed by type, sex, price and city; a cell opens the artist page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendArtistActivityTest {

    /** A registered user who became an artist, with the fields the artist application keeps. */
    public static JSONObject artist(Backend backend, String phone, String name, String typeId, String sex, String city, String price) {
        JSONObject user = TestSupport.registered(backend, phone, "secret1", name);
        user.put("artistTypeId", typeId);
        // Type 1 is named 歌手 and any other type 模特; city 440100 is named 广州市 and any other city
        // 北京市.
        user.put("artistTypeName", typeId.equals("1") ? "歌手" : "模特");
        user.put("sex", sex);
        user.put("cityCode", city);
        user.put("cityName", city.equals("440100") ? "广州市" : "北京市");
        user.put("price", price);
        return user;
    }

    private static RecommendArtistActivity open(Backend backend) {
        TestSupport.signedIn(backend, "13800000009", "Viewer");
        // The jump starts the screen, and its intent, taken from the shadow application, is used
        // to build the activity, so any extras the jump sets reach it.
        JumpManager.getInstance().jump(39, null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(RecommendArtistActivity.class, intent).setup().get();
    }

    /** The names in the grid's cells, once it is laid out. */
    private static List<String> names(RecyclerView grid) {
        // Child views exist only after measure and layout; 4000 tall leaves room for every cell
        // these tests create.
        grid.measure(1000, 4000);
        grid.layout(0, 0, 1000, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) names.addAll(TestSupport.texts(grid.getChildAt(i)));
        return names;
    }

    /** Opens a filter's drop-down and picks a row, as a tap would. */
    private static void pick(RecommendArtistActivity screen, int filter, int row) {
        screen.findViewById(filter).performClick();
        ListView options = (ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The row is passed as both position and id.
        options.getOnItemClickListener().onItemClick(options, null, row, row);
    }

    private static void shows(RecyclerView grid, String... names) {
        // The set comparison ignores column order, and the size check catches a name shown twice.
        TestSupport.waitUntil(() -> new TreeSet<>(List.of(names)).equals(new TreeSet<>(names(grid))) && names(grid).size() == names.length);
    }

    @Test
    public void listsArtistsInTwoColumnsAndOpensTheArtistPage() {
        Backend backend = TestSupport.backend();
        JSONObject ann = artist(backend, "13800000001", "Ann", "1", "0", "440100", "800");
        artist(backend, "13800000002", "Bob", "3", "1", "110100", "5000");
        TestSupport.registered(backend, "13800000003", "secret1", "NotAnArtist");
        RecommendArtistActivity screen = open(backend);
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.tr_foot_list);
        // Both cities' artists appear at first, so no city limit applies yet; NotAnArtist is left
        // out.
        shows(grid, "Ann", "Bob");

        assertEquals(2, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The clicked cell is Ann's, and the artist page receives her usercode in the tgId extra.
        grid.getChildAt(0).performClick();
        Intent page = TestSupport.nextStarted(screen);
        assertEquals(ArtistDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(ann.getString("usercode"), page.getStringExtra("tgId"));
    }

    @Test
    public void eachFilterNarrowsTheListAndItsFirstRowLiftsIt() {
        Backend backend = TestSupport.backend();
        artist(backend, "13800000001", "Ann", "1", "0", "440100", "800");
        artist(backend, "13800000002", "Bob", "3", "1", "110100", "5000");
        artist(backend, "13800000004", "Cat", "1", "0", "110100", "9000");
        RecommendArtistActivity screen = open(backend);
        RecyclerView grid = (RecyclerView) screen.findViewById(R.id.tr_foot_list);
        shows(grid, "Ann", "Bob", "Cat");

        pick(screen, R.id.tvSex, 1);
        // Sex row 1 keeps only Bob, whose sex is 1; row 0 then lifts the sex limit again.
        shows(grid, "Bob");
        pick(screen, R.id.tvSex, 0);
        shows(grid, "Ann", "Bob", "Cat");
        pick(screen, R.id.tvType, 1);
        // Type row 1 keeps the two type 1 artists, Ann and Cat.
        shows(grid, "Ann", "Cat");
        pick(screen, R.id.tvPrice, 4);
        // Price row 4 is 6000以上 and keeps Cat's 9000 of the type 1 pair; row 1 keeps Ann's 800,
        // and row 0 lifts the price limit while the type limit stays.
        shows(grid, "Cat");
        assertEquals("6000以上", ((TextView) screen.findViewById(R.id.tvPrice)).getText().toString());
        pick(screen, R.id.tvPrice, 1);
        shows(grid, "Ann");
        pick(screen, R.id.tvPrice, 0);
        shows(grid, "Ann", "Cat");
        EventBus.getDefault().post(new CityChangeEvent("北京市", "110100", "2"));
        // Posting the event for city 110100 leaves Cat, the only type 1 artist there, and the city
        // label drops the trailing 市.
        shows(grid, "Cat");
        assertEquals("北京", ((TextView) screen.findViewById(R.id.tvCity)).getText().toString());
    }
}

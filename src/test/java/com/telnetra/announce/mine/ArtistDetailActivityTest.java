/*
 * Opens the artist detail screen for one artist and checks its three tab fragments against data
 * seeded into the test Backend. The profile tab must show city, height, intro, company and fee,
 * and open the H5 video page and the company page. The album tab must list the fixed image, the
 * video and one added photo in that order, and open a viewer at the tapped index. The moments tab
 * must list only the artist's own moment. Fragments are found through the activity's fragment
 * manager, and RecyclerViews are laid out by hand so their rows exist to be clicked.
 */
package com.telnetra.announce.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.telnetra.announce.R;
import com.telnetra.announce.activity.ShowPhotoActivity;
import com.telnetra.announce.dynamic.DynamicDeatailActivity;
import com.telnetra.announce.dynamic.entity.DynamicsEntity;
import com.telnetra.announce.h5.H5Activity;
import com.telnetra.announce.home.RecommendArtistActivityTest;
import com.telnetra.announce.mine.fragment.Artist.ArtistAlbumFragment;
import com.telnetra.announce.mine.fragment.Artist.ArtistDetailFragment;
import com.telnetra.announce.mine.fragment.Artist.ArtistDynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import testing.TestSupport;

/** The artist page's profile, album and moments tabs (the artist's own only), each opening what it shows. */
@RunWith(RobolectricTestRunner.class)
public class ArtistDetailActivityTest {

    /**
     * Used both as the artist's video path and as the value expected in the album list and in the
     * H5 "param" extra.
     */
    private static final String VIDEO = "https://upload.example/video/a.mp4";

    /**
     * Builds a request form the way the Backend routes take it: the user's usercode and token,
     * then alternating key/value pairs. For example, ("content", "x") adds content=x. An odd
     * number of pairs makes pairs[i + 1] run past the array and throw.
     */
    private static Map<String, String> as(JSONObject user, String... pairs) {
        Map<String, String> form = new HashMap<>();
        form.put("usercode", user.getString("usercode"));
        form.put("token", user.getString("token"));
        for (int i = 0; i < pairs.length; i += 2) form.put(pairs[i], pairs[i + 1]);
        return form;
    }

    /**
     * Searches the activity's attached fragments for the first one of the given class and looks up
     * the id in its view. It throws AssertionError when no fragment of that class is attached.
     */
    private static View view(ArtistDetailActivity screen, Class<? extends Fragment> tab, int id) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(id);
        }
        throw new AssertionError("no tab " + tab);
    }

    /**
     * Measures and lays the list out at a fixed size so the RecyclerView creates its child views.
     * Before this, getChildAt finds no rows.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(1000, 4000);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void showsTheProfileAlbumAndMomentsAndOpensEach() {
        Backend backend = TestSupport.backend();
        JSONObject viewer = TestSupport.signedIn(backend, "13800000009", "Viewer");
        JSONObject ann = RecommendArtistActivityTest.artist(backend, "13800000001", "Ann", "1", "0", "440100", "800");
        // The artist record is extended in place with the fields the profile and album read.
        ann.put("height", "168");
        ann.put("intro", "流行歌手");
        ann.put("company", "星光传媒");
        ann.put("videoPathStr", VIDEO);
        ann.put("videoCoverPathStr", "https://upload.example/img/cover.jpg");
        ann.put("imgPathStr", "https://upload.example/img/n1.jpg");
        // Routes are called directly to seed one extra photo for the artist and one moment each
        // for the artist and the viewer. The viewer's moment must not reach the artist's moments
        // tab.
        backend.routes.get("home/user/addphoto").apply(as(ann, "photo_url", "https://upload.example/img/p1.jpg"));
        backend.routes.get("usermoments/createmoments").apply(as(ann, "content", "今晚演出"));
        backend.routes.get("usermoments/createmoments").apply(as(viewer, "content", "别人的动态"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistDetailActivity.class);
        // The screen receives the artist's usercode under "tgId".
        intent.putExtra("tgId", ann.getString("usercode"));
        ArtistDetailActivity screen = Robolectric.buildActivity(ArtistDetailActivity.class, intent).setup().get();

        // getRootView widens the text search below to the whole window, not only the profile
        // fragment.
        View profile = view(screen, ArtistDetailFragment.class, R.id.tv_city).getRootView();
        // The company text appears only after the detail reply, so its presence marks the profile
        // as loaded.
        TestSupport.waitUntil(() -> TestSupport.texts(profile).contains("星光传媒"));
        // The fee seeded as "800" must appear in its full label form, with the unit per
        // appearance.
        assertTrue(TestSupport.texts(profile).containsAll(List.of("广州市", "168", "流行歌手", "出场费：800元/次")));
        view(screen, ArtistDetailFragment.class, R.id.rl_video).performClick();
        Intent video = TestSupport.nextStarted(screen);
        assertEquals(H5Activity.class.getName(), video.getComponent().getClassName());
        assertEquals(VIDEO, video.getStringExtra("param"));
        view(screen, ArtistDetailFragment.class, R.id.tv_sign_up).performClick();
        Intent company = TestSupport.nextStarted(screen);
        assertEquals(CompanyInfoActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(ann.getString("usercode"), company.getStringExtra("id"));

        RecyclerView album = (RecyclerView) view(screen, ArtistAlbumFragment.class, R.id.tr_foot_list);
        TestSupport.waitUntil(() -> album.getAdapter().getItemCount() == 3);
        // Position 2 is the added photo. The viewer receives all three album entries in order and
        // index 2.
        laidOut(album).getChildAt(2).performClick();
        Intent photo = TestSupport.nextStarted(screen);
        assertEquals(ShowPhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(List.of("https://upload.example/img/n1.jpg", VIDEO, "https://upload.example/img/p1.jpg"),
                photo.getStringArrayListExtra("imgs"));
        assertEquals(2, photo.getIntExtra("index", -1));
        // Position 1 is the video; it opens the H5 page with the video URL instead of the photo
        // viewer.
        album.getChildAt(1).performClick();
        assertEquals(VIDEO, TestSupport.nextStarted(screen).getStringExtra("param"));

        RecyclerView moments = (RecyclerView) view(screen, ArtistDynamicFragment.class, R.id.tr_foot_list);
        TestSupport.waitUntil(() -> moments.getAdapter().getItemCount() == 1);
        // The click goes to the row's layout_content child rather than the row itself.
        laidOut(moments).getChildAt(0).findViewById(R.id.layout_content).performClick();
        Intent moment = TestSupport.nextStarted(screen);
        assertEquals(DynamicDeatailActivity.class.getName(), moment.getComponent().getClassName());
        // The tapped moment is passed whole as a serializable MomentsInfoBean under "data".
        assertEquals("今晚演出", ((DynamicsEntity.MomentsInfoBean) moment.getSerializableExtra("data")).getContent());
    }
}

/*
 * Drives JumpManager by numeric id and reads the intent it starts from the application's queue. It
 * then builds the named activity from that intent to check the extras arrived. Id 46 must open
 * H5Activity, load the param URL and show the page title. Id 49 must open ShowPhotoActivity with
 * the image list at the given index. An id with no route starts nothing. Every test goes through
 * jumped.
 */
package frame.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.telnetra.announce.R;
import com.telnetra.announce.activity.ShowPhotoActivity;
import com.telnetra.announce.h5.H5Activity;

import frame.app.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Jump ids open their screens with the callers' extras: the web page (46) and the viewer (49). */
@RunWith(RobolectricTestRunner.class)
public class JumpManagerTest {

    /**
     * Returns null when nothing was started, which the last test relies on.
     */
    private Intent jumped(int id, Bundle extras) {
        BaseApplication.currentActivity = null; // no screen of an earlier test is open
        JumpManager.getInstance().jump(id, extras);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void webPageLoadsTheParamAndTakesThePageTitle() {
        Bundle extras = new Bundle();
        extras.putString("param", "https://app.example/question/getQA?qid=7");
        Intent intent = jumped(46, extras);
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());

        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        android.webkit.WebView view = (android.webkit.WebView) page.findViewById(R.id.webview);
        ShadowWebView web = Shadows.shadowOf(view);
        assertEquals("https://app.example/question/getQA?qid=7", web.getLastLoadedUrl());
        // The client's finish hook is called by hand with the URL last loaded, and this is what
        // makes the page set its title.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        // Robolectric's WebView gives the address as the page title.
        assertEquals("https://app.example/question/getQA?qid=7", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void viewerShowsTheImagesFromTheIndex() {
        Bundle extras = new Bundle();
        extras.putStringArrayList("imgs", new ArrayList<>(List.of("https://upload.example/img/1.jpg", "https://upload.example/img/2.jpg", "https://upload.example/img/3.jpg")));
        // Index 2 is the third of three images, so the pager must open on its last page rather
        // than the first.
        extras.putInt("index", 2);
        Intent intent = jumped(49, extras);
        assertEquals(ShowPhotoActivity.class.getName(), intent.getComponent().getClassName());

        ShowPhotoActivity viewer = Robolectric.buildActivity(ShowPhotoActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.vp_photos);
        assertEquals(3, pager.getAdapter().getCount());
        // Item 2, not 0, shows the index extra was carried through the jump into the viewer.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void anIdWithNoRouteStartsNothing() {
        // A null extras bundle is accepted for an unrouted id, and no intent is queued.
        assertNull(jumped(999, null));
    }
}

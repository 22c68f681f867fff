/*
 * Wires a ListViewManager to a bare RecyclerView and a minimal adapter, then records which
 * listener the manager calls as data is set and the list is scrolled. After two refreshes, each
 * followed by setData, only the second page remains. Scrolling to the end of a laid-out full page
 * asks for more, and addData appends. After an empty page, further scrolling asks for nothing.
 */
package frame.view.list;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import frame.adapter.BaseListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Paging of the lists: a refresh starts again at page 1, the end of the list asks for the next page, an empty page ends it. */
@RunWith(RobolectricTestRunner.class)
public class ListViewManagerTest {

    @Test
    public void refreshReplacesScrollingToTheEndAppendsAndAnEmptyPageEndsPaging() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        // 300 pixels of height against 100-pixel rows fits three rows, so five rows leave room to
        // scroll to the end.
        activity.setContentView(list, new ViewGroup.LayoutParams(400, 300));
        BaseListAdapter<String> adapter = new BaseListAdapter<String>(activity) {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(400, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(getDataList().get(position));
            }
        };
        ListViewManager manager = new ListViewManager();
        List<String> asked = new ArrayList<>();
        manager.setOnRefreshListener(() -> asked.add("refresh"));
        manager.setOnLoadMoreListener(() -> asked.add("more"));
        manager.setConfig(new RecyclerConfig.RecyclerConfigBuilder<String>().setAdapter(adapter)
                .setRecyclerView(list).setLayoutManager(new LinearLayoutManager(activity)).build());

        // Each refresh is recorded by the refresh listener, and the setData after it replaces the
        // adapter's data rather than appending, as the assertion after the second one shows.
        manager.refresh();
        manager.setData(List.of("a", "b", "c", "d", "e"));
        manager.refresh();
        manager.setData(List.of("1", "2", "3", "4", "5"));
        assertEquals(List.of("1", "2", "3", "4", "5"), adapter.getDataList());

        // Measures and lays out at 400 by 300 by hand so the rows exist before the scroll.
        layOut(list);
        // 1000 pixels passes the end of five 100-pixel rows in a 300-pixel view, which brings the
        // single load-more request.
        list.scrollBy(0, 1000);
        assertEquals(List.of("refresh", "refresh", "more"), asked);
        manager.addData(List.of("6", "7"));
        assertEquals(7, adapter.getItemCount());

        layOut(list);
        // With seven rows the scroll reaches the end again and asks for another page, recorded as
        // the second "more".
        list.scrollBy(0, 1000);
        // The empty page adds no rows, and the scroll after it records no further request, so the
        // empty page has ended paging.
        manager.addData(new ArrayList<String>());
        layOut(list);
        list.scrollBy(0, 1000);
        assertEquals(List.of("refresh", "refresh", "more", "more"), asked);
        assertEquals(7, adapter.getItemCount());
    }

    /**
     * EXACTLY specs force the same 400 by 300 size given in setContentView, whatever the parent
     * would offer.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
    }
}

/*
 * Wraps a ListView in the pull-to-refresh base and puts the base's refresh indicators inside the
 * list as a header and a footer row. createRefreshableView builds the list and both indicator rows
 * once. showIndicator then shows or hides those two rows. The two isReadyFor methods tell the base
 * when the list sits at its top or bottom edge, so a pull can begin there. setAdapter and
 * setOnItemClickListener hand through to the inner list.
 */
package com.telnetra.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull to refresh. The indicators sit in a header and a footer of the list, so
 * the list's item positions start at 1.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private TextView headerText;
    private TextView footerText;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs);
        // the list reads the same attributes, id included; it gets its own id
        listView.setId(android.R.id.list);
        // Header and footer are added here, before any setAdapter call, since older ListView
        // versions take header views only before an adapter is set.
        headerText = addIndicator(listView, true);
        footerText = addIndicator(listView, false);
        return listView;
    }

    private TextView addIndicator(ListView listView, boolean header) {
        FrameLayout frame = new FrameLayout(getContext());
        TextView text = new TextView(getContext());
        // Vertical padding of 12 dp in pixels, for example 24 px at density 2.0; the cast drops
        // any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setGravity(Gravity.CENTER);
        // Both indicators start hidden and only showIndicator makes one visible.
        text.setVisibility(GONE);
        frame.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        if (header) {
            // isSelectable false keeps the indicator row from being clicked or selected like an
            // item.
            listView.addHeaderView(frame, null, false);
        } else {
            listView.addFooterView(frame, null, false);
        }
        return text;
    }

    @Override
    protected void showIndicator(boolean start, String text) {
        // At most one indicator is visible at a time, and null text hides both of them.
        headerText.setVisibility(start && text != null ? VISIBLE : GONE);
        footerText.setVisibility(!start && text != null ? VISIBLE : GONE);
        (start ? headerText : footerText).setText(text);
        if (!start && text != null) {
            // getCount includes the header and footer, so count - 1 is the footer row: with 10
            // items the count is 12 and selection 11 brings the footer text into view.
            getRefreshableView().setSelection(getRefreshableView().getCount() - 1);
        }
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        // A list with no laid-out children counts as ready. Otherwise position 0 (the header row)
        // must be showing, with its top not above the top padding.
        return list.getChildCount() == 0
                || list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        // The bottom check mirrors the top one: the last position (the footer row) must be
        // visible, with its bottom not below the height minus the bottom padding.
        return list.getChildCount() == 0
                || list.getLastVisiblePosition() == list.getCount() - 1
                && list.getChildAt(list.getChildCount() - 1).getBottom() <= list.getHeight() - list.getPaddingBottom();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}

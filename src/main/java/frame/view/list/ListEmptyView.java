package frame.view.list;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;

import com.telnetra.announce.R;

/**
 * Shows the "no data" text in the middle of the list when a load has left it empty.
 */
public class ListEmptyView extends RecyclerView.ItemDecoration {
    /**
     * Set by ListViewManager on the first delivered rows, so nothing shows before a load ends.
     */
    boolean shown;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The adapter must be set; the text shows only while it has no rows.
        if (!shown || parent.getAdapter().getItemCount() > 0) return;
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * parent.getResources().getDisplayMetrics().scaledDensity);
        c.drawText(parent.getContext().getString(R.string.list_empty), parent.getWidth() / 2f, parent.getHeight() / 2f, paint);
    }
}

/*
 * Contract for a page with presenter type T: show and hide hooks, toolbar, layout id, and view and
 * data setup.
 */
package frame.page;

import android.support.v7.widget.Toolbar;

public interface BasePage<T> {

    void onPageShow();

    void onPageHide();

    Toolbar getToolbar();

    void initViews();

    int getLayoutId();

    void initData();

    void loadData();

    T getPresenter();
}

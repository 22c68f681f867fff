package frame.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnetra.announce.R;

import frame.dialog.DialogManager;
import frame.jump.JumpManager;

/**
 * Screen with a title bar (back button, title, right text or icon) above the layout given to
 * setContentView. setContentView binds the views with ButterKnife and then runs the hooks in this
 * order: initTitle, initTitleBar, setupTitle, initView, initViews, initData, loadData; onDelayedLoad
 * runs once onCreate has returned.
 */
public class BaseTitleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Title modes (getMode and its other names): title bar without back button, with back
     * button, no title bar.
     */
    public static final int MODE_NO_BACK = 0;
    /**
     * Any value other than MODE_NO_BACK and MODE_NO_TITLE acts as MODE_BACK.
     */
    public static final int MODE_BACK = 2;
    public static final int MODE_NO_TITLE = 3;

    protected DialogManager dialogHelper;
    private Object presenter;
    private View titleBar;
    private ImageView ivLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView ivRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same DialogManager as dialogManager, under another name.
        dialogHelper = dialogManager;
        // The first factory a screen overrides gives the presenter that getPresenter returns.
        presenter = initPresenter();
        // When every factory returns null, getPresenter returns null.
        if (presenter == null) presenter = createPresenter();
        if (presenter == null) presenter = providePresenter();
        if (presenter == null) presenter = onCreatePresenter();
        if (presenter == null) presenter = createPresenterObject();
        if (presenter == null) presenter = createBasePresenter();
        if (presenter == null) presenter = newPresenter();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent, so the root's own layout_* attributes are dropped.
        View root = getLayoutInflater().inflate(R.layout.base_title_bar, null);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) root.findViewById(R.id.title_content), true);
        super.setContentView(root);
        // The title setters below need these fields; calling them before setContentView throws a
        // NullPointerException.
        titleBar = root.findViewById(R.id.title_bar);
        ivLeft = (ImageView) root.findViewById(R.id.ivLeft);
        tvTitle = (TextView) root.findViewById(R.id.tvTitle);
        tvRight = (TextView) root.findViewById(R.id.tvRight);
        ivRight = (ImageView) root.findViewById(R.id.ivRight);
        // The back button goes through onClick first, so screens that handle R.id.ivLeft there
        // keep doing so; if they leave the screen open it is closed here.
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTitleActivity.this.onClick(v);
                if (!isFinishing()) {
                    goBack();
                }
            }
        });
        // Right text and right icon both reach onClick; a screen tells them apart by view id.
        setRightClickListener(this);
        // hasTitleBar and hasBackButton read getMode, so the mode chain runs here, once.
        setTitleBarVisible(hasTitleBar());
        setBackVisible(hasBackButton());
        setSwipeBackEnable(isSwipeBackEnabled());
        if (isFullScreen()) {
            // isFullScreen is read only here; a later change has no effect.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Bound after the title bar is in place and before the hooks, so every hook can use the
        // bound fields.
        ButterKnife.bind(this);
        initTitle();
        initTitleBar();
        setupTitle();
        initView();
        initViews();
        initGrid();
        initData();
        loadData();
        // Posted to the calling thread's looper, so it runs in a later message; skipped if the
        // screen is already finishing.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onDelayedLoad();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the bindings made in setContentView before the base class tears down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    // ---- hooks, all empty here ----

    public void initTitle() {
    }

    public void initTitleBar() {
    }

    public void setupTitle() {
    }

    public void initView() {
    }

    public void initViews() {
    }

    /**
     * Runs between initViews and initData.
     */
    public void initGrid() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    /**
     * Runs only if the screen is not finishing by then.
     */
    public void onDelayedLoad() {
    }

    /**
     * Title mode, one of MODE_*; a screen overrides one of getMode, getTitleBarType, getTitleMode,
     * getTitleStyle, getTitleType, getLayoutType, getLayoutId or exitOnDoubleBack.
     */
    public int getMode() {
        // Each name defers to the next. An override ends the chain there: names before it return
        // its value, names after it keep MODE_BACK.
        return getTitleBarType();
    }

    public int getTitleBarType() {
        return getTitleMode();
    }

    public int getTitleMode() {
        return getTitleStyle();
    }

    public int getTitleStyle() {
        return getTitleType();
    }

    public int getTitleType() {
        return getLayoutType();
    }

    public int getLayoutType() {
        return getLayoutId();
    }

    public int getLayoutId() {
        // Returns a title mode, not a layout resource id.
        return exitOnDoubleBack();
    }

    public int exitOnDoubleBack() {
        // Default: title bar with back button.
        return MODE_BACK;
    }

    protected boolean hasTitleBar() {
        return getMode() != MODE_NO_TITLE;
    }

    protected boolean hasBackButton() {
        // With MODE_NO_TITLE this is true, but the button sits in the hidden bar.
        return getMode() != MODE_NO_BACK;
    }

    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Main tabs and tab pages are left by Back pressed twice, not by swiping.
     */
    protected boolean isMainTab() {
        return false;
    }

    protected boolean isTabPage() {
        return false;
    }

    protected boolean isSwipeBackEnabled() {
        // Swipe-back is off on main tabs and tab pages.
        return !isMainTab() && !isTabPage();
    }

    @Override
    protected boolean isBackInterceptable() {
        return isMainTab() || isTabPage();
    }

    // ---- presenter factories: null unless a screen overrides one ----

    protected Object initPresenter() {
        return null;
    }

    protected Object createPresenter() {
        return null;
    }

    protected Object providePresenter() {
        return null;
    }

    protected Object onCreatePresenter() {
        return null;
    }

    protected Object createPresenterObject() {
        return null;
    }

    protected Object createBasePresenter() {
        return null;
    }

    protected Object newPresenter() {
        return null;
    }

    protected Object getPresenter() {
        // null before onCreate has run, and after it when no factory gave a presenter.
        return presenter;
    }

    // ---- title bar ----

    @Override
    public void onClick(View v) {
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setHeaderTitle(String title) {
        setTitleText(title);
    }

    public void setRightText(String text) {
        tvRight.setText(text);
        // Setting the text also shows it; the right icon keeps its own visibility.
        tvRight.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(Drawable icon) {
        ivRight.setImageDrawable(icon);
        ivRight.setVisibility(View.VISIBLE);
    }

    public void setRightImage(Drawable icon) {
        setRightIcon(icon);
    }

    /**
     * For both the right text and the right icon.
     */
    public void setRightClickListener(View.OnClickListener listener) {
        // One listener for both, by default this activity's onClick.
        tvRight.setOnClickListener(listener);
        ivRight.setOnClickListener(listener);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setBackVisible(boolean visible) {
        ivLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackEnabled(boolean enabled) {
        setBackVisible(enabled);
    }

    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Lets the layout reach under a translucent status bar.
     */
    @Override
    public void setImmersive(boolean immersive) {
        if (immersive) {
            // Lets the layout draw under the status bar; the flag exists from API 19.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void goBack() {
        // Overriding this changes what the back button does after onClick.
        finish();
    }

    /**
     * Without a signed-in user the login screen (jump id 4) is opened.
     */
    protected void handleNotLoggedIn() {
        JumpManager.getInstance().jump(4, null);
    }

    // ---- loading ----

    public void showLoading(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        dismissLoading();
    }

    protected void dismissProgressDialog() {
        dismissLoading();
    }
}

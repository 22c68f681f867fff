package com.telnetra.announce.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.telnetra.announce.AppAttrs;
import com.telnetra.announce.R;
import com.telnetra.announce.utils.SpanHelper;

import frame.jump.JumpManager;
import frame.util.text.LinkUtils;

import java.util.List;

/**
 * 可展开的TextView
 */

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * The Default max lines.
     */
    private final static int DEFAULT_MAX_LINES = 8; // 大于此行数后，多出部分会被隐藏

    /**
     * The Default animation duration.
     */
    private final static int DEFAULT_ANIM_DURATION = 300;

    /**
     * The Default text size.
     */
    private final static float DEFAULT_TEXT_SIZE = 16;

    /**
     * The Default line spacing multiplier.
     */
    private final static float DEFAULT_LINE_SPACING = 1;

    /**
     * Gravity enumeration
     */
    private static final int GRAVITY_START = 0;
    /**
     * These match the integer read from attribute index 10 in init. Any other value leaves the
     * toggle without gravity.
     */
    private static final int GRAVITY_CENTER = 1;
    private static final int GRAVITY_END = 2;

    /**
     * Both children come from R.layout.expandabletextview and are assigned only in findViews.
     */
    protected TextView contentText;
    /**
     * The Toggle.
     */
    protected TextView toggleView;

    /**
     * True while the text is collapsed to the max lines.
     */
    private boolean collapsed = true;

    /**
     * Listener that receives a notification when the expanded state of a TextView changes.
     */
    private OnExpandStateChangeListener expandStateListener;

    /**
     * Collapsed states for use in a group with RecyclerView
     */
    private SparseBooleanArray collapsedStates;
    /**
     * A temporary storage last fully-drawn animated view's position that belongs to a group
     */
    private int position;
    /**
     * Height of the view while collapsed
     */
    private int collapsedHeight;
    /**
     * Height of the full text
     */
    private int fullTextHeight;
    /**
     * Line count above which the text is clamped and the toggle shown. It is read from attribute
     * index 0, with DEFAULT_MAX_LINES as the default.
     */
    private int maxLines;
    /**
     * Posted rather than run inline so both heights are read after layout. extraHeight then covers
     * the toggle and padding, which the animation subtracts from the text's max height.
     */
    private Runnable offsetRunnable = new Runnable() {

        @Override
        public void run() {
            // Height taken by everything besides the text
            extraHeight = getHeight() - contentText.getHeight();
        }
    };
    /**
     * The Extra height.
     */
    private int extraHeight;

    ///////////////////////////////////////////////////////////////////////////
    // Style able attributes
    ///////////////////////////////////////////////////////////////////////////

    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    /**
     * Default is {@link #GRAVITY_END}
     */
    private int gravity;
    /// Text content text
    private String expandText;
    private String collapseText;
    private int animDuration;
    /**
     * The TextView's textSize, textColor and lineSpacing attributes.
     */
    private float textSize, lineSpacing;
    private int textColor;
    private int toggleTextColor;
    /**
     * Set from the start of a toggle animation until its end. While set, onInterceptTouchEvent
     * takes touches away from the children.
     */
    private boolean animating;

    /**
     * Instantiates a new Expandable text view.
     *
     * @param context          the context
     * @param attrs            the attrs
     * @param defaultStyleAttr the default style attr
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);
        // init inflates the children and reads attributes first. findViews needs those values and
        // runs later, from onFinishInflate.
        init(context, attrs);
    }

    /**
     * Instantiates a new Expandable text view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Instantiates a new Expandable text view.
     *
     * @param context the context
     */
    public ExpandableTextView(Context context) {
        this(context, null);
    }

    @Override
    public void setOrientation(int orientation) {
        // The height math assumes the text and toggle are stacked, so horizontal is rejected.
        if (HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    /**
     * Flips between clamped and full text, saves the state for the bound position and animates the
     * height.
     */
    @Override
    public void onClick(View view) {
        // Text that fits within maxLines never shows the toggle, so there is nothing to flip.
        if (toggleView.getVisibility() != View.VISIBLE) {
            return;
        }

        // Toggle
        collapsed = !collapsed;
        toggleView.setText(collapsed ? expandText : collapseText);
        toggleView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandDrawable : collapseDrawable, null, null, null);

        // Mark collapsed states
        if (collapsedStates != null) {
            // Stores the same flag that bindState reads back, where true is the default.
            collapsedStates.put(position, collapsed);
        }
        // Animate and notify for callback
        animating = true;
        ExpandableTextView.ExpandAnimation animation;
        // Collapsing returns to the height measured in onMeasure. Expanding adds the hidden text:
        // height 400, text 320 and full text 600 give 400 + 600 - 320 = 680.
        if (collapsed) {
            animation = new ExpandableTextView.ExpandAnimation(ExpandableTextView.this, getHeight(), collapsedHeight);
        } else {
            animation = new ExpandableTextView.ExpandAnimation(ExpandableTextView.this, getHeight(), (getHeight() + fullTextHeight) - contentText.getHeight());
        }
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The last frame already set the layout height, so the size holds after the
                // transform is cleared.
                clearAnimation();
                animating = false;
                if (expandStateListener != null) {
                    // !collapsed is true when the full text is now shown.
                    expandStateListener.onExpandStateChanged(contentText, !collapsed);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Cancels a running animation, so a quick second tap starts from the current height.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returns true while animating, so children get no touches mid-animation.
        return animating;
    }

    @Override
    protected void onFinishInflate() {
        // Child references are assigned only here. The view must be inflated from XML before
        // setText or bindState runs.
        super.onFinishInflate();
        findViews();
    }

    /**
     * Set by setText so the next measure recounts lines. Other layout passes measure normally.
     */
    private boolean needsMeasure;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a new text or while gone, measure as usual
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared so later passes keep this result until the text changes again.
        needsMeasure = false;

        // Enforces TextView to be re-measured
        toggleView.setVisibility(GONE);
        // Measures with no line limit to get the true line count and full height.
        contentText.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text that fits keeps the toggle gone and keeps the unlimited measure.
        if (contentText.getLineCount() <= maxLines) {
            return;
        }

        // Must follow the unlimited measure, because getTextHeight reads the full layout.
        fullTextHeight = getTextHeight(contentText);
        if (collapsed) {
            // Clamped only in the collapsed state; otherwise all lines stay.
            contentText.setMaxLines(maxLines);
        }
        toggleView.setVisibility(VISIBLE);
        // Fits TextView height to it's content
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Gets proper collapsed height
        if (collapsed) {
            // collapsedHeight is known now, but extraHeight must wait until after layout.
            contentText.post(offsetRunnable);
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * Sets on expand state change listener.
     *
     * @param listener the listener
     */
    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }

    /**
     * Sets text.
     *
     * @param text the text
     */
    public void setText(@Nullable CharSequence text) {
        // Set before the text changes so the next measure recounts lines.
        needsMeasure = true;

        // Null text is treated as an empty string.
        final List<String> urls = LinkUtils.findUrls(text == null ? "" : text.toString());
        contentText.setText(SpanHelper.replaceUrls(text == null ? "" : text.toString(), urls));
        Link myLink = new Link(SpanHelper.LINK_LABEL)
                .setTextColor(Color.parseColor("#38639C"))
                .setTextColor(Color.parseColor("#38639C"))
                .setHighlightAlpha(0.4f)
                .setUnderlined(false)
                .setBold(true)
                .setOnLongClickListener(new Link.OnLongClickListener() {
                    @Override
                    public void onLongClick(String clicked) {
                    }
                }).setOnClickListener(new Link.OnClickListener() {
                    @Override
                    public void onClick(String clicked) {
                        Bundle bundle = new Bundle();
                        // Every tap opens the first URL found in the text, whichever link was
                        // tapped.
                        bundle.putString("param", urls.get(0));
                        JumpManager.getInstance().jump(46, bundle, null);
                    }
                });
        LinkBuilder.on(contentText)
                .addLink(myLink)
                .build();
        // Empty text hides the whole view.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /**
     * Bind for a view holder's position, retrieves it's expanded/collapsed state
     *
     * @param text                  the text
     * @param connectedCollapsedMap the connected collapsed map
     * @param position              the position
     */
    public void bindState(@Nullable CharSequence text, @NonNull SparseBooleanArray connectedCollapsedMap, int position) {
        // Record for later
        this.collapsedStates = connectedCollapsedMap;
        // The map must be non-null and shared across rows. onClick writes this position's state
        // back into it.
        this.position = position;

        // Get collapsed, default is collapsed (true)
        boolean collapsed = connectedCollapsedMap.get(position, true);

        // Stops any animation left over from the row this view showed before.
        clearAnimation();

        // Set before setText so the next measure clamps or not to match.
        this.collapsed = collapsed;
        toggleView.setText(collapsed ? expandText : collapseText);
        toggleView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandDrawable : collapseDrawable, null, null, null);
        setText(text);
        // An animation leaves a fixed pixel height; wrap content lets the new text size the view.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Returns the content TextView.
     *
     * @return the m text
     */
    public TextView getMText() {
        // Both branches return contentText, which is null before inflation.
        return contentText == null ? null : contentText;
    }

    /**
     * Returns TextView's content.
     *
     * @return embedded TextView's content text
     */
    @Nullable
    public CharSequence getText() {
        // Returns an empty string instead of null before the children exist.
        return contentText == null ? "" : contentText.getText();
    }

    private void init(Context context, AttributeSet attrs) {
        // Default visibility is gone
        LayoutInflater.from(context).inflate(R.layout.expandabletextview, this, true);
        // Must follow the inflate; vertical is the only orientation setOrientation accepts.
        setOrientation(LinearLayout.VERTICAL);
        // Stays gone until setText receives non-empty text.
        setVisibility(GONE);

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppAttrs.Styleables.ExpandableTextView);

        // Indices follow the order of the ExpandableTextView styleable array. Reordering that
        // array shifts every read below.
        maxLines = typedArray.getInt(0, DEFAULT_MAX_LINES);
        animDuration = typedArray.getInt(1, DEFAULT_ANIM_DURATION);

        // TextView
        textSize = typedArray.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics()));
        lineSpacing = typedArray.getFloat(4, DEFAULT_LINE_SPACING);
        textColor = typedArray.getColor(3, Color.BLACK);

        // Toggle
        expandDrawable = typedArray.getDrawable(5);
        collapseDrawable = typedArray.getDrawable(7);
        gravity = typedArray.getInt(10, GRAVITY_END);

        // text
        expandText = typedArray.getString(6);
        collapseText = typedArray.getString(8);
        toggleTextColor = typedArray.getColor(9, Color.BLACK);


        // fallbacks for drawables and text
        if (expandDrawable == null) {
            expandDrawable = loadDrawable(getContext(), R.mipmap.ic_expand_more_blue);
        }

        if (collapseDrawable == null) {
            collapseDrawable = loadDrawable(getContext(), R.mipmap.ic_expand_less_blue);
        }

        if (expandText == null) {
            expandText = getContext().getString(R.string.expand_string);
        }

        if (collapseText == null) {
            collapseText = getContext().getString(R.string.collapsed_string);
        }

        // Recycled after the last read; the array must not be used afterwards.
        typedArray.recycle();
    }

    private void findViews() {
        contentText = (TextView) findViewById(R.id.expandable_text);
        contentText.setTextColor(textColor);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentText.setLineSpacing(0, lineSpacing);

        toggleView = (TextView) findViewById(R.id.expand_collapse);

        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A value outside the three constants leaves the params without gravity.
        if (gravity == GRAVITY_START) {
            layoutParams.gravity = Gravity.START;
        } else if (gravity == GRAVITY_CENTER) {
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (gravity == GRAVITY_END) {
            layoutParams.gravity = Gravity.END;
        }
        toggleView.setLayoutParams(layoutParams);

        // Toggle
        toggleView.setText(collapsed ? expandText : collapseText);
        toggleView.setTextColor(toggleTextColor);
        toggleView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandDrawable : collapseDrawable, null, null, null);
        // 10 px between the toggle icon and its label.
        toggleView.setCompoundDrawablePadding(10);
        toggleView.setOnClickListener(this);
    }

    /**
     * Animates the whole view's height between two values and shrinks the text's max height to
     * match.
     */
    class ExpandAnimation extends Animation {
        private final View targetView;
        private final int startHeight;
        private final int endHeight;

        /**
         * Instantiates a new Expand animation.
         *
         * @param target      the target
         * @param startHeight the start height
         * @param endHeight   the end height
         */
        public ExpandAnimation(View target, int startHeight, int endHeight) {
            targetView = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Linear in interpolatedTime: from 400 to 680, t = 0.5 gives 540, and the text may use
            // 540 minus extraHeight.
            final int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentText.setMaxHeight(newHeight - extraHeight);
            targetView.getLayoutParams().height = newHeight;
            targetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework the layout bounds change during the animation.
            return true;
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////
    // / Inner classes
    // /////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Listener for monitoring events about grouping expand collapse of item.
     */
    public interface OnExpandStateChangeListener {
        /**
         * Called when the expanded/collapsed state changes.
         *
         * @param textView   the text view
         * @param isExpanded the is expanded
         */
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////
    // / Helper methods
    // /////////////////////////////////////////////////////////////////////////////////////////////

    private static boolean isLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Lollipop and later resolve the drawable against the context theme; older releases use the
     * unthemed overload.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static Drawable loadDrawable(@NonNull Context context, @DrawableRes int id) {
        final Resources resources = context.getResources();
        if (isLollipop()) {
            return resources.getDrawable(id, context.getTheme());
        } else {
            return resources.getDrawable(id);
        }
    }

    private static int getTextHeight(@NonNull TextView textView) {
        // The top of the line after the last equals the height of all lines. Compound padding adds
        // the padding and any compound drawables. Needs a non-null layout, so call only after
        // measuring.
        return textView.getLayout().getLineTop(textView.getLineCount()) + (textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
    }
}

// A small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
// this app, with only the members the app calls: the navigator that lays out a row of titles from
// its adapter (scrollable, or sharing the width by weight in adjust mode) with the indicator
// behind them, and moves selection and indicator as the bound pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private static final int SCROLL_STATE_IDLE = 0;

    /**
     * When true, every layout applies the current selection again: the titles' states, the
     * indicator's place, and (when scrollable) the selected title scrolled to the middle.
     */
    public boolean mReselectWhenLayout = true;

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private boolean mAttached;

    /** Holds the indicator (behind) and the title container. */
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private HorizontalScrollView mScrollView;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<Rect> mTitleBounds = new ArrayList<>();

    private int mCurrentIndex;
    private int mSelectedIndex = -1;
    private int mScrollState = SCROLL_STATE_IDLE;
    private float mLastPositionSum;
    /** How far each title is entered, 0..1, as last told to it; -1 when not told yet. */
    private float[] mEntered = new float[0];

    public CommonNavigator(Context context) {
        super(context);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContent.addView(mTitleContainer);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            notifyDataSetChanged();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    /** Takes effect when the navigator is next set on a MagicIndicator. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /** The row holding the title views; it exists from the start and is kept across rebuilds. */
    public LinearLayout getTitleContainer() {
        // In the library this row is created when the navigator attaches to a MagicIndicator and
        // is null before that. Here it exists from construction.
        return mTitleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        removeAllViews();
        ViewGroup oldParent = (ViewGroup) mContent.getParent();
        if (oldParent != null) {
            oldParent.removeView(mContent);
        }
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTitleContainer.setLayoutParams(new FrameLayout.LayoutParams(mAdjustMode ? match : wrap, match));
        if (mAdjustMode) {
            mScrollView = null;
            addView(mContent, new FrameLayout.LayoutParams(match, match));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(mContent, new FrameLayout.LayoutParams(wrap, match));
            addView(mScrollView, new FrameLayout.LayoutParams(match, match));
        }
        mAttached = true;
        notifyDataSetChanged();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    /** Builds the titles and the indicator again from the adapter, keeping the selected index. */
    @Override
    public void notifyDataSetChanged() {
        mTitleContainer.removeAllViews();
        mTitles.clear();
        mTitleBounds.clear();
        if (mIndicator instanceof View) {
            mContent.removeView((View) mIndicator);
        }
        mIndicator = null;
        Context context = getContext();
        int count = mAdapter != null ? mAdapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            mTitles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, mAdapter.getTitleWeight(context, i))
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(context);
            if (mIndicator instanceof View) {
                mContent.addView((View) mIndicator, 0, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mEntered = new float[count];
        Arrays.fill(mEntered, -1f);
        mSelectedIndex = -1;
        mCurrentIndex = Math.max(0, Math.min(mCurrentIndex, count - 1));
        mLastPositionSum = mCurrentIndex;
        if (count > 0) {
            applyCurrent(false);
        }
        requestLayout();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        float sum = position + positionOffset;
        boolean leftToRight = sum >= mLastPositionSum;
        mLastPositionSum = sum;
        for (int i = 0; i < mTitles.size(); i++) {
            float entered = i == position ? 1f - positionOffset : i == position + 1 ? positionOffset : 0f;
            setEntered(i, entered, leftToRight);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mTitles.isEmpty()) {
            mCurrentIndex = Math.max(0, position);
            return;
        }
        mCurrentIndex = Math.max(0, Math.min(position, mTitles.size() - 1));
        if (mIndicator != null) {
            mIndicator.onPageSelected(mCurrentIndex);
        }
        if (mScrollState == SCROLL_STATE_IDLE) {
            // A jump without scrolling: nothing else will move titles or indicator.
            applyCurrent(true);
        } else {
            select();
            scrollToCurrent(true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mTitleBounds.clear();
        for (IPagerTitleView title : mTitles) {
            Rect bounds = new Rect();
            if (title instanceof View) {
                View view = (View) title;
                bounds.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                bounds.offset(mTitleContainer.getLeft(), mTitleContainer.getTop());
            }
            mTitleBounds.add(bounds);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(new ArrayList<>(mTitleBounds));
        }
        if (mReselectWhenLayout && mScrollState == SCROLL_STATE_IDLE && !mTitles.isEmpty()) {
            applyCurrent(false);
        }
    }

    /** Puts titles, indicator and scroll all on the current index at once. */
    private void applyCurrent(boolean smoothScroll) {
        select();
        for (int i = 0; i < mTitles.size(); i++) {
            setEntered(i, i == mCurrentIndex ? 1f : 0f, true);
        }
        mLastPositionSum = mCurrentIndex;
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mCurrentIndex, 0f, 0);
        }
        scrollToCurrent(smoothScroll);
    }

    /** Tells the titles which one is selected: onSelected to it, onDeselected to the one before. */
    private void select() {
        int total = mTitles.size();
        if (mSelectedIndex == mCurrentIndex) {
            return;
        }
        if (mSelectedIndex < 0) {
            for (int i = 0; i < total; i++) {
                if (i != mCurrentIndex) {
                    mTitles.get(i).onDeselected(i, total);
                }
            }
        } else if (mSelectedIndex < total) {
            mTitles.get(mSelectedIndex).onDeselected(mSelectedIndex, total);
        }
        mTitles.get(mCurrentIndex).onSelected(mCurrentIndex, total);
        mSelectedIndex = mCurrentIndex;
    }

    /**
     * onEnter when a title gets more selected, onLeave (with 1 - entered) when less; the first
     * time, onEnter for a selected title and onLeave for the others.
     */
    private void setEntered(int index, float entered, boolean leftToRight) {
        float old = mEntered[index];
        if (old == entered) {
            return;
        }
        mEntered[index] = entered;
        if (old < 0f ? entered >= 0.5f : entered > old) {
            mTitles.get(index).onEnter(index, mTitles.size(), entered, leftToRight);
        } else {
            mTitles.get(index).onLeave(index, mTitles.size(), 1f - entered, leftToRight);
        }
    }

    /** Scrolls the row so the current title sits in the middle, as far as the row allows. */
    private void scrollToCurrent(boolean smooth) {
        if (mScrollView == null || mCurrentIndex >= mTitleBounds.size()) {
            return;
        }
        int x = mTitleBounds.get(mCurrentIndex).centerX() - mScrollView.getWidth() / 2;
        if (smooth) {
            mScrollView.smoothScrollTo(x, 0);
        } else {
            mScrollView.scrollTo(x, 0);
        }
    }
}

// Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for this project: only what its code calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with the indicator drawn behind them, in a horizontal scroll view that keeps
 * the current title in view. In adjust mode the titles share the width equally and do not scroll.
 * The adapter's title views set their own click listeners (to switch the pager).
 */
public class CommonNavigator extends FrameLayout {
    private static final int SCROLL_STATE_IDLE = 0;

    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private int leftPadding, rightPadding;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int current, scrollState;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        rebuild();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        rebuild();
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
        rebuild();
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        indicator = null;
        if (adapter == null) return;
        Context context = getContext();
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        FrameLayout layers = new FrameLayout(context);
        scrollView.addView(layers, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        titleContainer = new LinearLayout(context);
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        int count = adapter.getCount();
        if (count > 0) current = Math.min(current, count - 1);
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
        }
        IPagerIndicator newIndicator = adapter.getIndicator(context);
        if (newIndicator instanceof View) {
            indicator = newIndicator;
            layers.addView((View) newIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        layers.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        updateTitles(current, 0f);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) positions.add(measure(titleContainer.getChildAt(i)));
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            if (scrollState == SCROLL_STATE_IDLE) indicator.onPageScrolled(current, 0f, 0);
        }
        if (scrollState == SCROLL_STATE_IDLE) keepInView(current, 0f);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        updateTitles(position, positionOffset);
        keepInView(position, positionOffset);
    }

    public void onPageSelected(int position) {
        current = position;
        if (titleContainer != null) {
            int count = titleContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
                if (i == position) title.onSelected(i, count);
                else title.onDeselected(i, count);
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
        if (scrollState == SCROLL_STATE_IDLE) onPageScrolled(position, 0f, 0);
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    /** Title position leaves as the pager moves from it to position + 1; all others stay normal. */
    private void updateTitles(int position, float offset) {
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) title.onLeave(i, count, offset, true);
            else if (i == position + 1) title.onEnter(i, count, offset, true);
            else title.onLeave(i, count, 1f, true);
        }
    }

    /** Scrolls so the (interpolated) current title is centred. */
    private void keepInView(int position, float offset) {
        if (adjustMode || scrollView == null || positions.isEmpty()) return;
        PositionData a = positions.get(Math.max(0, Math.min(position, positions.size() - 1)));
        PositionData b = positions.get(Math.max(0, Math.min(position + 1, positions.size() - 1)));
        float centerA = (a.mLeft + a.mRight) / 2f, centerB = (b.mLeft + b.mRight) / 2f;
        float center = centerA + (centerB - centerA) * offset;
        scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
    }

    /** Bounds of a title and of its text (for TextViews, also inside a BadgePagerTitleView). */
    private static PositionData measure(View view) {
        PositionData data = new PositionData();
        data.mLeft = view.getLeft();
        data.mTop = view.getTop();
        data.mRight = view.getRight();
        data.mBottom = view.getBottom();
        View inner = view;
        int x = view.getLeft(), y = view.getTop();
        if (view instanceof BadgePagerTitleView && ((BadgePagerTitleView) view).getInnerPagerTitleView() instanceof View) {
            inner = (View) ((BadgePagerTitleView) view).getInnerPagerTitleView();
            x += inner.getLeft();
            y += inner.getTop();
        }
        if (inner instanceof TextView) {
            TextView text = (TextView) inner;
            Paint.FontMetrics fm = text.getPaint().getFontMetrics();
            float w = text.getPaint().measureText(String.valueOf(text.getText()));
            float h = fm.descent - fm.ascent;
            float cx = x + text.getPaddingLeft() + (text.getWidth() - text.getPaddingLeft() - text.getPaddingRight()) / 2f;
            float cy = y + text.getPaddingTop() + (text.getHeight() - text.getPaddingTop() - text.getPaddingBottom()) / 2f;
            data.mContentLeft = (int) (cx - w / 2);
            data.mContentRight = (int) (cx + w / 2);
            data.mContentTop = (int) (cy - h / 2);
            data.mContentBottom = (int) (cy + h / 2);
        } else {
            data.mContentLeft = data.mLeft;
            data.mContentTop = data.mTop;
            data.mContentRight = data.mRight;
            data.mContentBottom = data.mBottom;
        }
        return data;
    }
}

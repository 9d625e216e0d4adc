/*
 * Turns a LoginUIConfig into the privacy agreement line of the auth page. setupPrivacyText is the
 * entry point: it builds the clause list with the default operator clause first or last, then
 * builds the plain text with buildPrivacyText. For each clause it finds the clause name in that
 * text and marks it with applyClickSpan, which pairs a PrivacyClickableSpan carrying a
 * PrivacyClickListener with a color span. It then positions the container through
 * applyPrivacyLayout and gives the spanned text to the TextView. The name strings produced in
 * buildPrivacyText and in the span loop must match exactly, or the span lookup finds nothing.
 */
package com.zalvetia.sdk;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvetia.sdk.tool.ConfigPrivacyBean;
import com.zalvetia.sdk.tool.LoginUIConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and styles the privacy agreement text shown on the auth page.
 */
public abstract class PrivacyTextHelper {

    /**
     * Joins the head, each clause name and the end. A clause's midStr is appended only between
     * clauses, so the last clause's midStr is skipped. Example: head "Agree ", names A and B, A's
     * midStr " and ", end "." and marks shown gives "Agree 《A》 and 《B》.".
     */
    public static StringBuilder buildPrivacyText(LoginUIConfig mLoginUIConfig,
            ArrayList<ConfigPrivacyBean> mListPrivacy) {

        StringBuilder mPrivacyText = new StringBuilder();
        mPrivacyText.append(mLoginUIConfig.getPrivacyTextHead());

        for (int i = 0; i < mListPrivacy.size(); i++) {
            // Must produce the same string as spannedStr in setupPrivacyText, or the click spans
            // will not be found.
            mPrivacyText.append(mLoginUIConfig.isPrivacySmhHidden()
                    ? (mListPrivacy.get(i).getName())
                    : ("\u300a" + mListPrivacy.get(i).getName() + "\u300b"));
            if (i < mListPrivacy.size() - 1) {
                mPrivacyText.append(mListPrivacy.get(i).getMidStr());
            }
        }
        mPrivacyText.append(mLoginUIConfig.getPrivacyTextEnd());

        return mPrivacyText;
    }

    /**
     * Offsets are in dp, and -1 means unset. Y decides the anchor: Y unset anchors at the bottom
     * using the bottom offset, Y set anchors at the top. X decides the side margins. The alignment
     * rules only take effect when the parent is a RelativeLayout.
     */
    public static void applyPrivacyLayout(Context context, View rlPrivacy,
            LoginUIConfig mLoginUIConfig) {

        int mPrivacyOffsetYD = mLoginUIConfig.getPrivacyOffsetY();
        int mPrivacyOffsetBottomYD = mLoginUIConfig.getPrivacyOffsetBottomY();
        int mPrivacyOffsetXD = mLoginUIConfig.getPrivacyOffsetX();

        ViewGroup.LayoutParams mRlPrivacyParam = rlPrivacy.getLayoutParams();
        mRlPrivacyParam.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mRlPrivacyParam.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams mPrivacyViewMarginParam =
                new ViewGroup.MarginLayoutParams(mRlPrivacyParam);
        // Converts dp to px, rounding to nearest: an offset of 10 at density 2.75 gives 27.5 +
        // 0.5, which truncates to 28 px.
        int mPrivacyOffsetY = (int) (mPrivacyOffsetYD
                * context.getResources().getDisplayMetrics().density + 0.5f);
        int mPrivacyOffsetBottomY = (int) (mPrivacyOffsetBottomYD
                * context.getResources().getDisplayMetrics().density + 0.5f);
        int mPrivacyOffsetX = (int) (mPrivacyOffsetXD
                * context.getResources().getDisplayMetrics().density + 0.5f);

        // The first pass sets only top and bottom, plus left when X is set. The bottom offset is
        // used when Y is unset, and the top offset when Y is set.
        if (mPrivacyOffsetXD == -1 && mPrivacyOffsetYD == -1) {
            mPrivacyViewMarginParam.setMargins(0, 0, 0, mPrivacyOffsetBottomY);
        } else if (mPrivacyOffsetXD != -1 && mPrivacyOffsetYD == -1) {
            mPrivacyViewMarginParam.setMargins(mPrivacyOffsetX, 0, 0, mPrivacyOffsetBottomY);
        } else if (mPrivacyOffsetXD == -1 && mPrivacyOffsetYD != -1) {
            mPrivacyViewMarginParam.setMargins(0, mPrivacyOffsetY, 0, 0);
        } else if (mPrivacyOffsetXD != -1 && mPrivacyOffsetYD != -1) {
            mPrivacyViewMarginParam.setMargins(mPrivacyOffsetX, mPrivacyOffsetY, 0, 0);
        }

        // The copy keeps the margins computed above, but the branches below overwrite left and
        // right, so only top and bottom survive from that pass.
        RelativeLayout.LayoutParams mPrivacyParam =
                new RelativeLayout.LayoutParams(mPrivacyViewMarginParam);
        if (mPrivacyOffsetXD == -1 && mPrivacyOffsetYD == -1) {
            // With X unset, the defaults are 40 dp on the left and 60 dp on the right, centered
            // horizontally.
            mPrivacyParam.leftMargin = DensityUtils.dpToPx(context, 40);
            mPrivacyParam.rightMargin = DensityUtils.dpToPx(context, 60);
            mPrivacyParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mPrivacyParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (mPrivacyOffsetXD != -1 && mPrivacyOffsetYD == -1) {
            // The same X offset is applied on both sides, and the horizontal-center flag chooses
            // between centering and left alignment.
            mPrivacyParam.leftMargin = DensityUtils.dpToPx(context, mPrivacyOffsetXD);
            mPrivacyParam.rightMargin = DensityUtils.dpToPx(context, mPrivacyOffsetXD);
            mPrivacyParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (mLoginUIConfig.isPrivacyGravityHorizontalCenter()) {
                mPrivacyParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                mPrivacyParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        } else if (mPrivacyOffsetXD == -1 && mPrivacyOffsetYD != -1) {
            mPrivacyParam.leftMargin = DensityUtils.dpToPx(context, 40);
            mPrivacyParam.rightMargin = DensityUtils.dpToPx(context, 60);
            mPrivacyParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mPrivacyParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else if (mPrivacyOffsetXD != -1 && mPrivacyOffsetYD != -1) {
            mPrivacyParam.leftMargin = DensityUtils.dpToPx(context, mPrivacyOffsetXD);
            mPrivacyParam.rightMargin = DensityUtils.dpToPx(context, mPrivacyOffsetXD);
            mPrivacyParam.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            if (mLoginUIConfig.isPrivacyGravityHorizontalCenter()) {
                mPrivacyParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                mPrivacyParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }
        }

        // An explicit width in dp replaces WRAP_CONTENT; -1 keeps wrap.
        if (mLoginUIConfig.getPrivacyWidth() != -1) {
            mPrivacyParam.width = DensityUtils.dpToPx(context, mLoginUIConfig.getPrivacyWidth());
        }

        rlPrivacy.setLayoutParams(mPrivacyParam);
    }

    /**
     * Only the first occurrence of clickedText is spanned, so clauses with identical names all
     * attach to that one range. Nothing happens when either text is empty or the name is absent,
     * because indexOf then returns -1.
     */
    public static void applyClickSpan(SpannableStringBuilder spannableStringBuilder,
            String clickedText, int color, boolean privacyNameUnderline, View.OnClickListener listener) {

        if (!TextUtils.isEmpty(spannableStringBuilder) && !TextUtils.isEmpty(clickedText)) {
            int start = spannableStringBuilder.toString().indexOf(clickedText);
            int end = start + clickedText.length();

            if (start >= 0) {
                // With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start of the range joins the
                // span, while text inserted at its end does not.
                spannableStringBuilder.setSpan(new PrivacyClickableSpan(privacyNameUnderline, listener),
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
                        start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Clickable span wrapper that controls underline (privacyNameUnderline) and
     * dispatches the privacy click callback; click highlight is suppressed in all states.
     */
    public static class PrivacyClickableSpan extends ClickableSpan {

        /**
         * Used to determine whether underlines are displayed.
         */
        public final boolean underlineEnabled;
        /**
         * Called from onClick; setupPrivacyText always supplies a PrivacyClickListener here.
         */
        public final View.OnClickListener listener;

        public PrivacyClickableSpan(boolean privacyNameUnderline, View.OnClickListener listener) {
            this.underlineEnabled = privacyNameUnderline;
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            // Runs before the highlight reset, so an exception from the listener would skip that
            // reset; PrivacyClickListener catches its own exceptions.
            listener.onClick(view);
            // Clear the click highlight
            if (view instanceof TextView) {
                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
            }
        }

        @Override
        public final void updateDrawState(TextPaint ds) {
            // The superclass first applies the default link color and underline; the lines below
            // override both.
            super.updateDrawState(ds);
            try {
                if (underlineEnabled) {
                    // Display Underline
                    ds.setUnderlineText(true);
                } else {
                    // Disable Underline
                    ds.setUnderlineText(false);
                }
                // The visible color comes from the ForegroundColorSpan set after this span
                ds.setColor(Color.TRANSPARENT);
                // Remove text shadow
                ds.clearShadowLayer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Configures privacy clauses.
     * Resolve concatenate privacy statements based on configuration.
     *
     * @param mLoginUIConfig Configuration
     * @param context        Context to get resources
     * @param textView       target text view to set spannableStringBuilder as text
     * @param layout         view whose layout params are set for the privacy area
     * @param operatorName   value passed on to the privacy click callbacks
     */
    public static void setupPrivacyText(LoginUIConfig mLoginUIConfig,
            Context context, TextView textView, View layout, String operatorName) {

        // Declared outside the try so the finally block can reach it.
        SpannableStringBuilder spannableStringBuilder = null;
        try {
            int clauseColor = mLoginUIConfig.getClauseColor();
            int clauseBaseColor = mLoginUIConfig.getClauseBaseColor();
            //Resolve the concatenated privacy statement according to the configuration.
            ArrayList<ConfigPrivacyBean> mListPrivacy = new ArrayList<>();
            List<ConfigPrivacyBean> mMorePrivacy = mLoginUIConfig.getMorePrivacy();
            // The default operator clause goes either after all configured clauses or before them.
            // Only when it leads does it get the mid-one separator, so configured clauses [X, Y]
            // give the order default, X, Y with midOne after the default clause.
            if (mLoginUIConfig.isOperatorPrivacyAtLast()) {
                if (mMorePrivacy != null) {
                    mListPrivacy.addAll(mMorePrivacy);
                }
                mListPrivacy.add(new ConfigPrivacyBean(SdkConfig.DEFAULT_PRIVACY_NAME,
                        SdkConfig.DEFAULT_PRIVACY_URL, clauseColor));
            } else {
                mListPrivacy.add(new ConfigPrivacyBean(SdkConfig.DEFAULT_PRIVACY_NAME,
                        SdkConfig.DEFAULT_PRIVACY_URL, clauseColor));
                if (mMorePrivacy != null) {
                    mListPrivacy.addAll(mMorePrivacy);
                }
                mListPrivacy.get(0).setMidStr(mLoginUIConfig.getPrivacyTextMidOne());
            }

            // Build the full privacy text
            StringBuilder mPrivacyText = PrivacyTextHelper
                    .buildPrivacyText(mLoginUIConfig, mListPrivacy);
            spannableStringBuilder = new SpannableStringBuilder(
                    mPrivacyText.toString());

            for (int i = 0; i < mListPrivacy.size(); i++) {
                // Privacy name, wrapped in book title marks unless they are hidden
                String spannedStr = mLoginUIConfig.isPrivacySmhHidden()
                        ? (mListPrivacy.get(i).getName())
                        : ("\u300a" + mListPrivacy.get(i).getName() + "\u300b");
                // A clause color of 0 means unset and falls back to clauseColor, so fully
                // transparent black, which is also 0, cannot be chosen per clause.
                int color = (mListPrivacy.get(i).getColor() == 0) ? clauseColor : mListPrivacy.get(i)
                        .getColor();
                String url = mListPrivacy.get(i).getUrl();
                //get title
                String title = (mLoginUIConfig.getPrivacyTitleArray() != null
                        && mLoginUIConfig.getPrivacyTitleArray().length > i)
                        ? (mLoginUIConfig.getPrivacyTitleArray()[i]) : (mListPrivacy.get(i).getTitle());
                // Make the privacy name clickable
                PrivacyTextHelper.applyClickSpan(spannableStringBuilder, spannedStr, color,
                        mLoginUIConfig.isPrivacyNameUnderline(),
                        new PrivacyClickListener(i, title, operatorName, url, mLoginUIConfig, context));
            }

            // Adjust the privacy statement layout
            PrivacyTextHelper.applyPrivacyLayout(context, layout, mLoginUIConfig);

            // Make links clickable and suppress the click highlight
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // The base color covers the text around the clauses; clause names keep the colors from
            // their ForegroundColorSpans.
            textView.setTextColor(clauseBaseColor);
            textView.setHighlightColor(Color.TRANSPARENT);
            // Left gravity when the config asks for it; otherwise the text is centered.
            if (mLoginUIConfig.isPrivacyOffsetGravityLeft()) {
                textView.setGravity(Gravity.LEFT);
            } else {
                textView.setGravity(Gravity.CENTER);
            }
            textView.setText(spannableStringBuilder);
        } catch (Exception e) {
            // By the time of a failure here, earlier steps such as the layout params may already
            // have been applied, while setText may not have run.
            e.printStackTrace();
        } finally {
            // Release the builder's text and spans
            if (spannableStringBuilder != null) {
                spannableStringBuilder.clear();
                spannableStringBuilder.clearSpans();
            }
        }
    }
}

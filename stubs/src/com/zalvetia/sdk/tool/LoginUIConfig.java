// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk.tool;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.zalvetia.sdk.listener.CustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Look of the one-key auth page (view.OneKeyLoginActivity lays it out from these values). Sizes
 * are dp, text sizes sp; an offset of -1 means "not set" (the page then uses its default place).
 */
public class LoginUIConfig {

    /** A view of the app laid on the auth page. */
    public static class CustomView {
        public final View view;
        /** The page finishes when the view is clicked. */
        public final boolean finishOnClick;
        /** The view goes into the navigation bar instead of the page body. */
        public final boolean inNavigationBar;
        public final CustomInterface listener;

        CustomView(View view, boolean finishOnClick, boolean inNavigationBar, CustomInterface listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.inNavigationBar = inNavigationBar;
            this.listener = listener;
        }
    }

    private boolean authNavHidden = false;
    private final List<CustomView> customViews = new ArrayList<>();
    private boolean logoHidden = false;
    private Drawable authBGImg;

    private int numFieldOffsetY = -1;
    private int numberSize = 18;
    private int numberColor = Color.BLACK;

    private int sloganOffsetY = -1;
    private int sloganTextSize = 12;
    private int sloganTextColor = Color.GRAY;

    private int logBtnOffsetY = -1;
    private Drawable logBtnImg;
    private int logBtnHeight = 45;
    private int logBtnTextSize = 16;
    private int logBtnTextColor = Color.WHITE;

    private Drawable checkedImg;
    private Drawable uncheckedImg;
    private int checkBoxWidth = 16;
    private int checkBoxHeight = 16;
    private int checkBoxOffsetX = 0;
    private int checkBoxOffsetY = 0;

    private int privacyOffsetY = -1;
    private int privacyOffsetBottomY = 30;
    private int privacyOffsetX = -1;
    private int privacyWidth = -1;
    private int privacyTextSize = 12;
    private int clauseBaseColor = Color.GRAY;
    private int clauseColor = Color.BLUE;
    private String privacyOneName;
    private String privacyOneUrl;
    private String privacyTwoName;
    private String privacyTwoUrl;
    private String privacyTextHead = "";
    private String privacyTextMidOne = "";
    private String privacyTextMidTwo = "";
    private String privacyTextMidThree = "";
    private String privacyTextEnd = "";

    private LoginUIConfig() {
    }

    public boolean isAuthNavHidden() {
        return authNavHidden;
    }

    public List<CustomView> getCustomViews() {
        return Collections.unmodifiableList(customViews);
    }

    public boolean isLogoHidden() {
        return logoHidden;
    }

    public Drawable getAuthBGImg() {
        return authBGImg;
    }

    public int getNumFieldOffsetY() {
        return numFieldOffsetY;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getSloganOffsetY() {
        return sloganOffsetY;
    }

    public int getSloganTextSize() {
        return sloganTextSize;
    }

    public int getSloganTextColor() {
        return sloganTextColor;
    }

    public int getLogBtnOffsetY() {
        return logBtnOffsetY;
    }

    public Drawable getLogBtnImg() {
        return logBtnImg;
    }

    public int getLogBtnHeight() {
        return logBtnHeight;
    }

    public int getLogBtnTextSize() {
        return logBtnTextSize;
    }

    public int getLogBtnTextColor() {
        return logBtnTextColor;
    }

    public Drawable getCheckedImg() {
        return checkedImg;
    }

    public Drawable getUncheckedImg() {
        return uncheckedImg;
    }

    public int getCheckBoxWidth() {
        return checkBoxWidth;
    }

    public int getCheckBoxHeight() {
        return checkBoxHeight;
    }

    public int getCheckBoxOffsetX() {
        return checkBoxOffsetX;
    }

    public int getCheckBoxOffsetY() {
        return checkBoxOffsetY;
    }

    public int getPrivacyOffsetY() {
        return privacyOffsetY;
    }

    public int getPrivacyOffsetBottomY() {
        return privacyOffsetBottomY;
    }

    public int getPrivacyOffsetX() {
        return privacyOffsetX;
    }

    public int getPrivacyWidth() {
        return privacyWidth;
    }

    public int getPrivacyTextSize() {
        return privacyTextSize;
    }

    public int getClauseBaseColor() {
        return clauseBaseColor;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public String getPrivacyTextHead() {
        return privacyTextHead;
    }

    public String getPrivacyTextMidOne() {
        return privacyTextMidOne;
    }

    public String getPrivacyTextEnd() {
        return privacyTextEnd;
    }

    /**
     * The app's clauses (set with setAppPrivacyOne/Two), each carrying the text that follows it:
     * mid text two after the first, mid text three after the second.
     */
    public List<ConfigPrivacyBean> getMorePrivacy() {
        List<ConfigPrivacyBean> list = new ArrayList<>();
        if (privacyOneName != null) {
            ConfigPrivacyBean one = new ConfigPrivacyBean(privacyOneName, privacyOneUrl, 0);
            one.setMidStr(privacyTextMidTwo);
            list.add(one);
        }
        if (privacyTwoName != null) {
            ConfigPrivacyBean two = new ConfigPrivacyBean(privacyTwoName, privacyTwoUrl, 0);
            two.setMidStr(privacyTextMidThree);
            list.add(two);
        }
        return list;
    }

    /** The operator's clause comes after the app's clauses. */
    public boolean isOperatorPrivacyAtLast() {
        return false;
    }

    /** Clause names are shown without the 《》 marks. */
    public boolean isPrivacySmhHidden() {
        return false;
    }

    public boolean isPrivacyNameUnderline() {
        return false;
    }

    /** Titles for the privacy pages by clause index; null = each clause's own title. */
    public String[] getPrivacyTitleArray() {
        return null;
    }

    public boolean isPrivacyGravityHorizontalCenter() {
        return true;
    }

    public boolean isPrivacyOffsetGravityLeft() {
        return false;
    }

    /** A clicked clause opens view.PrivacyProtocolActivity. */
    public boolean isPrivacyActivityEnabled() {
        return true;
    }

    public static class Builder {
        private final LoginUIConfig config = new LoginUIConfig();

        public Builder setAuthNavHidden(boolean hidden) {
            config.authNavHidden = hidden;
            return this;
        }

        public Builder addCustomView(View view, boolean finishOnClick, boolean inNavigationBar, CustomInterface listener) {
            config.customViews.add(new CustomView(view, finishOnClick, inNavigationBar, listener));
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            config.logoHidden = hidden;
            return this;
        }

        public Builder setAuthBGImgPath(Drawable background) {
            config.authBGImg = background;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setSloganTextSize(int size) {
            config.sloganTextSize = size;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            config.sloganTextColor = color;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable background) {
            config.logBtnImg = background;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            config.logBtnHeight = height;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            config.logBtnTextSize = size;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setCheckedImgPath(Drawable checked) {
            config.checkedImg = checked;
            return this;
        }

        public Builder setUncheckedImgPath(Drawable unchecked) {
            config.uncheckedImg = unchecked;
            return this;
        }

        public Builder setCheckBoxWH(int width, int height) {
            config.checkBoxWidth = width;
            config.checkBoxHeight = height;
            return this;
        }

        public Builder setcheckBoxOffsetXY(int offsetX, int offsetY) {
            config.checkBoxOffsetX = offsetX;
            config.checkBoxOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            config.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        /** baseColor: the plain text; clauseColor: the clause names. */
        public Builder setAppPrivacyColor(int baseColor, int clauseColor) {
            config.clauseBaseColor = baseColor;
            config.clauseColor = clauseColor;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOneName = name;
            config.privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwoName = name;
            config.privacyTwoUrl = url;
            return this;
        }

        /**
         * The clause line reads: head, operator clause, midOne, clause one, midTwo, clause two,
         * end; midThree would go before a further clause.
         */
        public Builder setPrivacyText(String head, String midOne, String midTwo, String midThree, String end) {
            config.privacyTextHead = head == null ? "" : head;
            config.privacyTextMidOne = midOne == null ? "" : midOne;
            config.privacyTextMidTwo = midTwo == null ? "" : midTwo;
            config.privacyTextMidThree = midThree == null ? "" : midThree;
            config.privacyTextEnd = end == null ? "" : end;
            return this;
        }

        public LoginUIConfig build() {
            return config;
        }
    }
}

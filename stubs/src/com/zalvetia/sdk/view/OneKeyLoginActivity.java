// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvetia.sdk.DensityUtils;
import com.zalvetia.sdk.OneKeyLoginManager;
import com.zalvetia.sdk.PrivacyTextHelper;
import com.zalvetia.sdk.tool.LoginUIConfig;

/**
 * The one-key auth page, laid out in code from OneKeyLoginManager's LoginUIConfig: the app's
 * custom views, the masked number, a slogan, the login button and the terms line with its check
 * box. Vertical offsets are dp from the top of the page.
 */
public class OneKeyLoginActivity extends Activity {
    private OneKeyLoginManager manager;
    private TextView loginButton;
    private boolean agreed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = OneKeyLoginManager.getInstance();
        LoginUIConfig config = manager.getUiConfig();
        if (config == null) {
            config = new LoginUIConfig.Builder().build();
        }
        setContentView(buildPage(config));
        manager.onAuthActivityCreated(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.onAuthActivityDestroyed(this);
    }

    /** Lets the login button be tapped again (after a failed token). */
    public void setLoginEnabled(boolean enabled) {
        if (loginButton != null) {
            loginButton.setEnabled(enabled);
        }
    }

    private int dp(float value) {
        return DensityUtils.dpToPx(this, value);
    }

    private View buildPage(LoginUIConfig config) {
        RelativeLayout root = new RelativeLayout(this);
        if (config.getAuthBGImg() != null) {
            root.setBackground(config.getAuthBGImg());
        } else {
            root.setBackgroundColor(Color.WHITE);
        }

        RelativeLayout nav = null;
        if (!config.isAuthNavHidden()) {
            nav = new RelativeLayout(this);
            nav.setId(View.generateViewId());
            TextView back = new TextView(this);
            back.setText("\u2039");
            back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            back.setGravity(Gravity.CENTER);
            back.setOnClickListener(v -> finish());
            RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(dp(50), ViewGroup.LayoutParams.MATCH_PARENT);
            nav.addView(back, backParams);
            root.addView(nav, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        }

        for (LoginUIConfig.CustomView custom : config.getCustomViews()) {
            View view = custom.view;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            RelativeLayout.LayoutParams params = lp == null
                    ? new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    : new RelativeLayout.LayoutParams(lp.width, lp.height);
            if (custom.finishOnClick || custom.listener != null) {
                view.setOnClickListener(v -> {
                    if (custom.finishOnClick) {
                        finish();
                    }
                    if (custom.listener != null) {
                        custom.listener.onClick(this, v);
                    }
                });
            }
            if (custom.inNavigationBar && nav != null) {
                nav.addView(view, params);
            } else {
                root.addView(view, params);
            }
        }

        if (!config.isLogoHidden()) {
            ImageView logo = new ImageView(this);
            logo.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dp(70), dp(70));
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.topMargin = dp(80);
            root.addView(logo, params);
        }

        TextView number = new TextView(this);
        String masked = manager.getMaskedNumber(this);
        number.setText(TextUtils.isEmpty(masked) ? "本机号码" : masked);
        number.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getNumberSize());
        number.setTextColor(config.getNumberColor());
        root.addView(number, topCentered(config.getNumFieldOffsetY(), 170));

        TextView slogan = new TextView(this);
        slogan.setText("本机号码认证");
        slogan.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getSloganTextSize());
        slogan.setTextColor(config.getSloganTextColor());
        root.addView(slogan, topCentered(config.getSloganOffsetY(), 210));

        loginButton = new TextView(this);
        loginButton.setText("本机号码一键登录");
        loginButton.setGravity(Gravity.CENTER);
        loginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getLogBtnTextSize());
        loginButton.setTextColor(config.getLogBtnTextColor());
        Drawable buttonBackground = config.getLogBtnImg();
        if (buttonBackground == null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.rgb(0x3F, 0x51, 0xB5));
            shape.setCornerRadius(dp(8));
            buttonBackground = shape;
        }
        loginButton.setBackground(buttonBackground);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(config.getLogBtnHeight()));
        buttonParams.topMargin = dp(config.getLogBtnOffsetY() == -1 ? 260 : config.getLogBtnOffsetY());
        buttonParams.leftMargin = dp(30);
        buttonParams.rightMargin = dp(30);
        root.addView(loginButton, buttonParams);

        LinearLayout privacy = new LinearLayout(this);
        privacy.setOrientation(LinearLayout.HORIZONTAL);
        privacy.setGravity(Gravity.CENTER_VERTICAL);
        ImageView check = new ImageView(this);
        check.setContentDescription("同意服务条款");
        LinearLayout.LayoutParams checkParams = new LinearLayout.LayoutParams(dp(config.getCheckBoxWidth()), dp(config.getCheckBoxHeight()));
        checkParams.leftMargin = dp(config.getCheckBoxOffsetX());
        checkParams.topMargin = dp(config.getCheckBoxOffsetY());
        checkParams.rightMargin = dp(4);
        privacy.addView(check, checkParams);
        final LoginUIConfig page = config;
        showCheck(check, page);
        check.setOnClickListener(v -> {
            agreed = !agreed;
            showCheck(check, page);
        });
        TextView terms = new TextView(this);
        terms.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.getPrivacyTextSize());
        privacy.addView(terms, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(privacy, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        PrivacyTextHelper.setupPrivacyText(config, this, terms, privacy, manager.getOperatorType(this));

        loginButton.setOnClickListener(v -> {
            if (!agreed) {
                Toast.makeText(this, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show();
                return;
            }
            setLoginEnabled(false);
            manager.onLoginClicked(this);
        });
        return root;
    }

    private RelativeLayout.LayoutParams topCentered(int offsetY, int defaultOffsetY) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = dp(offsetY == -1 ? defaultOffsetY : offsetY);
        return params;
    }

    private void showCheck(ImageView check, LoginUIConfig config) {
        Drawable image = agreed ? config.getCheckedImg() : config.getUncheckedImg();
        if (image != null) {
            check.setImageDrawable(image);
        } else {
            check.setImageResource(agreed ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        }
    }
}

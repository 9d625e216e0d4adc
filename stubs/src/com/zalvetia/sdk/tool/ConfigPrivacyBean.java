// Small stand-in for the one-key-login SDK (com.zalvetia.sdk), written for this project: only what its code calls.
package com.zalvetia.sdk.tool;

/**
 * One privacy clause of the auth page: its name, page URL, colour (0 = the config's clause
 * colour) and the text put between it and the next clause.
 */
public class ConfigPrivacyBean {
    private final String name;
    private final String url;
    private final int color;
    private String midStr = "";
    private String title;

    public ConfigPrivacyBean(String name, String url, int color) {
        this.name = name;
        this.url = url;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getColor() {
        return color;
    }

    public String getMidStr() {
        return midStr;
    }

    public void setMidStr(String midStr) {
        this.midStr = midStr == null ? "" : midStr;
    }

    /** Title of the privacy page; the clause name unless set. */
    public String getTitle() {
        return title == null ? name : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

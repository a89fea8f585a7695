/*
 * Collects the app identifiers, SDK keys, channel name and agreement links as compile-time
 * constants; JSBridge.getProjectId returns APP_ID.
 */
package demo;

public final class Constants {
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_CHANNEL = "xiaomi";

    public static final String MI_APP_ID = "YOUR_MI_APP_ID";
    public static final String MI_APP_KEY = "YOUR_MI_APP_KEY";

    public static final String RE_YUN_KEY = "YOUR_RE_YUN_KEY";

    /**
     * Derived from APP_CHANNEL, so both channel settings always match.
     */
    public static final String UM_CHANNEL = APP_CHANNEL;
    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";

    public static final String USER_AGREEMENT_URL = "https://YOUR_USER_AGREEMENT_URL";
    public static final String PRIVACY_POLICY_URL = "https://YOUR_PRIVACY_POLICY_URL";

}

package kaixin1.yinyue2;

public final class BuildConfig {
    public static final boolean LOG_DEBUG = true;
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "kaixin1.yinyue2";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 44;
    public static final String VERSION_NAME = "44.0";
}

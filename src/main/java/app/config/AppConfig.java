/*
 * Holds fixed application settings: the debug flag, the application id and the build type.
 */
package app.config;

public final class AppConfig {

    //app config
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.ss.readcoin.sdk";


    public static final String BUILD_TYPE = "release";

}

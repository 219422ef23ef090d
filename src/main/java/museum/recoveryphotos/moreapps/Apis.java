/*
 * Static app-wide settings: a service base URL, identifier and key values, link strings and one
 * shared list of MoreHolder entries. Every field is public, static and non-final, so any class can
 * read or replace it.
 */
package museum.recoveryphotos.moreapps;

import java.util.ArrayList;

public class Apis {

    public static String Host = "http://apps-service.example/diversity/service/app_link/";

    public static String GLOB_ID = "YOUR_APP_ID";
    public static String DEVICE_ID = "";
    public static String APIKEY = "YOUR_API_KEY";

    public static ArrayList<MoreHolder> apps_list = new ArrayList<MoreHolder>();

    public static String PRIVACY_POLICY = "";
    public static String MORE_APPS = "";

}

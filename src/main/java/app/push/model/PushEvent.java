/*
 * Tracking event sent in reports: an action name plus a params map that starts empty.
 */
package app.push.model;

import java.util.HashMap;

/**
 * 埋点bean
 */
public class PushEvent {
    public String action;
    public HashMap<String, String> params = new HashMap<>();
}

package com.fennovel.kmwnl.utils.send;

import java.util.Map;

/**
 * The body of a report: one event id with its params.
 */
public class SendDataEvent {
    public SendDataSub data;

    public SendDataEvent(SendDataSub data) {
        this.data = data;
    }

    public static class SendDataSub {
        public String id;
        public Map<String, String> params;

        public SendDataSub(String id, Map<String, String> params) {
            this.id = id;
            this.params = params;
        }
    }
}

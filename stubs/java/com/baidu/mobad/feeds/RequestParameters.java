// Stand-in for the Baidu ad SDK (not served): ad request parameters.
package com.baidu.mobad.feeds;

public class RequestParameters {

    public static final int DOWNLOAD_APP_CONFIRM_ONLY_MOBILE = 1;

    public int width;
    public int height;
    public int downloadAppConfirmPolicy;

    public static class Builder {
        private final RequestParameters parameters = new RequestParameters();

        public Builder setWidth(int width) {
            parameters.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            parameters.height = height;
            return this;
        }

        public Builder downloadAppConfirmPolicy(int policy) {
            parameters.downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return parameters;
        }
    }
}

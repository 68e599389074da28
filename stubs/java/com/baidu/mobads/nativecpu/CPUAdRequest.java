// Stand-in for the Baidu content (CPU) news SDK (not served): the request parameters.
package com.baidu.mobads.nativecpu;

public class CPUAdRequest {

    public static class Builder {
        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}

// Stand-in for the Pangle (TT) ad SDK (not served): an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public String codeId;
    public int adCount = 1;
    public float expressWidth;
    public float expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /**
         * The flag is ignored in this stub, unlike the Pangle SDK, whose AdSlot keeps it for the
         * request.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}

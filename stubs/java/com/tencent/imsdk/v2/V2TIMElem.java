package com.tencent.imsdk.v2;

/**
 * Stand-in for Tencent IM SDK's V2TIMElem: the base of a message's content elements, with the
 * progress report that file downloads give.
 */
public class V2TIMElem {

    /**
     * Bytes done so far of a transfer, out of its total.
     */
    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        public V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }
}

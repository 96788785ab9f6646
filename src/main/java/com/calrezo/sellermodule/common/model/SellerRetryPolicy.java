package com.calrezo.sellermodule.common.model;

import com.cyvirel.baseframework.network.api.impl.ApiRetryPolicy;

/**
 * overwrite网络请求访问，用于设置超时时间，重连次数，后退系数。
 */
public class SellerRetryPolicy extends ApiRetryPolicy {

    /**
     * Constructs a new retry policy using the default timeouts.
     */
    public SellerRetryPolicy() {
        // Default is a 30 s timeout with no retries, so the 0.0 backoff multiplier has nothing to
        // scale.
        super(30000, 0, 0.0F);
    }

    /**
     * Constructs a new retry policy.
     *
     * @param initialTimeoutMs  The initial timeout for the policy.
     * @param maxNumRetries     The maximum number of retries.
     * @param backoffMultiplier Backoff multiplier for the policy.
     */
    public SellerRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    /**
     * @param initialTimeoutMs  The initial timeout for the policy.
     * @param maxNumRetries     The maximum number of retries.
     */
    public SellerRetryPolicy(int initialTimeoutMs, int maxNumRetries) {
        // Fixes the backoff multiplier at 1.0 and leaves the retry count to the caller.
        super(initialTimeoutMs, maxNumRetries, 1.0F);
    }

    /**
     * @param initialTimeoutMs  The initial timeout for the policy.
     */
    public SellerRetryPolicy(int initialTimeoutMs) {
        // Always allows exactly one retry. Use the two-argument form with 0 retries for a single
        // attempt.
        super(initialTimeoutMs, 1, 1.0F);
    }
}

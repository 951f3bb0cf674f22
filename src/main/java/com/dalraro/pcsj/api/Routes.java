/*
 * Builds absolute page URLs by appending a page path to the configured base URL.
 */
package com.dalraro.pcsj.api;

import com.dalraro.library.config.AppConfigManager;

/**
 * Web pages the app opens, served beside the API at the base URL setting.
 */
public class Routes {
    /**
     * These static finals are computed once, when the class is first loaded. The base URL must be
     * configured before then, and later changes are not picked up. The base URL needs a trailing
     * slash for the path to join cleanly.
     */
    public static final String SOFTWARE_AGREEMENT_URL = AppConfigManager.getInstance().getBaseUrl() + "pages/agreement.html";
    public static final String WALLET_URL = AppConfigManager.getInstance().getBaseUrl() + "pages/wallet.html";
    public static final String CARPOOL_BILLING_RULES_URL = AppConfigManager.getInstance().getBaseUrl() + "pages/billing-rules.html";
}

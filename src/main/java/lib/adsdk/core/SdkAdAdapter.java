package lib.adsdk.core;

import ad.manager.AdAdapter;

/**
 * The GDT / Pangle / Baidu SDK layer, set by BaseApplication.initSdk().
 */
public class SdkAdAdapter implements AdAdapter {
}

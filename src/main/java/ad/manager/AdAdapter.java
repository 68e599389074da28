package ad.manager;

/**
 * The ad SDK layer the app runs with (AdManager.adConfig); set once the SDKs are started.
 */
public interface AdAdapter {
}

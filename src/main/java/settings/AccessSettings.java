package settings;

/**
 * Settings of one BLE access attempt, and the store of the keys held on the phone.
 */
public class AccessSettings {

    public static final KeyRepository keyRepository = new KeyRepository();

    /**
     * BLE scanning needs location; an attempt is started only when this is set.
     */
    public final boolean locationRequired;

    /**
     * Signal strength in dBm from which a reader counts as near enough to answer.
     */
    public final int powerLevel;

    /**
     * Scan for the readers' advertisements only, rather than for every device around.
     */
    public final boolean filter;

    public AccessSettings(boolean locationRequired, int powerLevel, boolean filter) {
        this.locationRequired = locationRequired;
        this.powerLevel = powerLevel;
        this.filter = filter;
    }
}

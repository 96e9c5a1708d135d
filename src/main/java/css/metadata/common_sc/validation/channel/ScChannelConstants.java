package css.metadata.common_sc.validation.channel;

/** Stored values of the site controllers' channel fields. */
public interface ScChannelConstants {
    /** the stored value of "Configured" */
    String STRING_CONFIGURED = "1";
}

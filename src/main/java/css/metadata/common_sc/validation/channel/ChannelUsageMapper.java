/*
 * Copies each channel row's usage, as reported by the device, into that row's screen configured
 * field. A usage of exactly "0" stays "0", and any other text becomes the configured value "1",
 * even an empty one.
 */
package css.metadata.common_sc.validation.channel;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

/** Maps each channel's usage as the device reports it ("0" unused) into its screen configured field. */
public class ChannelUsageMapper {
    private static final CssLogger LOG = CssLogger.getCssLogger(ChannelUsageMapper.class);

    public static final String CHANNEL_WINDOW = "hpdsc_channel";

    public static final String CONFIGURED_FIELD = "scChannelConfigured";

    private static final String SNMP_USAGE_FIELD = "scChannelSnmpUsage";

    public static void mapSnmpFieldToScreenField() {
        LOG.enter("mapSnmpFieldToScreenField");
        // Rows are paired by index, and mapFieldInTable trims the usage before mapping it, so " 0
        // " also stays "0".
        CSSUtilities.mapFieldInTable(CHANNEL_WINDOW, SNMP_USAGE_FIELD, CONFIGURED_FIELD,
            sUsage -> "0".equals(sUsage) ? sUsage : ScChannelConstants.STRING_CONFIGURED);
        LOG.exit("mapSnmpFieldToScreenField");
    }
}

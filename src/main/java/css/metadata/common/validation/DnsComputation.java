package css.metadata.common.validation;

import css.core.util.CssLogger;

/** The DNS settings of a site controller. */
public class DnsComputation {
    private static final CssLogger LOG = CssLogger.getCssLogger(DnsComputation.class);

    private static final String DNS_SERVER_FIELD = "scDnsServerAddress";

    /** @return whether every DNS server address of the window is empty or a dotted IPv4 address */
    public static boolean initialDnsValidation(String sWindow) {
        LOG.enter("initialDnsValidation", new Object[] { sWindow });
        boolean bRetVal = ValidationUtilities.validateAddressFields(sWindow, DNS_SERVER_FIELD);
        LOG.exit("initialDnsValidation", Boolean.valueOf(bRetVal));
        return bRetVal;
    }
}

package css.metadata.common.validation;

import css.core.util.CssLogger;

/** The RADIUS settings of a site controller. */
public class RadiusComputator {
    private static final CssLogger LOG = CssLogger.getCssLogger(RadiusComputator.class);

    private static final String RADIUS_SERVER_FIELD = "scRadiusServerAddress";

    /** @return whether every RADIUS server address of the window is empty or a dotted IPv4 address */
    public static boolean initialValidation(String sWindow) {
        LOG.enter("initialValidation", new Object[] { sWindow });
        boolean bRetVal = ValidationUtilities.validateAddressFields(sWindow, RADIUS_SERVER_FIELD);
        LOG.exit("initialValidation", Boolean.valueOf(bRetVal));
        return bRetVal;
    }
}

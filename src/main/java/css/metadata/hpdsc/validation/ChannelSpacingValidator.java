package css.metadata.hpdsc.validation;

import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;
import css.metadata.common_sc.validation.obt.CommonChannelSpacingValidator;

/**
 * Makes sure the OBT Channel Spacing is divisible by 6.25 KHz
 */
public class ChannelSpacingValidator extends CommonChannelSpacingValidator {
    private static final CssLogger LOG = CssLogger.getCssLogger(ChannelSpacingValidator.class);

    /**
     * validates spacing
     *
     * @see CommonChannelSpacingValidator#validateSpacing(int, String)
     */
    protected Object[] validateSpacing(int nChannelSpacing, String sChannelSpacingKHz) throws Exception {
        LOG.enter("validateSpacing", new Object[] { Integer.toString(nChannelSpacing), sChannelSpacingKHz });
        // Result shape is {Boolean valid, message or null}.
        Object[] retVal = new Object[2];
        retVal[0] = Boolean.TRUE;
        retVal[1] = null;

        // The kHz text becomes Hz, so 12.5 kHz gives 12500, which passes (12500 % 6250 = 0), and
        // 10 kHz gives 10000, which fails.
        int spacingInHz = ValidationUtilities.offsetToInt(sChannelSpacingKHz);

        // make sure the channel spacing is divisible 6.25KHz (6250 Hz)
        if (0 != (spacingInHz % 6250)) {
            retVal[0] = Boolean.FALSE;
            retVal[1] = "Invalid Value. Please Enter A Value That Is Divisible By 6.25 kHz";
        }

        LOG.exit("validateSpacing", retVal);
        return retVal;
    }
}

package css.metadata.common_sc.validation.obt;

import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;

import pnm.config.deviceIfc.ObjectValidatorIfc;

/** The host's validator of a band plan's channel spacing field: the kHz text is checked by validateSpacing. */
public abstract class CommonChannelSpacingValidator implements ObjectValidatorIfc {
    private static final CssLogger LOG = CssLogger.getCssLogger(CommonChannelSpacingValidator.class);

    /** @return {Boolean valid, message or null} for the spacing in Hz and as its kHz text */
    protected abstract Object[] validateSpacing(int nChannelSpacing, String sChannelSpacingKHz) throws Exception;

    /**
     * @param arrObjects {XField field, String new text}
     * @return whether the text may be stored; an invalid one has its message shown
     */
    public boolean validate(Object[] arrObjects) {
        LOG.enter("validate", arrObjects);
        String sChannelSpacingKHz = (String) arrObjects[1];
        boolean bRetVal = ValidationUtilities.checkAndReport(() -> validateSpacing(
            ValidationUtilities.channelSpacingToInt(sChannelSpacingKHz), sChannelSpacingKHz));
        LOG.exit("validate", Boolean.valueOf(bRetVal));
        return bRetVal;
    }
}

package css.metadata.common_sc.validation;

import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;

import pnm.config.configwindow.XField;
import pnm.config.deviceIfc.ObjectValidatorIfc;

/** The host's validator of a frequency field: the Hz text is checked by ifFrequencyValid. */
public abstract class CommonFrequencyValidator implements ObjectValidatorIfc {
    private static final CssLogger LOG = CssLogger.getCssLogger(CommonFrequencyValidator.class);

    /** @return {Boolean valid, message or null} for the frequency (Hz) of the named field */
    public abstract Object[] ifFrequencyValid(String fieldName, int frequency) throws Exception;

    /**
     * @param arrObjects {XField field, String new text}
     * @return whether the text may be stored; an invalid one has its message shown
     */
    public boolean validate(Object[] arrObjects) {
        LOG.enter("validate", arrObjects);
        boolean bRetVal = ValidationUtilities.checkAndReport(() -> ifFrequencyValid(
            ((XField) arrObjects[0]).getName(), ValidationUtilities.frequencyToInt((String) arrObjects[1])));
        LOG.exit("validate", Boolean.valueOf(bRetVal));
        return bRetVal;
    }
}

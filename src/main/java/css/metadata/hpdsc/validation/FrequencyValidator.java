package css.metadata.hpdsc.validation;

import css.core.util.CssLogger;
import css.metadata.common_sc.validation.CommonFrequencyValidator;

/**
 * HPD channel frequency validator.
 */
public class FrequencyValidator extends CommonFrequencyValidator {
    private static final CssLogger LOG = CssLogger.getCssLogger(FrequencyValidator.class);

    /**
     * Bounds are in Hz and inclusive, and each lies on the 6.25 kHz grid (851012500 = 136162 ×
     * 6250). In ascending order: 700 Tx, 700 Rx, 800 Rx, 800 Tx, with gaps between them.
     */
    public static final int    MIN_800_TX_RANGE = 851012500;

    public static final int    MAX_800_TX_RANGE = 869987500;

    public static final int    MIN_800_RX_RANGE = 806012500;

    public static final int    MAX_800_RX_RANGE = 824987500;

    public static final int    MIN_700_TX_RANGE = 764012500;

    public static final int    MAX_700_TX_RANGE = 775987500;

    public static final int    MIN_700_RX_RANGE = 794012500;

    public static final int    MAX_700_RX_RANGE = 805987500;

    private static final String FREQ_INVALID_VALUE = "Invalid Value. Please Enter A Value That Is Within\n" +
                                                         "Valid Ranges For Either The 700MHz OR 800MHz Bands";
    private static final String FREQ_DIV_INVALID_VALUE =
        "Invalid Value. Please Enter A Value That Is Divisible By 6.25 kHz";

    /**
     * if the frequency is within the specified range
     *
     * @param fieldName - name of field
     * @param frequency - frequency to check
     *
     * @return array containing success/failure and error message (if any)
     *
     * @exception Exception if there is a problem checking the frequency
     */
    public Object[] ifFrequencyValid(String fieldName, int frequency) throws Exception {
        LOG.enter("ifFrequencyValid", new Object[] { fieldName, Integer.toString(frequency) });
        Object[] retVal = new Object[] {Boolean.TRUE, null};

        // make sure the frequency is divisible by 6.25KHz (6250 Hz)
        if (0 != (frequency % 6250)) {
            retVal[0] = Boolean.FALSE;
            retVal[1] = FREQ_DIV_INVALID_VALUE;
        }

        if (((Boolean) retVal[0]).booleanValue()) {
            // Rx ranges unless a Tx field is being validated
            int nMinFreq_800 = MIN_800_RX_RANGE;
            int nMaxFreq_800 = MAX_800_RX_RANGE;
            int nMinFreq_700 = MIN_700_RX_RANGE;
            int nMaxFreq_700 = MAX_700_RX_RANGE;

            // Direction comes only from the field name. Any name containing "Tx" (case-sensitive)
            // uses the Tx ranges.
            if (fieldName.indexOf("Tx") >= 0) {
                nMinFreq_800 = MIN_800_TX_RANGE;
                nMaxFreq_800 = MAX_800_TX_RANGE;
                nMinFreq_700 = MIN_700_TX_RANGE;
                nMaxFreq_700 = MAX_700_TX_RANGE;
            }

            // a non-base field must be in the 700 or 800 MHz range of its direction
            if ((-1 == fieldName.indexOf("Base")) &&
                ((nMinFreq_700 > frequency) ||
                 ((nMaxFreq_700 < frequency) && (nMinFreq_800 > frequency)) ||
                 (nMaxFreq_800 < frequency)))
            {
                retVal[0] = Boolean.FALSE;
                retVal[1] = FREQ_INVALID_VALUE;
            } else if ((MIN_700_TX_RANGE > frequency) ||
                       ((MAX_700_TX_RANGE < frequency) && (MIN_700_RX_RANGE > frequency)) ||
                       ((MAX_700_RX_RANGE < frequency) && (MIN_800_RX_RANGE > frequency)) ||
                       ((MAX_800_RX_RANGE < frequency) && (MIN_800_TX_RANGE > frequency)) ||
                       (MAX_800_TX_RANGE < frequency))
            {
                // the frequency must be within one of the Tx or Rx ranges of either band
                retVal[0] = Boolean.FALSE;
                retVal[1] = FREQ_INVALID_VALUE;
            }
        } // if(((Boolean)retVal[0]).booleanValue())

        LOG.exit("ifFrequencyValid", retVal);

        return retVal;
    }
}

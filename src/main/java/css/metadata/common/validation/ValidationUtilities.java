package css.metadata.common.validation;

import css.core.util.CSSUtilities;

import java.math.BigDecimal;
import java.util.Vector;
import java.util.concurrent.Callable;

import pnm.config.configwindow.XField;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/** Conversions of field text to numbers, and the checks shared by the validators. */
public class ValidationUtilities {
    private static final String IPV4_OCTET = "(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)";

    private static final String IPV4_ADDRESS = "(" + IPV4_OCTET + "\\.){3}" + IPV4_OCTET;

    /** @return the frequency of Hz text */
    public static int frequencyToInt(String sHz) {
        return Integer.parseInt(sHz.trim());
    }

    /** @return the channel spacing of kHz text, in Hz */
    public static int channelSpacingToInt(String sKHz) {
        return offsetToInt(sKHz);
    }

    /** @return signed kHz text in Hz ("12.5" gives 12500); text that is no whole number of Hz throws */
    public static int offsetToInt(String sKHz) {
        return new BigDecimal(sKHz.trim()).movePointRight(3).intValueExact();
    }

    /**
     * runs a check that returns {Boolean valid, message}; a check that throws means text that is
     * no number. Shows the message of an invalid result.
     *
     * @return whether the result is valid
     */
    public static boolean checkAndReport(Callable<Object[]> check) {
        Object[] result;
        try {
            result = check.call();
        } catch (Exception e) {
            result = new Object[] { Boolean.FALSE, "Invalid Value. Please Enter A Number" };
        }
        boolean bValid = ((Boolean) result[0]).booleanValue();
        if (!bValid) {
            PnmDialog.error(EngineUtilities.getMainApplicationWindow(), (String) result[1]);
        }
        return bValid;
    }

    /**
     * checks that every row of a server address field is empty or a dotted IPv4 address, showing
     * each other value
     *
     * @return whether all passed
     */
    public static boolean validateAddressFields(String sWindow, String sField) {
        boolean bRetVal = true;
        Vector vectFields = CSSUtilities.getFieldInTable(sWindow, sField);
        for (int i = 0; i < vectFields.size(); i++) {
            String sAddress = ((XField) vectFields.elementAt(i)).get_current_value().trim();
            if (0 < sAddress.length() && !sAddress.matches(IPV4_ADDRESS)) {
                PnmDialog.error(EngineUtilities.getMainApplicationWindow(), "Invalid Server Address \"" + sAddress
                    + "\" In " + sField + ".\nPlease Enter A Dotted IPv4 Address Or Leave It Empty.");
                bRetVal = false;
            }
        }
        return bRetVal;
    }
}

/*
 * Walks the band plan rows from row 1 and reads each row's parameters. For each enabled row it
 * checks the channel spacing through ChannelSpacingValidator, which shows its own messages, and
 * checks the Tx/Rx offset through HpdFrequencyBandMatcher. A faulty row gets one dialog, and every
 * row's result is folded into the single return value.
 */
package css.metadata.hpdsc.validation;

import css.core.util.CssLogger;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;

import pnm.config.configwindow.XField;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/** Checks the band plans of the site controller. */
public class HpdscBandPlanComputator {
    private static final CssLogger LOG = CssLogger.getCssLogger(HpdscBandPlanComputator.class);

    /**
     * checks the channel spacing and the Tx/Rx offset of every enabled band plan, showing each
     * fault
     *
     * @return whether all passed
     */
    public boolean validateOnRead() {
        LOG.enter("validateOnRead");
        boolean bRetVal = true;
        // Column 1 is the enabled field, and a null there ends the loop; if the tables were never
        // loaded, the loop runs zero times and the method returns true.
        for (int i = 1; null != TableDataStructure.getBandPlanField(i, 1); i++) {
            CommonChannelMappingValidator.BandPlanElement boeBandPlan = new CommonChannelMappingValidator.BandPlanElement();
            String sError = null;
            try {
                ChannelMappingValidator.getBandPlanParameters(boeBandPlan, i);
                if (1 == boeBandPlan.m_nEnabled) {
                    XField fldChannelSpacing = TableDataStructure.getBandPlanField(i, 3);
                    // &= keeps a later passing row from clearing an earlier failure; this check
                    // shows its own dialog, so it sets no sError.
                    bRetVal &= new ChannelSpacingValidator().validate(new Object[] { fldChannelSpacing, fldChannelSpacing.get_current_value() });
                    if (!new ChannelMappingValidator.HpdFrequencyBandMatcher().checkTxRxOffset(boeBandPlan)) {
                        sError = "Invalid Tx/Rx Offset. It Must Be A Multiple Of 250 kHz, At Most 64 MHz";
                    }
                }
            } catch (RuntimeException e) {
                // a value that is no number; m_nEnabled is read first
                if (1 == boeBandPlan.m_nEnabled) {
                    // A row is reported only if m_nEnabled already held 1 when the exception came;
                    // a new BandPlanElement starts at 0, so otherwise the row is skipped without a
                    // message.
                    sError = "Invalid Values. Please Enter Numbers";
                }
            }
            if (null != sError) {
                // For example, a fault in the second row is shown as "Band Plan 2: " followed by
                // its message.
                PnmDialog.error(EngineUtilities.getMainApplicationWindow(), "Band Plan " + i + ": " + sError);
                bRetVal = false;
            }
        }
        LOG.exit("validateOnRead", Boolean.valueOf(bRetVal));
        return bRetVal;
    }
}

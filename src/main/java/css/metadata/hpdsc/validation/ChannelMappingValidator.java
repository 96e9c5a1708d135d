/*
 * Validates the Tx/Rx frequency mapping of each configured channel among the five channel rows in
 * TableDataStructure, and writes derived channel numbers back into those rows.
 * validateChannelMapping reads each channel's frequencies, assignment type and band plan number,
 * and uses getBandPlanParameters to fill a BandPlanElement from the chosen band plan row. It
 * passes both objects, with an HpdFrequencyBandMatcher, to the FDMA implicit validator from
 * FdmaChannelMappingFactory. Failures are collected as [channel, message] rows for
 * ChannelMappingValidationPopup, whose answer then becomes the result. HpdFrequencyBandMatcher
 * supplies band lookup and offset checks built on FrequencyValidator's range constants.
 */
package css.metadata.hpdsc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common.validation.ValidationUtilities;
import css.metadata.common_sc.validation.channel.ChannelFrequencyBandMatcherToolbox;
import css.metadata.common_sc.validation.channel.ChannelMappingValidationPopup;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;
import css.metadata.common_sc.validation.channel.FdmaChannelMappingFactory;
import css.metadata.common_sc.validation.channel.ScChannelConstants;

import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.config.misc.Constants;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

public class ChannelMappingValidator implements CssConstants, Constants {
    private static final CssLogger LOG = CssLogger.getCssLogger(ChannelMappingValidator.class);

    /**
     * reads the data for the band plan number from the proper band plan row in
     * TableDataStructure for the given mapping
     *
     * @param boeBandPlan - band plan destination
     * @param nBandPlanNumber - band plan number
     */
    static void getBandPlanParameters(CommonChannelMappingValidator.BandPlanElement boeBandPlan, int nBandPlanNumber) {
        // Fills the caller's boeBandPlan in place from fields 1 to 4 (enabled, base frequency,
        // channel spacing, offset) of band plan row nBandPlanNumber. A non-numeric value makes a
        // conversion throw, and the exception reaches the caller, where validateChannelMapping
        // records it as an error for that channel.
        LOG.enter("getBandPlanParameters", new Object[] { boeBandPlan, Integer.toString(nBandPlanNumber) });

        XField fldEnabled;
        XField fldBaseFrequency;
        XField fldChannelSpacing;
        XField fldOffset;

        // which band plan element?
        fldEnabled = TableDataStructure.getBandPlanField(nBandPlanNumber, 1);
        fldBaseFrequency = TableDataStructure.getBandPlanField(nBandPlanNumber, 2);
        fldChannelSpacing = TableDataStructure.getBandPlanField(nBandPlanNumber, 3);
        fldOffset = TableDataStructure.getBandPlanField(nBandPlanNumber, 4);

        boeBandPlan.m_nEnabled = Integer.parseInt(fldEnabled.get_current_value());
        boeBandPlan.m_nBaseFrequency = ValidationUtilities.frequencyToInt(fldBaseFrequency.get_current_value());
        boeBandPlan.m_nChannelSpacing = ValidationUtilities.channelSpacingToInt(fldChannelSpacing.get_current_value());
        boeBandPlan.m_nOffset = ValidationUtilities.offsetToInt(fldOffset.get_current_value());
        // Channel type 1 matches the m_nChannelType that validateChannelMapping sets on
        // ChannelInfo. The band plan type is left for the caller to set.
        boeBandPlan.m_nChannelType = 1;

        LOG.exit("getBandPlanParameters");
    }

    /**
     * sButtonClicked is passed to the popup and compared with the write button text. Returns true
     * when every configured channel validates, otherwise returns the popup's answer, and returns
     * false for a write with no configured channels.
     */
    public static boolean validateChannelMapping(String sButtonClicked) {
        LOG.enter("validateChannelMapping", new Object[] { sButtonClicked });

        // Starts true and is cleared by any failing channel, so a single bad channel routes the
        // result through the popup.
        boolean bRetVal = true;
        int nConfiguredChannels = 0;

        Vector vectErrors = new Vector();
        CommonChannelMappingValidator validator = null;
        CommonChannelMappingValidator.ChannelInfo boeChannelInfo = null;
        CommonChannelMappingValidator.BandPlanElement boeBandPlan = null;
        ChannelFrequencyBandMatcherToolbox toolbox = new HpdFrequencyBandMatcher();
        String sErrorMessage = null;
        XField fldExplicit;
        XField fldBandPlan;
        XField fldTxFreq;
        XField fldRxFreq;
        XField fldConfigured;

        // Channel rows are numbered 1 to 5. Only rows whose field 1 matches STRING_CONFIGURED are
        // counted and validated; the rest are skipped silently.
        for (int i = 1; i <= 5; i++) {
            fldConfigured = TableDataStructure.getChannelField(i, 1);
            if (fldConfigured.get_current_value().equalsIgnoreCase(ScChannelConstants.STRING_CONFIGURED)) {
                nConfiguredChannels++;

                try {
                    // read the Tx/Rx frequencies and the assignment type
                    fldTxFreq = TableDataStructure.getChannelField(i, 7);
                    fldRxFreq = TableDataStructure.getChannelField(i, 8);
                    fldExplicit = TableDataStructure.getChannelField(i, 12);

                    boeChannelInfo = new CommonChannelMappingValidator.ChannelInfo();
                    boeChannelInfo.m_nChannelType = 1;
                    boeChannelInfo.m_nTxFrequency = ValidationUtilities.frequencyToInt(fldTxFreq.get_current_value());
                    boeChannelInfo.m_nRxFrequency = ValidationUtilities.frequencyToInt(fldRxFreq.get_current_value());
                    // Only "2" counts as explicit, so any other value, including the form's "1"
                    // (Implicit), gives false.
                    boeChannelInfo.m_bExplicit = fldExplicit.get_current_value().equalsIgnoreCase("2"); // Explicit

                    boeBandPlan = new CommonChannelMappingValidator.BandPlanElement();

                    // retrieve the band plan parameters in the given bandplan number
                    fldBandPlan = TableDataStructure.getChannelField(i, 10);
                    // The band plan number picks the band plan row read by getBandPlanParameters;
                    // a non-numeric value throws here and is handled by the catch below.
                    int nBandPlan = Integer.parseInt(fldBandPlan.get_current_value());
                    getBandPlanParameters(boeBandPlan, nBandPlan);
                    // Set after getBandPlanParameters because that method does not assign the band
                    // plan type.
                    boeBandPlan.m_nBandPlanType = 0;
                } catch (Exception e) {
                    LOG.error("validateChannelMapping - unexpected condition while converting to numeric values!", e);
                    bRetVal = false;
                    String[] asCreateRow = new String[2];
                    asCreateRow[0] = String.valueOf(i);
                    asCreateRow[1] = "Unable to perform validations due to invalid field values";
                    vectErrors.add(asCreateRow);
                    // Skips the validator for this channel, so it never receives partly filled
                    // objects; the error row still reaches the popup.
                    continue;
                }

                // create the FDMA implicit mapping validator
                validator = FdmaChannelMappingFactory.createFdmaImplicitMappingValidation(boeChannelInfo, boeBandPlan, toolbox);

                // call validate to see if this mapping is valid
                sErrorMessage = validator.validate();

                // A null message means the mapping is valid. Otherwise a row of [channel number as
                // text, message] is added, e.g. ["3", message] for channel 3.
                if (null != sErrorMessage) {
                    bRetVal = false;
                    String[] asCreateRow = new String[2];
                    asCreateRow[0] = String.valueOf(i);
                    asCreateRow[1] = sErrorMessage;
                    vectErrors.add(asCreateRow);
                    LOG.error(new StringBuffer().append("validateChannelMapping - channel mapping error; channel:").append(asCreateRow[0]).append(
                        " ").append(sErrorMessage).toString());
                } else {
                    // the OOB channel takes the downstream data channel number
                    boeChannelInfo.m_tabOtaChannelNumbers[3] =
                        boeChannelInfo.m_tabOtaChannelNumbers[0];

                    // A valid mapping could have produced channel numbers as a result
                    // of the validation.  write these new values into the table

                    fldTxFreq = TableDataStructure.getChannelField(i, 6);
                    // Field 6 takes channel number index 0, and field 9 takes index 3, which was
                    // just copied from index 0. Both fields therefore get the same number: if
                    // validation produced 120, both become "120".
                    CSSUtilities.setFieldValue(fldTxFreq, Integer.toString(boeChannelInfo.m_tabOtaChannelNumbers[0]));

                    fldRxFreq = TableDataStructure.getChannelField(i, 9);
                    CSSUtilities.setFieldValue(fldRxFreq, Integer.toString(boeChannelInfo.m_tabOtaChannelNumbers[3]));
                }
            }
        }

        if (!bRetVal) {
            // The popup receives the configured-channel count and all error rows, and its return
            // value replaces the false result.
            ChannelMappingValidationPopup popup = new ChannelMappingValidationPopup(sButtonClicked, nConfiguredChannels, vectErrors);

            bRetVal = popup.showPopup();
        } else {
            // Zero configured channels only blocks the write button; for any other button text an
            // empty table returns true.
            if ((0 == nConfiguredChannels) && (sButtonClicked.equalsIgnoreCase("write configuration to device"))) {
                PnmDialog.error(EngineUtilities.getMainApplicationWindow(), "No Channels Are Currently Configured For The Site.\n"
                                                                            + "Please Make Sure That Channels Are Properly Configured\n"
                                                                            + "Before Writing To The Site Controller.");

                bRetVal = false;
            }
        }

        LOG.exit("validateChannelMapping", Boolean.toString(bRetVal));

        return bRetVal;
    }

    /**
     * child class of ChannelFrequencyBandMatcherToolbox, allows access to tools
     * needed for validating mapping information
     */
    protected static class HpdFrequencyBandMatcher extends ChannelFrequencyBandMatcherToolbox {
        private static final CssLogger LOG = CssLogger.getCssLogger(HpdFrequencyBandMatcher.class);

        /** 
         *
         * @see ChannelFrequencyBandMatcherToolbox#getBandFromFrequency(int)
         */
        protected int getBandFromFrequency(int nFrequency) {
            LOG.enter("getBandFromFrequency", new Object[] { Integer.toString(nFrequency) });

            // -1 is returned when the frequency lies in none of the four ranges.
            int nRetVal = -1;

            // The four ranges do not overlap, so the order of the tests does not change the
            // result. For example, 851012500 gives 2, 806012500 gives 3, and 790000000 falls
            // between 700 Tx and 700 Rx and gives -1.
            if (
                ((FrequencyValidator.MIN_800_TX_RANGE <= nFrequency) &&
                 (FrequencyValidator.MAX_800_TX_RANGE >= nFrequency)))
            {
                nRetVal = 2; // 800 MHz Tx
            }
            else if (
                ((FrequencyValidator.MIN_800_RX_RANGE <= nFrequency) &&
                 (FrequencyValidator.MAX_800_RX_RANGE >= nFrequency)))
            {
                nRetVal = 3; // 800 MHz Rx
            } else if (
                ((FrequencyValidator.MIN_700_TX_RANGE <= nFrequency) &&
                 (FrequencyValidator.MAX_700_TX_RANGE >= nFrequency)))
            {
                nRetVal = 4; // 700 MHz Tx
            } else if (
                ((FrequencyValidator.MIN_700_RX_RANGE <= nFrequency) &&
                 (FrequencyValidator.MAX_700_RX_RANGE >= nFrequency)))
            {
                nRetVal = 5; // 700 MHz Rx
            } else {
                LOG.error("getBandFromFrequency - frequency doesn't match any band!");
            }

            LOG.exit("getBandFromFrequency", Integer.toString(nRetVal));
            return nRetVal;
        }

        /** 
         *
         * @see ChannelFrequencyBandMatcherToolbox#checkTxRxOffset(CommonChannelMappingValidator.BandPlanElement)
         */
        public boolean checkTxRxOffset(CommonChannelMappingValidator.BandPlanElement boeBandPlan) {
            LOG.enter("checkTxRxOffset", new Object[] { boeBandPlan });
            boolean bRetVal = true;

            // The absolute value is used so that negative and positive offsets face the same test.
            int nOffset = boeBandPlan.m_nOffset;

            if (0 > nOffset) {
                nOffset *= -1;
            }

            // for a base frequency within the 700/800 MHz range, the offset must be
            // a multiple of 250 kHz and at most 256 such steps
            if ((boeBandPlan.m_nBaseFrequency >= FrequencyValidator.MIN_700_TX_RANGE) &&
                (boeBandPlan.m_nBaseFrequency <= FrequencyValidator.MAX_800_TX_RANGE))
            {
                // Worked cases: an offset of -45000000 becomes 45000000, which is 180 steps with
                // remainder 0, so true. 64250000 is 257 steps, so false. 30100000 leaves a
                // remainder of 100000, so false. A base frequency outside the checked span keeps
                // the initial true.
                bRetVal = ((nOffset % 250000) == 0) && ((nOffset / 250000) <= 256);
            }

            LOG.exit("checkTxRxOffset", Boolean.toString(bRetVal));
            return bRetVal;
        }
    }
}

package css.metadata.common_sc.validation.channel;

import css.core.util.CssLogger;

/** Creates the channel mapping checks of FDMA channels. */
public class FdmaChannelMappingFactory {
    private static final CssLogger LOG = CssLogger.getCssLogger(FdmaChannelMappingFactory.class);

    /**
     * @return the check of an implicit mapping: the band plan enabled, Tx and Rx each in a band,
     *         a valid offset, Tx on the band plan's grid (its channel number into
     *         m_tabOtaChannelNumbers[0]) and Rx at Tx plus the offset
     */
    public static CommonChannelMappingValidator createFdmaImplicitMappingValidation(
        CommonChannelMappingValidator.ChannelInfo info, CommonChannelMappingValidator.BandPlanElement plan,
        ChannelFrequencyBandMatcherToolbox toolbox) {
        return new CommonChannelMappingValidator() {
            public String validate() {
                LOG.enter("validate");
                String sError = null;
                int nTxAboveBase = info.m_nTxFrequency - plan.m_nBaseFrequency;
                if (1 != plan.m_nEnabled) {
                    sError = "The Band Plan Of The Channel Is Not Enabled";
                } else if (-1 == toolbox.getBandFromFrequency(info.m_nTxFrequency)) {
                    sError = "The Tx Frequency Is Not In A Valid Band";
                } else if (-1 == toolbox.getBandFromFrequency(info.m_nRxFrequency)) {
                    sError = "The Rx Frequency Is Not In A Valid Band";
                } else if (!toolbox.checkTxRxOffset(plan)) {
                    sError = "The Tx/Rx Offset Of The Band Plan Is Invalid";
                } else if (0 > nTxAboveBase || 0 >= plan.m_nChannelSpacing || 0 != nTxAboveBase % plan.m_nChannelSpacing) {
                    sError = "The Tx Frequency Is Not On The Channel Grid Of The Band Plan";
                } else {
                    info.m_tabOtaChannelNumbers[0] = nTxAboveBase / plan.m_nChannelSpacing;
                    if (info.m_nRxFrequency != info.m_nTxFrequency + plan.m_nOffset) {
                        sError = "The Rx Frequency Is Not The Tx Frequency Plus The Tx/Rx Offset Of The Band Plan";
                    }
                }
                LOG.exit("validate", sError);
                return sError;
            }
        };
    }
}

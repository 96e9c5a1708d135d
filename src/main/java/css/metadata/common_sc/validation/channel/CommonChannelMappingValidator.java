package css.metadata.common_sc.validation.channel;

/** A check of one channel's mapping onto its band plan. */
public abstract class CommonChannelMappingValidator {

    /** @return null when the mapping is valid, else the error message */
    public abstract String validate();

    /** A channel's frequencies (Hz) and the over-the-air channel numbers its mapping derives. */
    public static class ChannelInfo {
        public int m_nChannelType;
        public int m_nTxFrequency;
        public int m_nRxFrequency;
        public boolean m_bExplicit;
        public int[] m_tabOtaChannelNumbers = new int[4];
    }

    /** A band plan: enabled ("1"), base frequency, channel spacing and Tx/Rx offset, all in Hz. */
    public static class BandPlanElement {
        public int m_nEnabled;
        public int m_nBaseFrequency;
        public int m_nChannelSpacing;
        public int m_nOffset;
        public int m_nChannelType;
        public int m_nBandPlanType;
    }
}

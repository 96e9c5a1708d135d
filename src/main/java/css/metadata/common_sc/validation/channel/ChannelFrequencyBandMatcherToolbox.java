package css.metadata.common_sc.validation.channel;

/** The band rules of a site controller type that a channel mapping check needs. */
public abstract class ChannelFrequencyBandMatcherToolbox {
    /** @return the band code of the frequency (Hz), or -1 when it lies in no band */
    protected abstract int getBandFromFrequency(int nFrequency);

    /** @return whether the band plan's Tx/Rx offset is valid */
    public abstract boolean checkTxRxOffset(CommonChannelMappingValidator.BandPlanElement boeBandPlan);
}

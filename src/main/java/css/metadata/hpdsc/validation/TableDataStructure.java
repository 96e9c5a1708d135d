package css.metadata.hpdsc.validation;

import css.core.util.CSSUtilities;
import css.metadata.common_sc.validation.channel.ChannelUsageMapper;
import css.metadata.common_sc.validation.obt.TxRxOffsetMapper;

import java.util.Vector;

import pnm.config.configwindow.XField;

/** The channel and band plan tables of the site controller, loaded from the host by column id. */
public class TableDataStructure {
    /** field names by column id; 0 and 2 are not used */
    private static final String[] CHANNEL_FIELDS = { null, ChannelUsageMapper.CONFIGURED_FIELD, null,
        "scChannelCapability1", "scChannelCapability2", "scChannelPriority", "scTxChannelNumber", "scTxFrequency",
        "scRxFrequency", "scRxChannelNumber", "scTxBandPlan", "scRxBandPlan", "scChannelAssignmentType" };

    private static final String[] BAND_PLAN_FIELDS = { null, "scBandPlanEnabled", "scBandPlanBaseFrequency",
        "scBandPlanChannelSpacing", TxRxOffsetMapper.OFFSET_FIELD };

    private static Vector[] m_tabChannelColumns;

    private static Vector[] m_tabBandPlanColumns;

    public static void initialize() {
        m_tabChannelColumns = load(ChannelUsageMapper.CHANNEL_WINDOW, CHANNEL_FIELDS);
        m_tabBandPlanColumns = load(TxRxOffsetMapper.BAND_PLAN_WINDOW, BAND_PLAN_FIELDS);
    }

    /** @return the field of a channel (row 1 to 5) by column id, or null */
    public static XField getChannelField(int nRow, int nColumn) {
        return getField(m_tabChannelColumns, nRow, nColumn);
    }

    /** @return the field of a band plan (row 1 to 2) by column id, or null */
    public static XField getBandPlanField(int nRow, int nColumn) {
        return getField(m_tabBandPlanColumns, nRow, nColumn);
    }

    private static Vector[] load(String sWindow, String[] tabFields) {
        Vector[] tabColumns = new Vector[tabFields.length];
        for (int i = 0; i < tabFields.length; i++) {
            tabColumns[i] = CSSUtilities.getFieldInTable(sWindow, tabFields[i]);
        }
        return tabColumns;
    }

    private static XField getField(Vector[] tabColumns, int nRow, int nColumn) {
        return (null == tabColumns || nRow > tabColumns[nColumn].size()) ? null : (XField) tabColumns[nColumn].elementAt(nRow - 1);
    }
}

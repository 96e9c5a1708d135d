package css.metadata.common_sc.validation.obt;

import css.core.util.CSSUtilities;
import css.core.util.CssLogger;

import java.math.BigDecimal;

/** Maps each band plan's Tx/Rx offset as the device reports it (signed Hz) into its screen field (kHz text). */
public class TxRxOffsetMapper {
    private static final CssLogger LOG = CssLogger.getCssLogger(TxRxOffsetMapper.class);

    public static final String BAND_PLAN_WINDOW = "hpdsc_band_plan";

    public static final String OFFSET_FIELD = "scBandPlanOffset";

    private static final String SNMP_OFFSET_FIELD = "scBandPlanSnmpOffset";

    public static void mapSnmpFieldToScreenField() {
        LOG.enter("mapSnmpFieldToScreenField");
        CSSUtilities.mapFieldInTable(BAND_PLAN_WINDOW, SNMP_OFFSET_FIELD, OFFSET_FIELD,
            sHz -> new BigDecimal(sHz).movePointLeft(3).stripTrailingZeros().toPlainString());
        LOG.exit("mapSnmpFieldToScreenField");
    }
}

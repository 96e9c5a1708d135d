package css.metadata.hpdsc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.core.util.CssLogger;
import css.metadata.common.validation.DnsComputation;
import css.metadata.common.validation.RadiusComputator;
import css.metadata.common_sc.validation.channel.ChannelUsageMapper;
import css.metadata.common_sc.validation.obt.TxRxOffsetMapper;

import java.util.Vector;

import pnm.config.configwindow.XField;
import pnm.config.deviceIfc.ObjectValidatorIfc;

/**
 * On a read, initializes the internal table data, the offset and channel usage
 * mappers, the band plan parameters and the DNS and RADIUS settings.
 */
public class ReadValidator implements ObjectValidatorIfc, CssConstants {
    private static final CssLogger LOG = CssLogger.getCssLogger(ReadValidator.class);

    /**
     * performs read time validations
     *
     * @see pnm.config.deviceIfc.ObjectValidatorIfc#validate(Object[])
     */
    public boolean validate(Object[] arrObjects) {
        LOG.enter("validate", new Object[] { arrObjects });
        boolean bRetVal = true;

        // wait for the network services window to be ready
        CSSUtilities.waitForWindowReady("hpdsc_network_services");

        // initialize the internal data structure
        TableDataStructure.initialize();

        // now set up the txrxoffset mapper
        TxRxOffsetMapper.mapSnmpFieldToScreenField();

        // now set up the channel mapping mapper
        ChannelUsageMapper.mapSnmpFieldToScreenField();

        // now calculate the band planning parameters
        HpdscBandPlanComputator bandPlanValidator = new HpdscBandPlanComputator();
        bandPlanValidator.validateOnRead();

        // now perform the initial Dns validation
        DnsComputation.initialDnsValidation("hpdsc_network_services");
        
        RadiusComputator.initialValidation("hpdsc_network_services");
        
        // ensure that the scExpDeviceUserRequestedState is reset to
        // its correct state

        refireDepExpReqState();

        ///////////////////////////////////////////////////////////////////////////
        // commit the site name so that the site info is up-to-date
        ///////////////////////////////////////////////////////////////////////////
        CSSUtilities.waitForWindowReady("hpdsc_site");
        // The site window is awaited separately because its field is looked up by window name.
        CSSUtilities.validateUIStringFieldCommitValue(CSSUtilities.getField("hpdsc_site", "scSiteName"));
        ///////////////////////////////////////////////////////////////////////////

        LOG.exit("validate", Boolean.valueOf(bRetVal));
        // Always true; none of the steps above can make the read fail through this value.
        return bRetVal;
    }

    /** 
     * re-enforces the dependencies of every scExpDeviceUserRequestedState field
     */
    private void refireDepExpReqState(){
        LOG.enter("refireDepExpReqState");

        CSSUtilities.waitForWindowReady("hpdsc_switch");
        // Fields are looked up in the switch window's table, which is why that window is awaited
        // first.
        Vector vectFields = CSSUtilities.getFieldInTable("hpdsc_switch", "scExpDeviceUserRequestedState");
        XField currField = null;

        // An empty table leaves nothing to re-enforce.
        for(int i = 0; i < vectFields.size(); i++){
            currField = (XField)vectFields.elementAt(i);
            currField.forceEnforceDependency();
        }

        LOG.exit("refireDepExpReqState");
    }
}

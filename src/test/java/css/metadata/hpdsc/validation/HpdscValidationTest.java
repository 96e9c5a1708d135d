/*
 * Runs the plug-in's read, check and write jobs against a host loaded from stubs/device.txt before
 * each test. Each test looks for the messages it expects in System.out, which is captured for the
 * test body and restored afterwards. Table rows are counted from 1 through TableDataStructure, but
 * from 0 through the field() helper.
 */
package css.metadata.hpdsc.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import css.core.util.CSSUtilities;
import css.metadata.common.validation.DnsComputation;
import css.metadata.common.validation.RadiusComputator;
import css.metadata.common_sc.validation.channel.CommonChannelMappingValidator;
import css.metadata.common_sc.validation.channel.FdmaChannelMappingFactory;

import java.awt.Component;
import java.awt.Container;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.PrintStream;

import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;

/** The jobs of the plug-in on the stand-in host, loaded with the sample device. */
public class HpdscValidationTest {
    /**
     * This is the action name handed to validateChannelMapping, which the confirmation popup
     * quotes.
     */
    private static final String WRITE = "Write Configuration To Device";
    private final ByteArrayOutputStream m_printed = new ByteArrayOutputStream();
    private final PrintStream m_stdout = System.out;

    @Before
    public void readDevice() throws Exception {
        try (BufferedReader in = new BufferedReader(new FileReader("stubs/device.txt"))) {
            XWindow.load(in);
        }
        // The stream is redirected after the load, so only output from the test body is captured;
        // autoflush makes the output searchable at once.
        System.setOut(new PrintStream(m_printed, true));
    }

    @After
    public void restoreOutput() {
        System.setOut(m_stdout);
    }

    /**
     * nRow is a 0-based Vector index here, so row 1 here is TableDataStructure's row 2.
     */
    private static XField field(String sWindow, String sField, int nRow) {
        return (XField) CSSUtilities.getFieldInTable(sWindow, sField).elementAt(nRow);
    }

    private boolean read() {
        return new ReadValidator().validate(new Object[0]);
    }

    private boolean printed(String sText) {
        return m_printed.toString().contains(sText);
    }

    @Test
    public void readMapsDeviceValuesChecksAddressesAndCommits() {
        // The last octet 256 is out of range, so the address check prints its error, yet read()
        // must still return true.
        field("hpdsc_network_services", "scDnsServerAddress", 1).set_current_value("127.0.0.256");
        assertTrue(read());
        // Channel 2's device usage is not "0", so it maps to "1"; channel 3's usage is "0" and
        // stays "0".
        assertEquals("1", TableDataStructure.getChannelField(2, 1).get_current_value());
        assertEquals("0", TableDataStructure.getChannelField(3, 1).get_current_value());
        // The mapper turns device Hz into kHz text: "-45000000" moved three places left is
        // -45000.000, which is stripped and printed plain as "-45000".
        assertEquals("-45000", TableDataStructure.getBandPlanField(1, 4).get_current_value());
        assertEquals("30000", TableDataStructure.getBandPlanField(2, 4).get_current_value());
        assertTrue(printed("\"127.0.0.256\" In scDnsServerAddress"));
        // split gives one more piece than there are occurrences, so 3 pieces means the dependency
        // text was printed twice.
        assertEquals(3, m_printed.toString().split("forceEnforceDependency scExpDeviceUserRequestedState").length);
        assertEquals("North Ridge Site 7", CSSUtilities.getField("hpdsc_site", "scSiteName").get_current_value());
        // Row 6 lies past the loaded channel table, so the getter returns null.
        assertNull(TableDataStructure.getChannelField(6, 1));
    }

    @Test
    public void bandPlanAndAddressChecksReportFaults() {
        read();
        // A spacing of 10 kHz is no multiple of 6.25 kHz and fails on band plan 1, while an offset
        // of "-100" fails on band plan 2; each fault is reported under its own row.
        TableDataStructure.getBandPlanField(1, 3).set_current_value("10");
        TableDataStructure.getBandPlanField(2, 4).set_current_value("-100");
        assertFalse(new HpdscBandPlanComputator().validateOnRead());
        assertTrue(printed("Divisible By 6.25 kHz"));
        assertTrue(printed("Band Plan 2: Invalid Tx/Rx Offset"));
        // Only an enabled value of 1 counts, so "2" disables both rows, and their bad values are
        // then skipped.
        TableDataStructure.getBandPlanField(1, 1).set_current_value("2");
        TableDataStructure.getBandPlanField(2, 1).set_current_value("2");
        assertTrue(new HpdscBandPlanComputator().validateOnRead());

        assertTrue(DnsComputation.initialDnsValidation("hpdsc_network_services"));
        // "127.0.1" has three parts, and IPV4_ADDRESS requires exactly four.
        field("hpdsc_network_services", "scRadiusServerAddress", 1).set_current_value("127.0.1");
        assertFalse(RadiusComputator.initialValidation("hpdsc_network_services"));
    }

    /**
     * Depth-first search by component name; showRow names each input after its field, which is how
     * the Tx frequency box is found.
     */
    private static Component find(Container container, String sName) {
        for (Component component : container.getComponents()) {
            Component found = sName.equals(component.getName()) ? component
                : component instanceof Container ? find((Container) component, sName) : null;
            if (null != found) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void channelScreenStoresGoodEntryAndRefusesBadOne() {
        read();
        XWindow xwindow = XWindow.getWindow("hpdsc_channel");
        ChannelFormViewMaker maker = new ChannelFormViewMaker();
        maker.setXWindow(xwindow);
        maker.initialize();
        JInternalFrame frame = xwindow.getAllFrames()[0];
        JTextField txFrequency = (JTextField) find(frame, "scTxFrequency");
        // Building the screen shows row 1, so the box holds channel 1's stored Tx frequency.
        assertEquals("851012500", txFrequency.getText());

        // 851010000 / 6250 = 136161.6, which is off the 6.25 kHz grid; postActionEvent commits as
        // Enter would, and the refused text is reset to the stored value.
        txFrequency.setText("851010000");
        txFrequency.postActionEvent();
        assertTrue(printed("Divisible By 6.25 kHz"));
        assertEquals("851012500", txFrequency.getText());
        // 851025000 / 6250 = 136164 exactly, so the value is stored in column 7, scTxFrequency, of
        // channel row 1.
        txFrequency.setText("851025000");
        txFrequency.postActionEvent();
        assertEquals("851025000", TableDataStructure.getChannelField(1, 7).get_current_value());
    }

    @Test
    public void frequencyValidatorChecksRangesByDirectionAndGrid() {
        FrequencyValidator validator = new FrequencyValidator();
        XField fldTx = field("hpdsc_channel", "scTxFrequency", 0);
        XField fldRx = field("hpdsc_channel", "scRxFrequency", 0);
        XField fldBase = field("hpdsc_band_plan", "scBandPlanBaseFrequency", 0);
        // 806012500 is refused on the Tx field but taken on the Rx field, so the accepted range
        // depends on the field.
        assertTrue(validator.validate(new Object[] { fldTx, "851012500" }));
        assertFalse(validator.validate(new Object[] { fldTx, "806012500" }));
        assertTrue(validator.validate(new Object[] { fldRx, "806012500" }));
        // Base frequencies in either band pass, and 830000000, which lies between them, is refused
        // with the two-band message.
        for (String sFrequency : new String[] { "764012500", "794012500", "806012500", "869987500" }) {
            assertTrue(validator.validate(new Object[] { fldBase, sFrequency }));
        }
        assertFalse(validator.validate(new Object[] { fldBase, "830000000" }));
        assertTrue(printed("Valid Ranges For Either The 700MHz OR 800MHz Bands"));
        assertFalse(validator.validate(new Object[] { fldTx, "851010000" }));
        assertTrue(printed("Divisible By 6.25 kHz"));
        // Text with units makes frequencyToInt throw, and checkAndReport turns the exception into
        // a refusal.
        assertFalse(validator.validate(new Object[] { fldTx, "851.0125 MHz" }));
    }

    @Test
    public void channelSpacingValidatorTakesMultiplesOf625KHz() {
        ChannelSpacingValidator validator = new ChannelSpacingValidator();
        XField fldSpacing = field("hpdsc_band_plan", "scBandPlanChannelSpacing", 0);
        // "12.5" becomes 12500 Hz through offsetToInt, which is two steps of 6250; "10" becomes
        // 10000 Hz, which is 1.6 steps.
        assertTrue(validator.validate(new Object[] { fldSpacing, "12.5" }));
        assertFalse(validator.validate(new Object[] { fldSpacing, "10" }));
        assertTrue(printed("Divisible By 6.25 kHz"));
    }

    @Test
    public void writeOfValidMappingStoresChannelNumbers() {
        read();
        // A valid mapping writes back the derived numbers in columns 6 and 9, the Tx and Rx
        // channel numbers; channel 3, which is not configured, keeps "0".
        assertTrue(ChannelMappingValidator.validateChannelMapping(WRITE));
        assertEquals("2", TableDataStructure.getChannelField(1, 6).get_current_value());
        assertEquals("2", TableDataStructure.getChannelField(1, 9).get_current_value());
        assertEquals("1", TableDataStructure.getChannelField(2, 6).get_current_value());
        assertEquals("0", TableDataStructure.getChannelField(3, 6).get_current_value());
    }

    @Test
    public void writeWithNoConfiguredChannelIsRefused() {
        // Setting these two usages to "0" before read() leaves no channel configured, so the write
        // is refused.
        field("hpdsc_channel", "scChannelSnmpUsage", 0).set_current_value("0");
        field("hpdsc_channel", "scChannelSnmpUsage", 1).set_current_value("0");
        read();
        assertFalse(ChannelMappingValidator.validateChannelMapping(WRITE));
        assertTrue(printed("No Channels Are Currently Configured For The Site."));
    }

    /**
     * Returns "channel N" when the check passes, N being the number it stored in
     * m_tabOtaChannelNumbers[0]; otherwise it returns the error message.
     */
    private static String checkMapping(int nTx, int nRx, CommonChannelMappingValidator.BandPlanElement boeBandPlan) {
        CommonChannelMappingValidator.ChannelInfo boeChannelInfo = new CommonChannelMappingValidator.ChannelInfo();
        boeChannelInfo.m_nTxFrequency = nTx;
        boeChannelInfo.m_nRxFrequency = nRx;
        String sError = FdmaChannelMappingFactory.createFdmaImplicitMappingValidation(
            boeChannelInfo, boeBandPlan, new ChannelMappingValidator.HpdFrequencyBandMatcher()).validate();
        return null == sError ? "channel " + boeChannelInfo.m_tabOtaChannelNumbers[0] : sError;
    }

    @Test
    public void implicitMappingRulesGiveTheirMessages() {
        CommonChannelMappingValidator.BandPlanElement boeBandPlan = new CommonChannelMappingValidator.BandPlanElement();
        boeBandPlan.m_nEnabled = 1;
        boeBandPlan.m_nBaseFrequency = 851000000;
        boeBandPlan.m_nChannelSpacing = 12500;
        boeBandPlan.m_nOffset = -45000000;
        // (851037500 - 851000000) / 12500 = 3, and 851037500 - 45000000 = 806037500 matches the Rx
        // frequency, so the result is channel 3.
        assertEquals("channel 3", checkMapping(851037500, 806037500, boeBandPlan));
        assertTrue(checkMapping(830000000, 806037500, boeBandPlan).startsWith("The Tx Frequency Is Not In A Valid Band"));
        assertTrue(checkMapping(851037500, 830000000, boeBandPlan).startsWith("The Rx Frequency Is Not In A Valid Band"));
        // The Tx frequency is 31250 above base, 2.5 spacings, so it is off the grid although the
        // band and offset checks pass.
        assertTrue(checkMapping(851031250, 806031250, boeBandPlan).startsWith("The Tx Frequency Is Not On The Channel Grid"));
        // The grid passes, but Rx should be 806037500, so the last rule fails.
        assertTrue(checkMapping(851037500, 806050000, boeBandPlan).startsWith("The Rx Frequency Is Not The Tx Frequency Plus"));
        // Tx now lies 12500 below the base, and a negative distance fails the grid rule before any
        // modulo is taken.
        boeBandPlan.m_nBaseFrequency = 851050000;
        assertTrue(checkMapping(851037500, 806037500, boeBandPlan).startsWith("The Tx Frequency Is Not On The Channel Grid"));
        // 45100000 / 250000 = 180.4, and the offset rule runs before the grid rule, so its message
        // comes first despite the off-grid base.
        boeBandPlan.m_nOffset = -45100000;
        assertTrue(checkMapping(851037500, 806037500, boeBandPlan).startsWith("The Tx/Rx Offset Of The Band Plan Is Invalid"));
        // An enabled value other than 1 fails first, whatever else is wrong.
        boeBandPlan.m_nEnabled = 2;
        assertTrue(checkMapping(851037500, 806037500, boeBandPlan).startsWith("The Band Plan Of The Channel Is Not Enabled"));
    }
}

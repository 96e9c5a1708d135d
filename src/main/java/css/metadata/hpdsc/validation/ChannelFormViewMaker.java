package css.metadata.hpdsc.validation;

import css.core.util.CSSUtilities;
import css.core.util.CssConstants;
import css.metadata.common.validation.FormFieldAccessor;
import css.metadata.common.validation.FormViewMaker;
import css.metadata.common.validation.NumericField;

import java.beans.PropertyVetoException;

import pnm.util.Audit;

/**
 * Form view for the channel configuration screen: channel capabilities and
 * the Tx/Rx configuration of each channel.
 */
public class ChannelFormViewMaker extends FormViewMaker implements CssConstants {
    private static final String FILE = "ChannelFormViewMaker";

    /**
     * Each list pairs display labels (row 0) with stored values (row 1) by index, so "Enabled" is
     * stored as "1" and "Disabled" as "2"; both rows must stay the same length.
     */
    private final String[][] ENABLED_DISABLED_LIST = { { "Enabled", "Disabled" }, { "1", "2" } };

    /**
     * Only "Implicit" (stored "1") is offered, so the explicit value "2" that
     * ChannelMappingValidator checks for cannot be chosen here.
     */
    private final String[][] ASSIGNMENT_TYPE_LIST = { { "Implicit" }, { "1" } };

    private final String[][] ENABLED_DISABLED_CHANNEL_CONFIGURATION_LIST = {
        { "Unconfigured", "Configured" }, { "0", "1" }
    };

    /**
     * initialize the form view window for the channel screen
     *
     */
    public void initialize() {
        Audit.audit(1011, FILE, "Enter initialize()");
        FormFieldAccessor ffa = new ChannelFieldAccessor();
        // wait until the channel table is populated or the
        // configured number of sleep intervals has passed
        try {
            int sleepInterval =
                CSSUtilities.getMetadataSleepTime();
            int sleepCount =
                CSSUtilities.getMetadataSleepCount();

            // Polling stops as soon as channel field (1, 1) exists, so the longest wait is
            // sleepCount × sleepInterval ms, e.g. 10 × 500 = 5000 ms. If the table never fills,
            // the screen is still built.
            for (
                int i = 0;
                i < sleepCount && ffa.getField(1, 1) == null;
                i++) {
                Thread.sleep(sleepInterval);
            }
        } catch (Exception e) {
            // An interrupted sleep or a settings lookup failure only ends the wait early; the
            // screen is built anyway.
            Audit.audit(
                1002,
                FILE,
                e.toString() + " : While waiting for Channel table to be populated");
        }

        // set the window attributes
        m_title = "Channel Configuration";
        m_window.setTitle(m_title);
        m_window.setSize(450, 500);

        ///////////////////////////////////////////////////////////////////////////
        // START OF UI FIELD DEFINITION SECTION
        ///////////////////////////////////////////////////////////////////////////

        m_gui.addComboBox(null, 1, ENABLED_DISABLED_CHANNEL_CONFIGURATION_LIST);

        m_gui.addTextfield(
            null,
            5,
            new NumericField(1.0, 4.0),
            null);

        m_gui.addComboBox(null, 12, ASSIGNMENT_TYPE_LIST);

        m_gui.addComboBox("Channel Capabilities", 3, ENABLED_DISABLED_LIST);
        m_gui.addComboBox("Channel Capabilities", 4, ENABLED_DISABLED_LIST);

        // Field ids match what ChannelMappingValidator reads: 7 and 8 are the Tx and Rx
        // frequencies, 6 and 9 get the derived channel numbers, 10 is the band plan number and 12
        // the assignment type. The upper bound Integer.MAX_VALUE keeps accepted values in an int.
        m_gui.addTextfield(
            "Tx Configuration",
            7,
            new NumericField(0.0, Integer.MAX_VALUE),
            new FrequencyValidator()
            );
        m_gui.addTextfield("Tx Configuration", 6, new NumericField(0.0, Integer.MAX_VALUE), null);
        // Only band plan numbers 1 and 2 are accepted.
        m_gui.addTextfield("Tx Configuration", 10, new NumericField(1.0, 2.0), null);

        m_gui.addTextfield(
            "Rx Configuration",
            8,
            new NumericField(0.0, Integer.MAX_VALUE),
            new FrequencyValidator()
            );
        m_gui.addTextfield("Rx Configuration", 9, new NumericField(0.0, Integer.MAX_VALUE), null);
        m_gui.addTextfield("Rx Configuration", 11, new NumericField(1.0, 2.0), null);
        ///////////////////////////////////////////////////////////////////////////
        // END OF UI FIELD DEFINITION SECTION
        ///////////////////////////////////////////////////////////////////////////

        m_gui.buildScreen(m_window, m_xwindow, "Channel", ffa);

        try {
            m_window.setSelected(true);
        } catch (PropertyVetoException e) {
            // A vetoed selection is only logged; the window stays built.
            Audit.audit(1003, FILE, "setSelected(true) - " + e);
        }

        Audit.audit(1012, FILE, "Exit initialize()");
    } // initialize()
}

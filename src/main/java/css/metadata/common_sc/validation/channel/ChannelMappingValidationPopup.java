package css.metadata.common_sc.validation.channel;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import pnm.util.EngineUtilities;

/** Lists the channel mapping errors and asks whether to go on with the button's action. */
public class ChannelMappingValidationPopup {
    private final String m_sButtonClicked;
    private final int m_nConfiguredChannels;
    private final Vector m_vectErrors;

    /** @param vectErrors rows of {channel number, message} */
    public ChannelMappingValidationPopup(String sButtonClicked, int nConfiguredChannels, Vector vectErrors) {
        m_sButtonClicked = sButtonClicked;
        m_nConfiguredChannels = nConfiguredChannels;
        m_vectErrors = vectErrors;
    }

    /** @return whether the user answered Yes, to go on */
    public boolean showPopup() {
        JTable table = new JTable((String[][]) m_vectErrors.toArray(new String[0][]), new String[] { "Channel", "Message" });
        table.getColumnModel().getColumn(0).setMaxWidth(60);
        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(600, 120));
        String sQuestion = m_vectErrors.size() + " Of " + m_nConfiguredChannels
            + " Configured Channels Failed The Channel Mapping Check.\nGo On With \"" + m_sButtonClicked + "\"?";
        return JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(EngineUtilities.getMainApplicationWindow(),
            new Object[] { scroll, sQuestion }, "Channel Mapping Errors", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
    }
}

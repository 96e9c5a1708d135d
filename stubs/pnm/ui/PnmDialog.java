package pnm.ui;

import java.awt.Component;
import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

/** Stand-in for the host's dialogs: an error message box, printed instead when headless. */
public class PnmDialog {
    public static void error(Component parent, String sMessage) {
        if (GraphicsEnvironment.isHeadless()) {
            System.out.println("ERROR: " + sMessage);
        } else {
            JOptionPane.showMessageDialog(parent, sMessage, "Error", JOptionPane.ERROR_MESSAGE);
        }
    }
}

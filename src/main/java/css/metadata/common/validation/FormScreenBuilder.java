package css.metadata.common.validation;

import css.core.util.CSSUtilities;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.Consumer;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import pnm.config.configwindow.XField;
import pnm.config.configwindow.XWindow;
import pnm.config.deviceIfc.ObjectValidatorIfc;
import pnm.ui.PnmDialog;
import pnm.util.EngineUtilities;

/**
 * Builds a form view screen: a selector of its table's rows and the fields of the selected row,
 * the ungrouped ones first, then one titled panel a group.
 */
public class FormScreenBuilder {
    /** one a field: {group, Integer field id, JLabel, JComponent, Consumer that shows a value} */
    private final Vector<Object[]> m_vectFields = new Vector<>();

    private FormFieldAccessor m_ffa;

    private int m_nRow = 1;

    /** adds a combo box that shows the labels (row 0 of the list) and stores the values (row 1) */
    public void addComboBox(String sGroup, int nFieldId, String[][] list) {
        JComboBox<String> combo = new JComboBox<>(list[0]);
        List<String> values = Arrays.asList(list[1]);
        combo.addActionListener(e -> {
            XField fld = m_ffa.getField(m_nRow, nFieldId);
            int nIndex = combo.getSelectedIndex();
            if (0 <= nIndex && !values.get(nIndex).equals(fld.get_current_value())) {
                CSSUtilities.setFieldValue(fld, values.get(nIndex));
            }
        });
        add(sGroup, nFieldId, combo, (Consumer<String>) s -> combo.setSelectedIndex(values.indexOf(s)));
    }

    /** adds a text field whose entry is checked by its range, then by its validator, then stored */
    public void addTextfield(String sGroup, int nFieldId, NumericField range, ObjectValidatorIfc validator) {
        JTextField text = new JTextField();
        Runnable commit = () -> {
            XField fld = m_ffa.getField(m_nRow, nFieldId);
            String sText = text.getText().trim();
            if (sText.equals(fld.get_current_value())) {
                return;
            }
            String sError = range.check(sText);
            if (null != sError) {
                PnmDialog.error(EngineUtilities.getMainApplicationWindow(), sError);
            }
            if (null == sError && (null == validator || validator.validate(new Object[] { fld, sText }))) {
                CSSUtilities.setFieldValue(fld, sText);
            } else {
                text.setText(fld.get_current_value());
            }
        };
        text.addActionListener(e -> commit.run());
        text.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                // a dialog taking the focus is a temporary loss, not the end of the entry
                if (!e.isTemporary()) {
                    commit.run();
                }
            }
        });
        add(sGroup, nFieldId, text, (Consumer<String>) text::setText);
    }

    private void add(String sGroup, int nFieldId, JComponent component, Consumer<String> show) {
        m_vectFields.add(new Object[] { sGroup, Integer.valueOf(nFieldId), new JLabel(), component, show });
    }

    /**
     * lays out the fields in the frame, with a selector of the rows (counted through the accessor)
     * named after sRowName, and opens the frame in the host window
     */
    public void buildScreen(JInternalFrame frame, XWindow xwindow, String sRowName, FormFieldAccessor ffa) {
        m_ffa = ffa;
        Map<String, JPanel> panels = new LinkedHashMap<>();
        panels.put(null, new JPanel(new GridLayout(0, 2)));
        for (Object[] field : m_vectFields) {
            JPanel panel = panels.get(field[0]);
            if (null == panel) {
                panel = new JPanel(new GridLayout(0, 2));
                panel.setBorder(BorderFactory.createTitledBorder((String) field[0]));
                panels.put((String) field[0], panel);
            }
            panel.add((JComponent) field[2]);
            panel.add((JComponent) field[3]);
        }
        JPanel form = new JPanel();
        form.setLayout(new BoxLayout(form, BoxLayout.Y_AXIS));
        for (JPanel panel : panels.values()) {
            form.add(panel);
        }

        JComboBox<String> selector = new JComboBox<>();
        for (int i = 1; null != ffa.getField(i, (Integer) m_vectFields.get(0)[1]); i++) {
            selector.addItem(sRowName + " " + i);
        }
        if (0 < selector.getItemCount()) {
            showRow(1);
        }
        selector.addActionListener(e -> showRow(selector.getSelectedIndex() + 1));

        frame.add(selector, BorderLayout.NORTH);
        frame.add(new JScrollPane(form), BorderLayout.CENTER);
        xwindow.add(frame);
        frame.setVisible(true);
    }

    private void showRow(int nRow) {
        m_nRow = nRow;
        for (Object[] field : m_vectFields) {
            XField fld = m_ffa.getField(nRow, ((Integer) field[1]).intValue());
            ((JLabel) field[2]).setText(fld.getName());
            ((JComponent) field[3]).setName(fld.getName());
            ((Consumer<String>) field[4]).accept(fld.get_current_value());
        }
    }
}

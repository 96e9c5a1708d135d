package css.metadata.common.validation;

import java.math.BigDecimal;

/** The range of numbers that a text field of a form view accepts. */
public class NumericField {
    private final double m_dMin;
    private final double m_dMax;

    public NumericField(double dMin, double dMax) {
        m_dMin = dMin;
        m_dMax = dMax;
    }

    /** @return null when the text is a number in the range, else the message to show */
    public String check(String sText) {
        try {
            double dValue = Double.parseDouble(sText);
            if (m_dMin <= dValue && dValue <= m_dMax) {
                return null;
            }
        } catch (NumberFormatException e) {
            // no number: refused below
        }
        return "Invalid Value. Please Enter A Number From " + BigDecimal.valueOf(m_dMin).stripTrailingZeros().toPlainString()
            + " To " + BigDecimal.valueOf(m_dMax).stripTrailingZeros().toPlainString();
    }
}

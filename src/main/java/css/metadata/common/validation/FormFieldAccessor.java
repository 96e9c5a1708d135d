package css.metadata.common.validation;

import pnm.config.configwindow.XField;

/** Gives a form view the field of a row of its table by field id. */
public interface FormFieldAccessor {
    /** @return the field, or null past the last row */
    XField getField(int nRow, int nFieldId);
}

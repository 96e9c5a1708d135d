package css.metadata.hpdsc.validation;

import css.metadata.common.validation.FormFieldAccessor;

import pnm.config.configwindow.XField;

/** The field accessor of the Channel Configuration screen, over the channel table. */
public class ChannelFieldAccessor implements FormFieldAccessor {
    public XField getField(int nRow, int nFieldId) {
        return TableDataStructure.getChannelField(nRow, nFieldId);
    }
}

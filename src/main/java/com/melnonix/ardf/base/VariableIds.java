package com.melnonix.ardf.base;

/**
 * Ids of the data binding variables.
 */
public class VariableIds {
    /**
     * Only this id is accepted by ArdfBaseActivityBindingImpl.setVariable.
     */
    public static final int vmId;

    static {
        vmId = 10;
    }
}

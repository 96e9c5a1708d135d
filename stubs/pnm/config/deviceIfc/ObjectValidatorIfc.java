package pnm.config.deviceIfc;

/** Stand-in for the host: the validator interface the host calls on a read and on a field entry. */
public interface ObjectValidatorIfc {
    boolean validate(Object[] arrObjects);
}

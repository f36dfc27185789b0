// Stand-in for the MSA device-identifier SDK (not available here): told whether the device
// supports the identifiers, with their supplier.
package com.bun.supplier;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}

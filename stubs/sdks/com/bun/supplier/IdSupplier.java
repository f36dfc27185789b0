// Stand-in for the MSA device-identifier SDK (not available here): hands out the device's
// identifiers.
package com.bun.supplier;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}

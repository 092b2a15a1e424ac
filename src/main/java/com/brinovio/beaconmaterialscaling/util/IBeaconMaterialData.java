package com.brinovio.beaconmaterialscaling.util;

/**
 * Interface used to access the extra radius data.
 */
public interface IBeaconMaterialData {

    int bms$getExtraRadius();

    /**
     * Paired with bms$getExtraRadius; this interface enforces no range on the value.
     */
    void bms$setExtraRadius(int extraRadius);
}

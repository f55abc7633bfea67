/*
 * Integer IDs for four array resources, all in block 0x7F09, entries 0 to 3.
 */
package com.fendatix.app;

public final class R$array {
    public static final int autoPlayGallery_urls = 2131296256;
    public static final int autoPlayGallery_urls2 = 2131296257;
    public static final int demandForCars = 2131296258;
    public static final int profile = 2131296259;
}

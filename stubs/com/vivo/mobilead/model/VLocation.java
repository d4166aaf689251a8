// Stand-in for vivo's ad SDK: a longitude and a latitude.
package com.vivo.mobilead.model;

public class VLocation {
    private final double lng;
    private final double lat;

    public VLocation(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    @Override
    public String toString() {
        return "VLocation(" + lng + "," + lat + ")";
    }
}

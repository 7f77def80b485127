/*
 * Holds the four bounds of a latitude/longitude box plus an expand flag, as plain fields with
 * getters and setters. Unlike the other beans shown, it is not Serializable.
 */
package com.velsario.carlicense.bean;

/**
 * Latitude/longitude box around a route's points.
 */
public class CamerasRangeBean {

    /**
     * Nothing keeps each min at or below its max. A new instance is the single point 0,0.
     */
    private double latMin;
    private double latMax;
    private double lngMin;
    private double lngMax;
    private boolean expand;

    public double getLatMin() {
        return latMin;
    }

    public void setLatMin(double latMin) {
        this.latMin = latMin;
    }

    public double getLatMax() {
        return latMax;
    }

    public void setLatMax(double latMax) {
        this.latMax = latMax;
    }

    public double getLngMin() {
        return lngMin;
    }

    public void setLngMin(double lngMin) {
        this.lngMin = lngMin;
    }

    public double getLngMax() {
        return lngMax;
    }

    public void setLngMax(double lngMax) {
        this.lngMax = lngMax;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}

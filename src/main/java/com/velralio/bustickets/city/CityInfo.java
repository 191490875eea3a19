package com.velralio.bustickets.city;

public class CityInfo implements Cloneable {
    public int id;
    public String region;
    public String name;
    public String spelling;
    public String shortSpelling;
    public int rank;

    protected CityInfo copy() {
        try {
            return (CityInfo) super.clone();
        } catch (CloneNotSupportedException e1) {
            e1.printStackTrace();
        }
        return null;
    }

    @Override
    protected Object clone() {
        return copy();
    }
}

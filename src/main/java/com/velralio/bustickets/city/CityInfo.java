/*
 * Holds one city's fields as public mutable values; copy and clone return a shallow field-by-field
 * duplicate through Object.clone, which works because the class implements Cloneable.
 */
package com.velralio.bustickets.city;

public class CityInfo implements Cloneable {
    public int cityId;
    public String cityCode;
    public String cityName;
    public String pinyin;
    public String initial;
    public int sequence;

    protected CityInfo copy() {
        try {
            return (CityInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Object clone() {
        return copy();
    }
}

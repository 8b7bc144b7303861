/*
 * Mutable holder for one String, null until setValue is called.
 */
package io.dcloud.hybrid.entity;

public class ValueHolder
{
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

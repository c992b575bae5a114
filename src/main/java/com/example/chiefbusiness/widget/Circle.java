/*
 * Plain mutable record of a circle's centre (x, y), radius and colour int, with no behaviour.
 */
package com.example.chiefbusiness.widget;

public class Circle {
    public float x;
    public float y;
    public float radius;
    public int color;
}
